// Stand-in for Minecraft 1.20.1 (not the real game): item that places a block
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    /**
     * Places the block in the clicked block if that can be replaced (and is not of this item),
     * else next to the clicked face; only where the space is replaceable and the block can
     * survive. Outside creative the stack loses one.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.getLevel();
        ItemStack stack = context.getItemInHand();
        BlockPos pos = context.getClickedPos();
        BlockState clicked = level.m_8055_(pos);
        if (!clicked.m_247087_() || clicked.getBlock().m_5456_() == this) {
            pos = pos.m_121945_(context.getClickedFace());
        }
        BlockState state = block.m_49966_();
        // The game also refuses spots blocked by entities; none are checked here.
        if (!level.m_8055_(pos).m_247087_() || !block.m_7898_(state, level, pos)
                || !level.m_7731_(pos, state, 11)) {
            return InteractionResult.FAIL;
        }
        Player player = context.getPlayer();
        if (player == null || !player.m_150110_().f_35937_) {
            stack.shrink(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
