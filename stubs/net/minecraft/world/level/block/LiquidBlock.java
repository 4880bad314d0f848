// Stand-in for Minecraft 1.20.1 (not the real game): a block of water (flow is not rebuilt)
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    public LiquidBlock(Properties properties) {
        super(properties);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // Every state is a water source here; Minecraft reads the level property.
        return FluidState.WATER;
    }
}
