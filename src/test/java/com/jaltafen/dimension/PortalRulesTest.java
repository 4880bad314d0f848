/*
 * Checks the portal rules case by case, each in its own x range of one world so the cases do not
 * touch each other's blocks. frame builds a ring of ICE around an interior whose bottom-left is
 * (x, 64, 0) and which runs in a given direction. use makes a fresh player holding an item at the
 * clicked block's x and clicks the north face. portals counts portal blocks in a 23 by 23 by 23
 * box from (x, 64, 0). The cases cover frame sizes, gaps, blocks inside the frame, other items,
 * dimensions, creative use, breaking, FrostTeleporter's search and the arrival cooldown.
 */
package com.jaltafen.dimension;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltafen.TestWorld;
import com.jaltafen.block.FrostPortalBlock;
import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The rules J19 rests on: frame shapes, what lights a frame, the teleporter's search, breaking, cooldown. */
@ExtendWith(TestWorld.class)
class PortalRulesTest {
    /**
     * The frame material, the default state of Blocks.f_50568_.
     */
    private static final BlockState ICE = Blocks.f_50568_.m_49966_();
    private final ServerLevel overworld = level;
    private final ServerLevel realm = server.m_129880_(ModDimensions.FROZEN_REALM);

    @Test
    void onlyClosedFramesOfTheRightSizeLight() {
        // A 3 by 4 interior running south lights as 12 blocks on axis Z.
        BlockPos clicked = frame(overworld, 0, Direction.SOUTH, 3, 4);
        assertEquals(InteractionResult.CONSUME, use(overworld, clicked, Items.f_42447_));
        assertLit(overworld, 0, 12, Direction.Axis.Z);
        // A 21 by 21 interior running east lights in full, 441 blocks on axis X.
        use(overworld, frame(overworld, 100, Direction.EAST, 21, 21), Items.f_42447_);
        assertLit(overworld, 100, 441, Direction.Axis.X);

        // Interiors 22 wide, 22 tall, 1 wide or 2 tall stay unlit; with the lit cases, width runs
        // from 2 to 21 and height from 3 to 21 in what is tested here.
        assertUnlit(overworld, 200, frame(overworld, 200, Direction.EAST, 22, 3));
        assertUnlit(overworld, 300, frame(overworld, 300, Direction.EAST, 2, 22));
        assertUnlit(overworld, 400, frame(overworld, 400, Direction.EAST, 1, 3));
        assertUnlit(overworld, 500, frame(overworld, 500, Direction.SOUTH, 2, 2));
        BlockPos open = frame(overworld, 600, Direction.EAST, 2, 3);
        // Clearing (602, 65, 0), a block of the right post, leaves the ring open.
        overworld.m_7731_(new BlockPos(602, 65, 0), Blocks.f_50016_.m_49966_(), 3);
        assertUnlit(overworld, 600, open);
        BlockPos mixed = frame(overworld, 700, Direction.EAST, 3, 4);
        // (701, 66, 0) lies inside the interior, so an extra frame block there stops the whole
        // frame from lighting.
        overworld.m_7731_(new BlockPos(701, 66, 0), ICE, 3);
        assertUnlit(overworld, 700, mixed);
    }

    @Test
    void otherItemsDimensionsAndCreativeUse() {
        BlockPos clicked = frame(overworld, 1000, Direction.EAST, 2, 3);
        // Items.f_42446_ and an empty hand both pass, and so does the right item used on (1000,
        // 64, 0), an interior block rather than the frame.
        assertEquals(InteractionResult.PASS, use(overworld, clicked, Items.f_42446_));
        assertEquals(InteractionResult.PASS, use(overworld, clicked, null));
        assertEquals(InteractionResult.PASS, use(overworld, new BlockPos(1000, 64, 0), Items.f_42447_));
        assertEquals(0, portals(overworld, 1000));

        ResourceKey<Level> nether = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
        // A level under the key the_nether, with seed 1 and a height range starting at -64 and 384
        // tall; a frame there must not light.
        ServerLevel other = new ServerLevel(server, nether, 1L, -64, 384);
        assertUnlit(other, 1100, frame(other, 1100, Direction.EAST, 2, 3));

        use(realm, frame(realm, 1200, Direction.EAST, 2, 3), Items.f_42447_);
        // A frame inside the frozen realm lights too.
        assertLit(realm, 1200, 6, Direction.Axis.X);

        ServerPlayer creative = player(overworld, 1300, Items.f_42447_);
        // The abilities flag f_35937_ is set for the creative case; after lighting, the hand must
        // still hold Items.f_42447_.
        creative.m_150110_().f_35937_ = true;
        creative.useItemOn(InteractionHand.MAIN_HAND, frame(overworld, 1300, Direction.EAST, 2, 3), Direction.NORTH);
        assertLit(overworld, 1300, 6, Direction.Axis.X);
        assertTrue(creative.m_21120_(InteractionHand.MAIN_HAND).m_150930_(Items.f_42447_));
    }

    @Test
    void breakingTheFrameBreaksThePortal() {
        use(overworld, frame(overworld, 2000, Direction.EAST, 2, 3), Items.f_42447_);
        // Placing and clearing a block at z 1, beside the portal rather than in its frame, leaves
        // all 6 portal blocks.
        overworld.m_7731_(new BlockPos(2000, 64, 1), Blocks.f_50069_.m_49966_(), 3);
        overworld.m_7731_(new BlockPos(2000, 64, 1), Blocks.f_50016_.m_49966_(), 3);
        assertLit(overworld, 2000, 6, Direction.Axis.X);
        // (2002, 66, 0) is part of the right post, so removing it must clear every portal block.
        overworld.m_7731_(new BlockPos(2002, 66, 0), Blocks.f_50016_.m_49966_(), 3);
        assertEquals(0, portals(overworld, 2000));

        use(overworld, frame(overworld, 2100, Direction.SOUTH, 2, 3), Items.f_42447_);
        // For the frame running south, (2100, 67, 1) is in the top edge above the interior, so
        // removing it also clears the portal.
        overworld.m_7731_(new BlockPos(2100, 67, 1), Blocks.f_50016_.m_49966_(), 3);
        assertEquals(0, portals(overworld, 2100));
    }

    @Test
    void teleporterUsesAPortalInsideItsSearchBoxElseBuildsOne() {
        // Ground at y 0 makes the arrival height 1; the box reaches 8 across, 6 down and 10 up.
        realm.m_7731_(new BlockPos(3000, 0, 0), ICE, 3);
        BlockState portalZ = ModBlocks.FROST_PORTAL.get().m_49966_().m_61124_(FrostPortalBlock.AXIS, Direction.Axis.Z);
        // The portal blocks sit 8 across and 8 over in z; the one at y -5 is six below the arrival
        // height 1 and so inside the box, while the one at y -6 is seven below.
        realm.m_7731_(new BlockPos(3008, -5, -8), portalZ, 18);
        realm.m_7731_(new BlockPos(3008, -6, -8), portalZ, 18);
        realm.m_7731_(new BlockPos(3009, -7, -8), Blocks.f_50069_.m_49966_(), 3);
        // The entity is placed at the found portal's lower block height, y -6, one block over in x
        // and z from it, above the block set at (3009, -7, -8).
        assertEquals(new Vec3(3009.5, -6, -7.5), travel(3000).m_20182_());

        realm.m_7731_(new BlockPos(3100, 0, 0), ICE, 3);
        // The portals at dx 9, at y -6 (seven down) and at y 12 (eleven up) each lie one step
        // outside the box, so none is used.
        realm.m_7731_(new BlockPos(3109, 1, 0), portalZ, 18);
        realm.m_7731_(new BlockPos(3100, -6, 0), portalZ, 18);
        realm.m_7731_(new BlockPos(3100, 12, 0), portalZ, 18);
        // A new X-axis portal is built with its bottom-left at the arrival point (3100, 1, 0), and
        // its permafrost floor reaches (3103, 0, 2).
        assertEquals(new Vec3(3101.0, 1, 1.5), travel(3100).m_20182_());
        assertEquals(Direction.Axis.X, realm.m_8055_(new BlockPos(3100, 1, 0)).m_61143_(FrostPortalBlock.AXIS));
        assertTrue(realm.m_8055_(new BlockPos(3103, 0, 2)).m_60713_(ModBlocks.PERMAFROST.get()));
    }

    @Test
    void cooldownStopsABounce() {
        ServerPlayer player = player(overworld, 4000, Items.f_42447_);
        player.useItemOn(InteractionHand.MAIN_HAND, frame(overworld, 4000, Direction.EAST, 2, 3), Direction.NORTH);
        player.setPos(4000.5, 64, 0.5);
        server.tickServer();
        assertSame(realm, player.m_9236_());
        player.setPos(4000.5, -61, 0.5);
        // Standing inside the arrival portal for 400 ticks must not send the player back to the
        // overworld.
        tick(400);
        assertSame(realm, player.m_9236_());
    }

    private Entity travel(int x) {
        // The penguin starts in the overworld at y 70 and is carried by calling changeDimension
        // directly, without touching a portal.
        Entity penguin = addEntity(ModEntities.FROST_PENGUIN.get(), x + 0.5, 70, 0.5);
        Entity moved = penguin.changeDimension(realm, FrostTeleporter.INSTANCE);
        assertSame(realm, moved.m_9236_());
        return moved;
    }

    /** A blue-ice ring around an interior whose bottom-left is (x, 64, 0); returns the frame block right of it. */
    private static BlockPos frame(Level level, int x, Direction right, int width, int height) {
        BlockPos bottomLeft = new BlockPos(x, 64, 0);
        for (int w = -1; w <= width; w++) {
            for (int h = -1; h <= height; h++) {
                // Ring cells are those with w or h at -1 or at width or height; for example 2 by 3
                // gives a 4 by 5 ring of 14 blocks.
                if (w == -1 || w == width || h == -1 || h == height) {
                    level.m_7731_(bottomLeft.m_5484_(right, w).m_6630_(h), ICE, 3);
                }
            }
        }
        // The returned block is the right post at the interior's bottom row.
        return bottomLeft.m_5484_(right, width);
    }

    /** A player standing clear of the frame at x, holding the item (nothing for null). */
    private ServerPlayer player(ServerLevel level, int x, Item item) {
        ServerPlayer player = new ServerPlayer(server, level);
        // Standing 5.5 blocks on the negative z side keeps the player out of every frame built at
        // z 0 or beyond.
        player.setPos(x + 0.5, 64, -5.5);
        level.m_7967_(player);
        // A null item means the hand holds ItemStack.f_41583_.
        player.m_21008_(InteractionHand.MAIN_HAND, item == null ? ItemStack.f_41583_ : new ItemStack(item));
        return player;
    }

    private InteractionResult use(ServerLevel level, BlockPos clicked, Item item) {
        // A new player is made for each click, standing at the clicked block's x.
        return player(level, clicked.m_123341_(), item).useItemOn(InteractionHand.MAIN_HAND, clicked, Direction.NORTH);
    }

    /** Portal blocks in the region of a frame set up at x. */
    private static int portals(Level level, int x) {
        int n = 0;
        // The 23-block box covers the largest lit interior of 21 plus its frame in either
        // direction.
        for (int px = x; px < x + 23; px++) {
            for (int y = 64; y < 87; y++) {
                for (int z = 0; z < 23; z++) {
                    n += level.m_8055_(new BlockPos(px, y, z)).m_60713_(ModBlocks.FROST_PORTAL.get()) ? 1 : 0;
                }
            }
        }
        return n;
    }

    private static void assertLit(Level level, int x, int count, Direction.Axis axis) {
        assertEquals(count, portals(level, x));
        // The interior's bottom-left block shows the axis: frames running east give X, frames
        // running south give Z.
        assertEquals(axis, level.m_8055_(new BlockPos(x, 64, 0)).m_61143_(FrostPortalBlock.AXIS));
    }

    private void assertUnlit(ServerLevel level, int x, BlockPos clicked) {
        ServerPlayer player = player(level, x, Items.f_42447_);
        assertEquals(InteractionResult.PASS, player.useItemOn(InteractionHand.MAIN_HAND, clicked, Direction.NORTH));
        assertEquals(0, portals(level, x));
        // A failed use must leave the item in the hand.
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_150930_(Items.f_42447_));
    }
}
