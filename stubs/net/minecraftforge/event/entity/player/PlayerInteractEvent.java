// Stand-in for Forge 47 (not the real Forge): a player's interaction events
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;
    private InteractionResult cancellationResult;

    public PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public Player getEntity() {
        return player;
    }

    public InteractionHand getHand() {
        return hand;
    }

    /** The stack in the interacting hand. */
    public ItemStack getItemStack() {
        return player.m_21120_(hand);
    }

    public BlockPos getPos() {
        return pos;
    }

    public Level getLevel() {
        return player.m_9236_();
    }

    /** What the interaction returns when a listener cancels it (null until one is set). */
    public InteractionResult getCancellationResult() {
        // Null until set in this stub; Forge starts it at PASS.
        return cancellationResult;
    }

    public void setCancellationResult(InteractionResult result) {
        cancellationResult = result;
    }

    /** Posted on the game bus when a player uses a hand on a block; canceling skips the normal use. */
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
            super(player, hand, pos);
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }
}
