// Stand-in for Minecraft 1.20.1 (not the real game): data a level keeps for one block position
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    /**
     * Pos and state are dropped here; Minecraft's block entity keeps both.
     */
    protected BlockEntity(BlockPos pos, BlockState state) {
    }

    /** load: read saved data. */
    public void m_142466_(CompoundTag tag) {
    }

    /** setChanged: mark for saving (world saving is not rebuilt). */
    public void m_6596_() {
    }
}
