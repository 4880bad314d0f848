// Stand-in for Minecraft 1.20.1 (not the real game): block with an axis (logs)
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class RotatedPillarBlock extends Block {
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;

    /**
     * Unlike the real block, nothing here sets the axis on placement or rotation, so it stays Y
     * unless a caller sets it.
     */
    public RotatedPillarBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(AXIS, Direction.Axis.Y));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS);
    }
}
