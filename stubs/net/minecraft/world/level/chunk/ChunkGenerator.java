// Stand-in for Minecraft 1.20.1 (not the real game): flat chunk generator with a settable surface height
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    /** First free y above the flat ground, in every column and for every heightmap kind. */
    private int surfaceHeight;

    public ChunkGenerator(int surfaceHeight) {
        this.surfaceHeight = surfaceHeight;
    }

    /** y of the top occupied block of the column. */
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        // This is the top block's y. The game's getBaseHeight gives the first free y, one higher.
        return surfaceHeight - 1;
    }
}
