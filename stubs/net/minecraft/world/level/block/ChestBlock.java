// Stand-in for Minecraft 1.20.1 (not the real game): chest
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class ChestBlock extends Block implements EntityBlock {
    /** FACING */
    public static final DirectionProperty f_51478_ = BlockStateProperties.HORIZONTAL_FACING;

    public ChestBlock(Properties properties) {
        super(properties);
    }

    /**
     * Adds only FACING. The real chest also has TYPE and WATERLOGGED, so double-chest and
     * waterlogged states don't exist in this stub.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_51478_);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ChestBlockEntity(pos, state);
    }
}
