/*
 * Tests five world-generation features by hand-building small terrain in the shared test level,
 * placing each feature through a context with a fixed-seed random source, then reading blocks
 * back. The helpers fill, set and ground write blocks over inclusive boxes, biome writes biome
 * keys, and place wraps the feature, origin, configuration and seed into a placement context whose
 * generator is built with 64. The helpers is, isIce and count inspect the result. Each scenario is
 * laid out at its own x range, apart from the others.
 */
package com.jaltafen.worldgen;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltafen.TestWorld;
import com.jaltafen.registry.ModBlocks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J26: the five features placed at an origin on a prepared level, as the host places them. */
@ExtendWith(TestWorld.class)
class FeatureJobsTest {
    /**
     * The paint configuration targets this biome and biome() writes this same id, so painted
     * columns are exactly those biome() marked.
     */
    private static final ResourceLocation SNOWY = new ResourceLocation("minecraft", "snowy_plains");
    private static final NoneFeatureConfiguration NONE = NoneFeatureConfiguration.INSTANCE;
    /**
     * These are the spawner ids the dungeon may start with; the seeded test expects every one of
     * them to appear across its 12 seeds.
     */
    private static final Set<String> DUNGEON_MOBS =
            Set.of("jaltafen:crystal_crawler", "jaltafen:glacier_worm", "minecraft:stray");

    /**
     * Builds all five features in one method, each on its own plot so no feature reads another's
     * blocks.
     */
    @Test
    void eachFeatureBuildsAtItsOrigin() {
        // surface paint over a grass chunk in the configured biome
        ground(16, 16, 31, 31, 63);
        // The box 16..31 in x and z is exactly one chunk, so every column of the origin's chunk is
        // in the biome.
        biome(16, 16, 31, 31, 63, SNOWY);
        // The origin (21,64,25) falls in the chunk x, z 16..31, and painting covers that whole
        // chunk. With depth 3 the top layer at 63 and the filler at 62 and 61 are replaced, while
        // 60 keeps the block ground() laid at y-3.
        assertTrue(place(ModFeatures.SURFACE_PAINT.get(), new BlockPos(21, 64, 25), paint(3), 1));
        for (int x = 16; x < 32; x++) {
            for (int z = 16; z < 32; z++) {
                assertTrue(is(new BlockPos(x, 63, z), ModBlocks.FROST_GRASS_BLOCK.get()));
                assertTrue(is(new BlockPos(x, 62, z), ModBlocks.PERMAFROST.get()));
                assertTrue(is(new BlockPos(x, 61, z), ModBlocks.PERMAFROST.get()));
                assertTrue(is(new BlockPos(x, 60, z), Blocks.f_50069_));
            }
        }

        // crystal spire: sunk two blocks into the ground, crystal at its tip
        ground(90, -10, 110, 10, 63);
        // Uses seed 2; the assertions below depend on the shape that seed gives.
        assertTrue(place(ModFeatures.CRYSTAL_SPIRE.get(), new BlockPos(100, 64, 0), NONE, 2));
        // Ice at 62, below the grass top at 63, shows the base sunk two blocks under the origin at
        // 64.
        assertTrue(isIce(new BlockPos(100, 62, 0)) && isIce(new BlockPos(100, 66, 0)));
        // The tip starts below the origin and becomes each scanned position for which m_46859_ is
        // false. Because y is the outer loop, the tip ends at the highest such y.
        BlockPos tip = new BlockPos(100, 63, 0);
        for (int y = 64; y < 100; y++) {
            for (int x = 90; x <= 110; x++) {
                for (int z = -10; z <= 10; z++) {
                    tip = level.m_46859_(new BlockPos(x, y, z)) ? tip : new BlockPos(x, y, z);
                }
            }
        }
        // The spire must reach at least 8 blocks above the origin height of 64.
        assertTrue(tip.m_123342_() >= 64 + 8, "spire height");
        assertTrue(is(tip, ModBlocks.GLACIAL_CRYSTAL.get()));

        // icicle hanging from a stone ceiling
        set(200, 80, 0, Blocks.f_50069_.m_49966_());
        // Config(true) is the hanging mode; the next test pairs true with a missing ceiling and
        // false with a missing floor.
        assertTrue(place(ModFeatures.ICICLE.get(), new BlockPos(200, 79, 0), new IcicleFeature.Config(true), 3));
        // Expects at least three ice blocks, from 79 down to 77.
        for (int y = 77; y <= 79; y++) {
            assertTrue(isIce(new BlockPos(200, y, 0)));
        }

        // frost dungeon
        BlockPos o = new BlockPos(300, 40, 0);
        // The dungeon is placed with no prepared ground; assertDungeon checks the finished room.
        assertTrue(place(ModFeatures.FROST_DUNGEON.get(), o, NONE, 4));
        assertDungeon(o);

        // aurora mushroom on moss
        set(400, 63, 0, ModBlocks.AURORA_MOSS.get().m_49966_());
        // The origin is one above the moss at 63.
        assertTrue(place(ModFeatures.AURORA_MUSHROOM.get(), new BlockPos(400, 64, 0), NONE, 5));
        // The stem must fill 64..66. The cap is counted in an 11 by 10 by 11 box above the stem
        // and needs more than 20 blocks.
        for (int y = 64; y <= 66; y++) {
            assertTrue(is(new BlockPos(400, y, 0), ModBlocks.AURORA_STEM.get()));
        }
        assertTrue(count(395, 67, -5, 405, 76, 5, ModBlocks.AURORA_CAP.get()) > 20);
    }

    /**
     * Covers the chunk and biome limits of painting, water above a column and a foreign block
     * inside a column.
     */
    @Test
    void surfacePaintKeepsToItsBiomeStopsAtOtherBlocksAndPutsFillerUnderWater() {
        // a chunk at negative coordinates: the origin's chunk is x, z -16..-1
        ground(-20, -20, 3, 3, 63);
        // Only x -16..-9 gets the biome, so x -8..-1 of the same chunk keeps its original biome.
        biome(-16, -16, -9, -1, 63, SNOWY); // west half of the chunk only
        // Water stands over column (-16,-16), and that column should get filler rather than the
        // top block.
        fill(-16, 64, -16, -16, 66, -16, Blocks.WATER.m_49966_());
        set(-15, 62, -15, ModBlocks.GLACIAL_BRICKS.get().m_49966_());
        // The origin (-1,70,-1) lies in chunk x, z -16..-1, since chunk coordinates round toward
        // negative infinity.
        assertTrue(place(ModFeatures.SURFACE_PAINT.get(), new BlockPos(-1, 70, -1), paint(3), 1));

        // The column under water gets PERMAFROST at its top layer, not FROST_GRASS_BLOCK.
        assertTrue(is(new BlockPos(-16, 63, -16), ModBlocks.PERMAFROST.get()), "filler under water");
        assertTrue(is(new BlockPos(-15, 63, -15), ModBlocks.FROST_GRASS_BLOCK.get()));
        // The brick at 62 is left in place, and 61 beneath it keeps the f_50493_ that ground()
        // laid there.
        assertTrue(is(new BlockPos(-15, 62, -15), ModBlocks.GLACIAL_BRICKS.get()));
        assertTrue(is(new BlockPos(-15, 61, -15), Blocks.f_50493_), "painting stops at a foreign block");
        assertTrue(is(new BlockPos(-9, 63, -1), ModBlocks.FROST_GRASS_BLOCK.get()));
        // x -8 is inside the chunk but outside the biome box.
        assertTrue(is(new BlockPos(-8, 63, -1), Blocks.f_50440_), "other biome untouched");
        // Columns beyond the chunk edge at -16 and at 0 stay as ground() left them.
        assertTrue(is(new BlockPos(-17, 63, -9), Blocks.f_50440_), "outside the chunk untouched");
        assertTrue(is(new BlockPos(0, 63, 0), Blocks.f_50440_), "outside the chunk untouched");

        // no column of the chunk in the biome: nothing painted
        assertFalse(place(ModFeatures.SURFACE_PAINT.get(), new BlockPos(-17, 70, -17), paint(3), 1));
        // The origin (-17,70,-17) lies in chunk -32..-17, none of whose columns were given SNOWY,
        // so the place call above returns false and nothing changes.
        assertTrue(is(new BlockPos(-17, 63, -17), Blocks.f_50440_));
    }

    /**
     * Checks that both features return false and leave the level alone when support is missing or
     * the column is occupied.
     */
    @Test
    void icicleAndMushroomRefuseBadGroundOrABlockedColumn() {
        Feature<IcicleFeature.Config> icicle = ModFeatures.ICICLE.get();
        Feature<NoneFeatureConfiguration> mushroom = ModFeatures.AURORA_MUSHROOM.get();
        // Rows of f_50069_ along x 500..510 at y 80 and y 60 act as ceiling and floor.
        fill(500, 80, 0, 510, 80, 0, Blocks.f_50069_.m_49966_()); // ceiling
        fill(500, 60, 0, 510, 60, 0, Blocks.f_50069_.m_49966_()); // floor
        set(502, 61, 0, ModBlocks.GLACIAL_BRICKS.get().m_49966_());

        // In hanging mode, an origin ten blocks below the ceiling is refused.
        assertFalse(place(icicle, new BlockPos(500, 70, 0), new IcicleFeature.Config(true), 1), "no ceiling");
        // In standing mode at 79, there is a ceiling above but no floor below.
        assertFalse(place(icicle, new BlockPos(500, 79, 0), new IcicleFeature.Config(false), 1), "no floor");
        // The origin is the brick set at (502,61,0).
        assertFalse(place(icicle, new BlockPos(502, 61, 0), new IcicleFeature.Config(false), 1), "origin taken");
        // The refused placements wrote nothing at their origins.
        assertTrue(level.m_46859_(new BlockPos(500, 79, 0)) && level.m_46859_(new BlockPos(500, 70, 0)));
        // Standing on the floor at 60, the icicle grows upward through at least 63.
        assertTrue(place(icicle, new BlockPos(501, 61, 0), new IcicleFeature.Config(false), 1), "standing");
        assertTrue(isIce(new BlockPos(501, 61, 0)) && isIce(new BlockPos(501, 63, 0)));

        // Column 505 has soil with a snow layer at 63. Column 506 has moss with a block at 66 in
        // its way. Column 508 has only the floor block.
        Block stem = ModBlocks.AURORA_STEM.get();
        set(505, 60, 0, ModBlocks.AURORA_SOIL.get().m_49966_());
        set(506, 60, 0, ModBlocks.AURORA_MOSS.get().m_49966_());
        set(506, 66, 0, Blocks.f_50069_.m_49966_()); // blocks the moss's column
        set(505, 63, 0, Blocks.f_50125_.m_49966_()); // snow layer: replaceable
        // A failed growth must leave no stem at the origin either.
        assertFalse(place(mushroom, new BlockPos(506, 61, 0), NONE, 2), "blocked column");
        assertFalse(is(new BlockPos(506, 61, 0), stem));
        assertFalse(place(mushroom, new BlockPos(508, 61, 0), NONE, 2), "stone ground");
        assertTrue(level.m_46859_(new BlockPos(508, 61, 0)));
        // The snow layer does not block growth, and the stem replaces it at 63.
        assertTrue(place(mushroom, new BlockPos(505, 61, 0), NONE, 2), "soil, snow in the column");
        assertTrue(is(new BlockPos(505, 63, 0), stem));
    }

    /**
     * Twelve seeds must together produce every spawner mob, and each chest must name its loot
     * table.
     */
    @Test
    void dungeonSpawnerStartsWithOneOfItsThreeMobsAndItsChestsNameTheirTable() {
        Set<String> firstMobs = new HashSet<>();
        // Dungeons sit 40 blocks apart. Each one gets a solid 27 by 12 by 27 box (x and z ±13, y
        // -2..9) to carve its room and tunnel from.
        for (int seed = 0; seed < 12; seed++) {
            BlockPos o = new BlockPos(700 + 40 * seed, 0, 0);
            fill(o.m_123341_() - 13, -2, -13, o.m_123341_() + 13, 9, 13, Blocks.f_50069_.m_49966_());
            assertTrue(place(ModFeatures.FROST_DUNGEON.get(), o, NONE, seed));
            assertDungeon(o);
            // The spawner is at the same position where assertDungeon checks for f_50085_.
            SpawnerBlockEntity spawner = (SpawnerBlockEntity) level.m_7702_(o.m_7494_());
            // The mob id is read from the saved spawner data at SpawnData, then entity, then id.
            String id = spawner.getSpawnerData().getCompound("SpawnData").getCompound("entity").getString("id");
            assertTrue(DUNGEON_MOBS.contains(id), id);
            firstMobs.add(id);
        }
        // Equality with the full set means each of the three mobs appeared for at least one seed.
        assertEquals(DUNGEON_MOBS, firstMobs);
    }

    /** The room's shell, pillars, spawner, three chests on their table facing in, and one open tunnel. */
    private void assertDungeon(BlockPos o) {
        // The corner shell block may be either the bricks or f_50568_.
        Block bricks = ModBlocks.GLACIAL_BRICKS.get();
        assertTrue(is(o.m_7918_(-7, 7, -7), bricks) || is(o.m_7918_(-7, 7, -7), Blocks.f_50568_));
        // Two interior spots must read as m_46859_, and the floor below and the ceiling at 7 must
        // not.
        assertTrue(level.m_46859_(o.m_7918_(-6, 5, 6)) && level.m_46859_(o.m_7918_(5, 1, -5)));
        assertFalse(level.m_46859_(o.m_7918_(6, -1, -6)) || level.m_46859_(o.m_7918_(6, 7, 6)));
        // Crystal pillars sit at (±3, 3, ±3) from the origin.
        for (int[] p : new int[][] {{3, 3}, {-3, 3}, {3, -3}, {-3, -3}}) {
            assertTrue(is(o.m_7918_(p[0], 3, p[1]), ModBlocks.GLACIAL_CRYSTAL.get()));
        }
        assertTrue(is(o.m_7494_(), Blocks.f_50085_));
        int chests = 0;
        // Chests are looked for six blocks out in each of the four horizontal directions.
        for (Direction d : Direction.Plane.HORIZONTAL) {
            BlockPos c = o.m_5484_(d, 6);
            if (level.m_7702_(c) instanceof ChestBlockEntity chest) {
                chests++;
                // A chest's facing must equal m_122424_ of the direction it was found in.
                assertEquals(d.m_122424_(), level.m_8055_(c).m_61143_(ChestBlock.f_51478_));
                assertEquals(new ResourceLocation("jaltafen", "chests/frost_dungeon"), chest.getLootTable());
                // The named loot table must exist as a resource file.
                assertNotNull(getClass().getResource("/data/jaltafen/loot_tables/chests/frost_dungeon.json"));
            }
        }
        // Exactly three of the four candidate spots hold a chest.
        assertEquals(3, chests);
        int tunnels = 0;
        for (Direction d : Direction.Plane.HORIZONTAL) {
            // A direction counts as a tunnel when the wall spot at 7 and the spot 12 out and 2 up
            // both read as m_46859_; exactly one direction may qualify.
            if (level.m_46859_(o.m_5484_(d, 7)) && level.m_46859_(o.m_5484_(d, 12).m_6630_(2))) {
                tunnels++;
            }
        }
        assertEquals(1, tunnels);
    }

    /**
     * Builds the paint settings: biome SNOWY, FROST_GRASS_BLOCK as top, PERMAFROST as filler, and
     * the given depth.
     */
    private static SurfacePaintFeature.Config paint(int depth) {
        return new SurfacePaintFeature.Config(SNOWY, ModBlocks.FROST_GRASS_BLOCK.get().m_49966_(),
                ModBlocks.PERMAFROST.get().m_49966_(), depth);
    }

    /**
     * A fresh random source from the seed keeps each placement repeatable. The result is the
     * feature's own success flag.
     */
    private <FC extends FeatureConfiguration> boolean place(Feature<FC> feature, BlockPos origin, FC config, long seed) {
        return feature.m_142674_(new FeaturePlaceContext<>(level, new ChunkGenerator(64), RandomSource.create(seed),
                origin, config));
    }

    /** Stone, two layers of dirt and grass on top at y. */
    private void ground(int x1, int z1, int x2, int z2, int y) {
        // For y = 63 this lays f_50069_ at 58..60, f_50493_ at 61..62 and f_50440_ at 63.
        fill(x1, y - 5, z1, x2, y - 3, z2, Blocks.f_50069_.m_49966_());
        fill(x1, y - 2, z1, x2, y - 1, z2, Blocks.f_50493_.m_49966_());
        fill(x1, y, z1, x2, y, z2, Blocks.f_50440_.m_49966_());
    }

    /**
     * Sets the biome only at height y, for every column in the inclusive box.
     */
    private void biome(int x1, int z1, int x2, int z2, int y, ResourceLocation id) {
        // The biome key is built in the registry named worldgen/biome.
        ResourceKey<Biome> key = ResourceKey.m_135785_(ResourceKey.createRegistryKey(new ResourceLocation("worldgen/biome")), id);
        for (int x = x1; x <= x2; x++) {
            for (int z = z1; z <= z2; z++) {
                level.setBiome(new BlockPos(x, y, z), key);
            }
        }
    }

    /**
     * A single-block fill.
     */
    private void set(int x, int y, int z, BlockState state) {
        fill(x, y, z, x, y, z, state);
    }

    private void fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    // Every write uses flag 18.
                    level.m_7731_(new BlockPos(x, y, z), state, 18);
                }
            }
        }
    }

    /**
     * Counts matching blocks in an inclusive box.
     */
    private int count(int x1, int y1, int z1, int x2, int y2, int z2, Block block) {
        int n = 0;
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    n += is(new BlockPos(x, y, z), block) ? 1 : 0;
                }
            }
        }
        return n;
    }

    private boolean is(BlockPos pos, Block block) {
        return level.m_8055_(pos).m_60713_(block);
    }

    /**
     * Any of the two ice blocks or the crystal counts.
     */
    private boolean isIce(BlockPos pos) {
        return is(pos, Blocks.f_50354_) || is(pos, Blocks.f_50568_) || is(pos, ModBlocks.GLACIAL_CRYSTAL.get());
    }
}
