// Stand-in for Minecraft 1.20.1 (not the real game): a biome (its settings are not rebuilt)
package net.minecraft.world.level.biome;

public class Biome {
}
