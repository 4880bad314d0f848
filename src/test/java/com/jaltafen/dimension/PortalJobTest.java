/*
 * Plays the whole portal journey in one test, in a world shared with the other TestWorld tests. It
 * lays a floor and a 4 by 5 ring of Blocks.f_50568_ in the overworld, has a player use
 * Items.f_42447_ on the ring, then moves the player into the lit portal where a frost penguin
 * already stands. After one server tick both must be in the frozen realm, where a matching portal
 * has been built; 300 ticks later the player steps back in and returns beside the overworld portal
 * while the penguin stays. assertPortal and count read block states around the column x 0, z 0 to
 * check what exists.
 */
package com.jaltafen.dimension;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltafen.TestWorld;
import com.jaltafen.block.FrostPortalBlock;
import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J19: a water bucket lights a blue-ice frame; the portal carries a player and a mob to the frozen realm and back. */
@ExtendWith(TestWorld.class)
class PortalJobTest {

    @Test
    void waterBucketLightsTheFrameAndThePortalCarriesEntitiesThereAndBack() {
        ServerLevel overworld = level;
        ServerLevel realm = server.m_129880_(ModDimensions.FROZEN_REALM);
        assertNotNull(realm);

        // A 10 by 7 floor at y 63 under and around the frame.
        for (int x = -4; x <= 5; x++) {
            for (int z = -3; z <= 3; z++) {
                overworld.m_7731_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_(), 3);
            }
        }
        // The ring spans x -1 to 2 and y 63 to 67 at z 0, leaving a 2 wide, 3 tall interior from
        // (0, 64) to (1, 66).
        for (int x = -1; x <= 2; x++) {
            for (int y = 63; y <= 67; y++) {
                if (x == -1 || x == 2 || y == 63 || y == 67) {
                    overworld.m_7731_(new BlockPos(x, y, 0), Blocks.f_50568_.m_49966_(), 3);
                }
            }
        }
        ServerPlayer player = addPlayer(0.5, 64, 2.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42447_));

        // Clicks the right-hand post at (2, 65, 0) on its south face; the whole interior must
        // light from there.
        InteractionResult result = player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(2, 65, 0), Direction.SOUTH);
        assertEquals(InteractionResult.CONSUME, result);
        assertPortal(overworld, new BlockPos(0, 64, 0), Direction.Axis.X);
        // Exactly 6 portal blocks, the 2 by 3 interior and nothing more within the counted area.
        assertEquals(6, count(overworld, ModBlocks.FROST_PORTAL.get()));
        // The used stack is replaced by Items.f_42446_ in the hand.
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(Items.f_42446_));

        // The penguin stands at x 1.5, inside the interior's second column, so it is carried on
        // the same tick as the player.
        Entity penguin = addEntity(ModEntities.FROST_PENGUIN.get(), 1.5, 64, 0.5);
        // Moving the player into the interior; a single server tick is enough to cross.
        player.setPos(0.5, 64, 0.5);
        server.tickServer();

        // The first arrival builds a 2x3 portal on a permafrost floor; the second finds it.
        assertSame(realm, player.m_9236_());
        assertSame(realm, penguin.m_9236_());
        assertTrue(realm.getEntities().contains(player) && !overworld.getEntities().contains(player));
        // The arrival portal's bottom-left is (0, -61, 0), so its frame floor is at y -62; the
        // permafrost at (-2, -62, -1) and (3, -62, 2) shows a floor wider and deeper than the
        // frame.
        assertPortal(realm, new BlockPos(0, -61, 0), Direction.Axis.X);
        assertEquals(6, count(realm, ModBlocks.FROST_PORTAL.get()));
        // A 4 by 5 ring holds 4 * 5 - 2 * 3 = 14 frame blocks.
        assertEquals(14, count(realm, Blocks.f_50568_));
        assertTrue(realm.m_8055_(new BlockPos(-2, -62, -1)).m_60713_(ModBlocks.PERMAFROST.get()));
        assertTrue(realm.m_8055_(new BlockPos(3, -62, 2)).m_60713_(ModBlocks.PERMAFROST.get()));
        // Both arrive one block south of the portal plane, at z 1.5.
        assertEquals(new Vec3(1.0, -61, 1.5), player.m_20182_());
        assertEquals(new Vec3(0.5, -61, 1.5), penguin.m_20182_());

        // Once the cooldown has run out beside the portal, stepping in carries the player back.
        tick(300);
        assertSame(realm, player.m_9236_());
        player.setPos(0.5, -61, 0.5);
        server.tickServer();
        assertSame(overworld, player.m_9236_());
        // The return lands beside the existing overworld portal, and the count still being 6 shows
        // no second portal was built.
        assertEquals(new Vec3(0.5, 64, 1.5), player.m_20182_());
        assertEquals(6, count(overworld, ModBlocks.FROST_PORTAL.get()));
        // The penguin is not carried back with the player.
        assertSame(realm, penguin.m_9236_());
    }

    private static void assertPortal(Level level, BlockPos bottomLeft, Direction.Axis axis) {
        for (int w = 0; w < 2; w++) {
            for (int h = 0; h < 3; h++) {
                BlockPos pos = bottomLeft.m_7918_(w, h, 0);
                assertTrue(level.m_8055_(pos).m_60713_(ModBlocks.FROST_PORTAL.get()), pos.toString());
                assertEquals(axis, level.m_8055_(pos).m_61143_(FrostPortalBlock.AXIS));
            }
        }
    }

    /** Blocks of the kind within 8 of the column x 0, z 0, over the whole height. */
    private static int count(Level level, Block block) {
        int n = 0;
        for (int x = -8; x <= 8; x++) {
            for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                for (int z = -8; z <= 8; z++) {
                    n += level.m_8055_(new BlockPos(x, y, z)).m_60713_(block) ? 1 : 0;
                }
            }
        }
        return n;
    }
}
