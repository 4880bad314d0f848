// Stand-in for Minecraft 1.20.1 (not the real game): plant that needs suitable ground below
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class BushBlock extends Block {
    public BushBlock(Properties properties) {
        super(properties);
    }

    /** mayPlaceOn: plain plants grow on soil. */
    protected boolean m_6266_(BlockState ground, BlockGetter level, BlockPos pos) {
        // A fixed list without farmland or moss, unlike Minecraft, which takes the dirt tag or
        // farmland.
        return ground.m_60713_(Blocks.f_50440_) || ground.m_60713_(Blocks.f_50493_) || ground.m_60713_(Blocks.f_50546_)
                || ground.m_60713_(Blocks.f_50599_) || ground.m_60713_(Blocks.f_152549_) || ground.m_60713_(Blocks.f_220864_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        return m_6266_(level.m_8055_(below), level, below);
    }

    /** A plant that can no longer survive turns into air. */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return !m_7898_(state, level, pos) ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(state, direction, neighbor, level, pos, neighborPos);
    }
}
