/*
 * Hanging bush-type plant with a fixed 8-pixel-wide, full-height outline that survives only while
 * the block above is another lumen vine, or a block that passes the face check on its downward
 * side.
 */
package com.jaltafen.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LumenVineBlock extends BushBlock {
    /**
     * In sixteenths of a block, the box runs from 4 to 12 on x and z over the full height, and
     * unlike the plants above it has no position offset.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(4, 0, 4, 12, 16, 12);

    public LumenVineBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return SHAPE; }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos above = pos.m_7494_();
        BlockState aboveState = level.m_8055_(above);
        // Support comes from above, not from below: each segment needs only a vine over it, so in
        // a column only the top segment needs the face check against the block it hangs from.
        return aboveState.m_60713_(this) || aboveState.m_60783_(level, above, Direction.DOWN);
    }
}
