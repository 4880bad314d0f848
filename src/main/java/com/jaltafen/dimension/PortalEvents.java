/*
 * Lights a frost portal when a player uses one particular item on a frame block in either of two
 * allowed levels. The handler finds the interior beside the clicked block with
 * FrostPortalShape.find and cancels the normal interaction. On the server it then fills the
 * portal, plays a sound and swaps the held item.
 */
package com.jaltafen.dimension;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaltafen")
public class PortalEvents {

    // igniting works from the overworld and from the frozen realm
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        if (!stack.m_150930_(Items.f_42447_)) return;

        Level level = event.getLevel();
        if (level.m_46472_() != Level.f_46428_ && level.m_46472_() != ModDimensions.FROZEN_REALM) {
            return;
        }

        BlockPos clicked = event.getPos();
        if (!level.m_8055_(clicked).m_60713_(Blocks.f_50568_)) return;

        // The clicked frame block may border the interior on any side,
        // so probe every neighbour for a portal interior.
        FrostPortalShape.Found found = null;
        // Neighbours are probed in Direction.values() order and the first interior found wins;
        // frame neighbours fail fast, because find requires an open start cell.
        for (Direction dir : Direction.values()) {
            found = FrostPortalShape.find(level, clicked.m_121945_(dir));
            if (found != null) break;
        }
        if (found == null) return;

        event.setCanceled(true);
        // Cancellation is applied on client and server alike, with the result chosen from
        // level.f_46443_.
        event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));

        // World changes happen only when level.f_46443_ is false.
        if (!level.f_46443_) {
            FrostPortalShape.fill(level, found);
            level.m_5594_(null, clicked, SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);
            // The held stack is replaced with a new stack of a different item unless the player's
            // m_150110_().f_35937_ flag is set.
            if (!event.getEntity().m_150110_().f_35937_) {
                event.getEntity().m_21008_(event.getHand(), new ItemStack(Items.f_42446_));
            }
        }
    }
}
