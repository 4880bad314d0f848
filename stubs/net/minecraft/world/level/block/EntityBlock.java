// Stand-in for Minecraft 1.20.1 (not the real game): a block that keeps a block entity
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock {
    /** The block entity a level keeps at pos once this state is placed there. */
    BlockEntity newBlockEntity(BlockPos pos, BlockState state);
}
