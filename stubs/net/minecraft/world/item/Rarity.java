// Stand-in for Minecraft 1.20.1 (not the real game): item name rarity
package net.minecraft.world.item;

/**
 * Lacks UNCOMMON, unlike Minecraft.
 */
public enum Rarity {
    COMMON,
    RARE,
    EPIC
}
