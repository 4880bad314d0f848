// Stand-in for Minecraft 1.20.1 (not the real game): a placeable world-generation feature
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    public Feature(Codec<FC> codec) {
    }

    /** Places the feature; true if it placed anything. */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    /** Sets the block with flags 3 (neighbour update and client sync). */
    protected void m_5974_(LevelAccessor level, BlockPos pos, BlockState state) {
        level.m_7731_(pos, state, 3);
    }
}
