// Stand-in for Minecraft 1.20.1 (not the real game): a particle showing a block state
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    /**
     * Type and state are dropped here; Minecraft's keeps both.
     */
    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
    }
}
