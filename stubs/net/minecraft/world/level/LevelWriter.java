// Stand-in for Minecraft 1.20.1 (not the real game): write access to a world (blocks, new entities)
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    /** Flags: 1 neighbour update, 2 send to clients, 16 no shape update of the neighbours. */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_7967_(Entity entity);
}
