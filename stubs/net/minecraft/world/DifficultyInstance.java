// Stand-in for Minecraft 1.20.1 (not the real game): the difficulty that applies at a place
package net.minecraft.world;

/**
 * Empty, unlike Minecraft's.
 */
public class DifficultyInstance {
}
