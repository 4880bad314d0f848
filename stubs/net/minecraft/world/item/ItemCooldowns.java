// Stand-in for Minecraft 1.20.1 (not the real game): per-item use cooldowns of a player
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    /** addCooldown */
    public void m_41524_(Item item, int ticks) {
        endTicks.put(item, tickCount + ticks);
    }

    public boolean isOnCooldown(Item item) {
        Integer end = endTicks.get(item);
        return end != null && end > tickCount;
    }

    public void tick() {
        tickCount++;
        endTicks.values().removeIf(end -> end <= tickCount);
    }
}
