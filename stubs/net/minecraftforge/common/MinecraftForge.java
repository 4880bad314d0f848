// Stand-in for Forge 47 (not the real Forge): holder of the game event bus
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus: tick, interaction and other in-game events. */
    public static final IEventBus EVENT_BUS = new EventBus();
}
