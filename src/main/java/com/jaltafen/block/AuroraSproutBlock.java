/*
 * Bush-type plant whose outline is a 10 by 11 by 10 pixel box that moves with the state's position
 * offset, and which accepts only aurora moss or aurora soil as ground.
 */
package com.jaltafen.block;

import com.jaltafen.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AuroraSproutBlock extends BushBlock {
    /**
     * In sixteenths of a block, the box runs from 3 to 13 on x and z and from 0 to 11 in height.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(3, 0, 3, 13, 11, 13);

    public AuroraSproutBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The shape is shifted by the vector the state gives for this position, so the outline
        // follows that offset instead of staying centred in the block.
        Vec3 offset = state.m_60824_(level, pos);
        return SHAPE.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Only the two listed blocks pass; any other state, vanilla ground included, is rejected.
        return state.m_60713_(ModBlocks.AURORA_MOSS.get()) || state.m_60713_(ModBlocks.AURORA_SOIL.get());
    }
}
