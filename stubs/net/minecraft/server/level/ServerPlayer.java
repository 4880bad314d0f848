// Stand-in for Minecraft 1.20.1 (not the real game): a player on the server
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private boolean spectator;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) m_9236_();
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    /** Host hook: spectator game mode on or off. */
    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    /**
     * Host: the player right-clicks a face of the block at pos with a hand (the game mode's use-item-on).
     * RightClickBlock goes first on the game bus; a cancel ends the use with the listener's result,
     * else the held item's useOn runs.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, pos);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult() != null ? event.getCancellationResult() : InteractionResult.PASS;
        }
        ItemStack stack = m_21120_(hand);
        return stack.isEmpty() ? InteractionResult.PASS
                : stack.getItem().m_6225_(new UseOnContext(this, hand, pos, face));
    }
}
