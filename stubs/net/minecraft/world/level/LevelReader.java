// Stand-in for Minecraft 1.20.1 (not the real game): read access to a world (blocks, biomes, heights, light)
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter, LevelHeightAccessor {
    Holder<Biome> m_204166_(BlockPos pos);

    /** First free y above the column's topmost block of the heightmap's kind. */
    int m_6924_(Heightmap.Types type, int x, int z);

    default boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    boolean m_45527_(BlockPos pos);

    int m_45524_(BlockPos pos, int skyDarken);
}
