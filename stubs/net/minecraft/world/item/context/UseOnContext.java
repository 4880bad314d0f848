// Stand-in for Minecraft 1.20.1 (not the real game): an item used on a face of a block
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
    private final Level level;
    @Nullable
    private final Player player;
    private final ItemStack stack;
    private final BlockPos clickedPos;
    private final Direction clickedFace;

    /** A player using the item in that hand on the face of the block at pos. */
    public UseOnContext(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        this.level = player.m_9236_();
        this.player = player;
        this.stack = player.m_21120_(hand);
        this.clickedPos = pos;
        this.clickedFace = face;
    }

    public Level getLevel() {
        return level;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public ItemStack getItemInHand() {
        return stack;
    }

    public BlockPos getClickedPos() {
        return clickedPos;
    }

    public Direction getClickedFace() {
        return clickedFace;
    }
}
