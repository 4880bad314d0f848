// Stand-in for Minecraft 1.20.1 (not the real game): snow layers (1..8)
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The outline stays a full cube here; Minecraft's is layers x 2 pixels high.
 */
public class SnowLayerBlock extends Block {
    /** LAYERS */
    public static final IntegerProperty f_56581_ = IntegerProperty.create("layers", 1, 8);

    public SnowLayerBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56581_);
    }

    /** Collides (layers - 1) x 2 pixels high, so a single layer has no collision. */
    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_49796_(0, 0, 0, 16, (state.m_61143_(f_56581_) - 1) * 2, 16);
    }
}
