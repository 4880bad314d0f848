// Stand-in for Minecraft 1.20.1 (not the real game): a player using an item on a face of a block
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;
    private final Direction face;

    public UseOnContext(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
        this.face = face;
    }

    public Level getLevel() { return player.m_9236_(); }

    public Player getPlayer() { return player; }

    public InteractionHand getHand() { return hand; }

    public ItemStack getItemInHand() { return player.m_21120_(hand); }

    public BlockPos getClickedPos() { return pos; }

    public Direction getClickedFace() { return face; }
}
