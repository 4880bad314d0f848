// Stand-in for Minecraft 1.20.1 (not the real game): noise state of a level's generation (noise terrain is not rebuilt)
package net.minecraft.world.level.levelgen;

public class RandomState {
}
