/*
 * Places each plant the way a player would and checks where it takes, its outline and what happens
 * when its ground changes. place gives a fresh player two of the plant's items, uses one on a
 * block face, and asserts that exactly one item was spent if and only if the result is CONSUME.
 * The main test runs every plant over all twelve grounds in block's table, each at its own x. The
 * other two tests cover swapping the ground and a hanging vine.
 */
package com.jaltafen.block;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.jaltafen.TestWorld;
import com.jaltafen.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J18: a player places each plant; it takes only on its ground, breaks when the ground goes, and has its outline. */
@ExtendWith(TestWorld.class)
class PlantJobsTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /** A player at pos holding a stack of the block's item, using it on the given face of pos. */
    private static InteractionResult place(Block plant, BlockPos pos, Direction face) {
        ServerPlayer player = new ServerPlayer(server, level);
        // The player stands one block above pos, on top of the block being used.
        player.setPos(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
        player.m_21008_(HAND, new ItemStack(plant.m_5456_(), 2));
        InteractionResult result = player.useItemOn(HAND, pos, face);
        // A CONSUME result must have used exactly one of the two items, and any other result must
        // leave both.
        assertEquals(result == InteractionResult.CONSUME ? 1 : 2, player.m_21120_(HAND).getCount());
        return result;
    }

    private static Block block(String name) {
        return switch (name) {
            case "grass" -> ModBlocks.FROST_GRASS_BLOCK.get();
            case "perma" -> ModBlocks.PERMAFROST.get();
            case "snow" -> Blocks.f_50127_;
            case "glacial" -> ModBlocks.GLACIAL_STONE.get();
            case "moss" -> ModBlocks.AURORA_MOSS.get();
            case "soil" -> ModBlocks.AURORA_SOIL.get();
            case "rock" -> ModBlocks.FROSTROCK.get();
            case "packed" -> Blocks.f_50354_;
            case "blue" -> Blocks.f_50568_;
            case "slate" -> ModBlocks.ABYSSAL_SLATE.get();
            case "vanilla" -> Blocks.f_50440_;
            // Any other name, including "stone", falls through to this default block, which no
            // plant's ground list names.
            default -> Blocks.f_50069_;
        };
    }

    @Test
    void j18EachPlantTakesOnlyOnItsGroundBreaksWithoutItAndHasItsOutline() {
        List<String> grounds = List.of("grass", "perma", "snow", "glacial", "moss", "soil", "rock", "packed", "blue",
                "slate", "vanilla", "stone");
        // plant -> its grounds, outline width and height in pixels
        Map<Block, Object[]> plants = new LinkedHashMap<>();
        plants.put(ModBlocks.FROST_TUSSOCK.get(), new Object[] {"grass perma snow", 14, 10});
        plants.put(ModBlocks.FROST_BERRY_BUSH.get(), new Object[] {"grass perma snow", 14, 11});
        plants.put(ModBlocks.FROST_FLOWER.get(), new Object[] {"grass perma", 8, 12});
        plants.put(ModBlocks.FROST_FERN.get(), new Object[] {"grass perma", 14, 11});
        plants.put(ModBlocks.SNOW_THISTLE.get(), new Object[] {"snow perma", 8, 12});
        plants.put(ModBlocks.FROZEN_SHRUB.get(), new Object[] {"snow perma", 12, 10});
        plants.put(ModBlocks.CRYSTAL_BLOOM.get(), new Object[] {"glacial perma", 12, 12});
        plants.put(ModBlocks.AURORA_BLOOM.get(), new Object[] {"moss soil", 10, 12});
        plants.put(ModBlocks.FROSTCAP.get(), new Object[] {"rock perma packed blue", 8, 8});
        plants.put(ModBlocks.ABYSS_BULB.get(), new Object[] {"slate rock perma", 8, 10});
        plants.put(ModBlocks.AURORA_SPROUT.get(), new Object[] {"moss soil", 10, 11});

        int x = 0;
        int offsets = 0;
        for (Map.Entry<Block, Object[]> plant : plants.entrySet()) {
            List<String> right = List.of(((String) plant.getValue()[0]).split(" "));
            // The width in pixels is halved and divided by 16. For example, 14 px gives 14/32 =
            // 0.4375, so the outline spans 0.0625..0.9375. The height of 10 px gives 10/16 =
            // 0.625.
            double half = (int) plant.getValue()[1] / 32.0;
            double height = (int) plant.getValue()[2] / 16.0;
            for (String ground : grounds) {
                // Each attempt moves 4 blocks along x, so 11 plants times 12 grounds use x 4..528
                // without any two attempts touching.
                BlockPos below = new BlockPos(x += 4, 63, 0);
                BlockPos pos = below.m_7494_();
                set(below, block(ground));
                String what = plant.getKey() + " on " + ground;
                boolean takes = right.contains(ground);
                // A plant must be accepted on each listed ground and refused on every other, after
                // which pos must hold the plant or Blocks.f_50016_ respectively.
                assertEquals(takes ? InteractionResult.CONSUME : InteractionResult.FAIL, place(plant.getKey(), below, Direction.UP), what);
                assertSame(takes ? plant.getKey() : Blocks.f_50016_, level.m_8055_(pos).getBlock(), what);
                if (!takes) continue;

                // A plant may be offset inside its block. The expected box is shifted by the same
                // vector, and offsets counts the nonzero shifts so that at least one shifted
                // outline is really tested.
                Vec3 off = level.m_8055_(pos).m_60824_(level, pos);
                offsets += off.equals(Vec3.f_82478_) ? 0 : 1;
                assertEquals(new AABB(0.5 - half, 0, 0.5 - half, 0.5 + half, height, 0.5 + half).move(off.f_82479_, off.f_82480_, off.f_82481_),
                        level.m_8055_(pos).getShape(level, pos).toAabbs().get(0), what);
                set(below, Blocks.f_50016_);
                // This is checked without a tick, so the plant must go as soon as the block below
                // it changes.
                assertTrue(level.m_8055_(pos).m_60795_(), what + " outlives its ground");
            }
        }
        assertTrue(offsets > 0, "no outline was offset");
    }

    @Test
    void plantKeepsToAnyOfItsGroundsAndBreaksOnAnother() {
        // The tussock lists grass, permafrost and snow, so switching its ground from permafrost to
        // snow keeps it; glacial stone is not in its list and must break it.
        BlockPos below = new BlockPos(0, 63, 100);
        set(below, ModBlocks.PERMAFROST.get());
        place(ModBlocks.FROST_TUSSOCK.get(), below, Direction.UP);
        set(below, Blocks.f_50127_);
        assertSame(ModBlocks.FROST_TUSSOCK.get(), level.m_8055_(below.m_7494_()).getBlock());
        set(below, ModBlocks.GLACIAL_STONE.get());
        assertTrue(level.m_8055_(below.m_7494_()).m_60795_());
    }

    @Test
    void vineHangsOnlyUnderASturdyCeilingOrAnotherVineAndFallsWithItsAnchor() {
        Block vine = ModBlocks.LUMEN_VINE.get();
        BlockPos ceiling = new BlockPos(0, 80, 200);
        set(ceiling, Blocks.f_50069_);
        // Each vine is placed on the bottom face of the lowest block so far, building a chain
        // three long below the ceiling; the top and side faces of the ceiling are refused.
        assertEquals(InteractionResult.CONSUME, place(vine, ceiling, Direction.DOWN));
        assertEquals(InteractionResult.CONSUME, place(vine, ceiling.m_7495_(), Direction.DOWN));
        assertEquals(InteractionResult.CONSUME, place(vine, ceiling.m_6625_(2), Direction.DOWN));
        assertEquals(InteractionResult.FAIL, place(vine, ceiling, Direction.UP));
        assertEquals(InteractionResult.FAIL, place(vine, ceiling, Direction.EAST));
        // Under a plant (no sturdy bottom face) a vine does not take either.
        BlockPos plant = ceiling.m_7918_(4, 0, 0);
        set(plant, ModBlocks.FROST_TUSSOCK.get());
        assertEquals(InteractionResult.FAIL, place(vine, plant, Direction.DOWN));

        BlockPos lowest = ceiling.m_6625_(3);
        assertSame(vine, level.m_8055_(lowest).getBlock());
        // The vine outline is 8 pixels wide (0.25..0.75) and a full block tall.
        assertEquals(new AABB(0.25, 0, 0.25, 0.75, 1, 0.75), level.m_8055_(lowest).getShape(level, lowest).toAabbs().get(0));
        set(ceiling.m_6625_(2), Blocks.f_50016_);
        // After the middle vine is removed, the lowest one must fall, while the one directly under
        // the ceiling stays until the ceiling itself is removed.
        assertTrue(level.m_8055_(lowest).m_60795_());
        assertSame(vine, level.m_8055_(ceiling.m_7495_()).getBlock());
        set(ceiling, Blocks.f_50016_);
        assertTrue(level.m_8055_(ceiling.m_7495_()).m_60795_());
    }
}
