// Stand-in for Minecraft 1.20.1 (not the real game): heightmap kinds
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG,
        OCEAN_FLOOR_WG,
        MOTION_BLOCKING_NO_LEAVES
    }
}
