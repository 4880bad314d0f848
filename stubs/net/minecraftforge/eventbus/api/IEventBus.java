// Stand-in for Forge 47 (not the real Forge): an event bus
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /**
     * A Class registers its static @SubscribeEvent methods; any other object registers its
     * instance @SubscribeEvent methods. Each method takes one Event parameter, and is called for
     * events of that type and its subtypes.
     */
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Calls the listeners in registration order; returns true if the event was canceled. */
    boolean post(Event event);
}
