// Stand-in for Minecraft 1.20.1 (not the real game): the vertical bounds of a world
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    /** Lowest y inside the world. */
    int m_141937_();
}
