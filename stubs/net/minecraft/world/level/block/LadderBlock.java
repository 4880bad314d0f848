// Stand-in for Minecraft 1.20.1 (not the real game): ladder
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class LadderBlock extends Block {
    /** FACING */
    public static final DirectionProperty f_54337_ = BlockStateProperties.HORIZONTAL_FACING;

    public LadderBlock(Properties properties) {
        super(properties);
    }

    /**
     * Adds only FACING. The real ladder also has WATERLOGGED and needs a wall behind it to
     * survive.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54337_);
    }
}
