// Stand-in for Forge 47 (not the real Forge): a plain event bus dispatching by event type
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(Class<? extends Event> type, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) {
                continue;
            }
            boolean isStatic = Modifier.isStatic(m.getModifiers());
            if (isStatic != isClass) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + (isClass
                        ? " must be static when a class is registered" : " must not be static when an object is registered"));
            }
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event parameter");
            }
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(params[0].asSubclass(Event.class), event -> invoke(m, receiver, event)));
        }
    }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, event -> listener.accept(eventType.cast(event))));
    }

    /**
     * Calls listeners in registration order and stops at the first cancel; Forge's bus orders them
     * by EventPriority and still calls listeners that set receiveCanceled.
     */
    @Override
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (event.isCanceled()) {
                break;
            }
            if (l.type().isInstance(event)) {
                l.call().accept(event);
            }
        }
        return event.isCanceled();
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) {
                throw re;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
