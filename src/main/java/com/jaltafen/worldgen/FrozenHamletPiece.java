/*
 * Carves a frozen hamlet around a chunk centre, one generation chunk at a time: the piece's box
 * spans 39 by 39 columns, and each pass writes only the columns inside the chunk box it is handed.
 * Each pass runs in a fixed order: pan, paths, plaza, houses, ground cover, then mobs, because
 * each later step overwrites or tests blocks the earlier ones placed. Local coordinates are
 * offsets from the centre, with y counted from the box bottom two blocks below the surface. The
 * only mutable state, a bitmask of spawned mobs, is saved to and read from the piece's tag.
 */
package com.jaltafen.worldgen;

import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

/**
 * The carved frozen hamlet around a chunk centre: a permafrost pan with a
 * patchy surface, paths, a brick plaza and five houses with loot containers,
 * plus a few spawned mobs. Every block checks the chunk-generation bounds, so
 * a piece never writes into a neighbour chunk. Houses are laid out in a local
 * frame (u across the house, v towards its front) rotated by the house's
 * orientation.
 */
public class FrozenHamletPiece extends StructurePiece {

    /** Pan half-extent in blocks. */
    private static final int PAN_HALF_EXTENT = 17;
    /** Bounding box half-extent. */
    private static final int OFF = 19;
    /** Bounding box height. */
    private static final int HEIGHT = 14;

    /**
     * Loot table ids attached to the containers placed by putLoot; chests and barrels draw from
     * separate tables.
     */
    private static final ResourceLocation LOOT_CHEST =
            new ResourceLocation("jaltafen", "chests/frozen_hamlet");
    private static final ResourceLocation LOOT_BARREL =
            new ResourceLocation("jaltafen", "chests/frozen_hamlet_barrel");

    /** {centre x, centre z, width, depth, orientation, kind} - kind picks the
     *  interior props and loot mix. */
    private static final int[][] HOUSES = {
            {-11, -5, 7, 7, 3, 0}, {11, -6, 7, 7, 1, 1}, {-10, 9, 9, 7, 2, 2},
            {10, 9, 7, 7, 2, 3}, {0, -13, 5, 5, 0, 4},
    };

    /** {mob kind, x, y, z} in local coordinates */
    private static final int[][] MOBS = {
            {0, 3, 2, 3}, {0, -4, 2, 2}, {0, -11, 2, -5}, {1, 10, 2, 9}, {1, 0, 2, -13}, {2, 0, 2, -8}, {2, -2, 2, 13},
    };

    /** Bit i set = MOBS[i] already in the world. */
    private int spawnedMask;

    /**
     * Box spans centre ±19 on x and z and 14 blocks upward from two below the surface; for
     * surfaceY 64 that is y 62 to 75, so baseY is 62 and local y 1, the floor row, is 63.
     */
    public FrozenHamletPiece(int centerX, int surfaceY, int centerZ) {
        super(ModStructures.FROZEN_HAMLET_PIECE.get(), 0,
                new BoundingBox(centerX - OFF, surfaceY - 2, centerZ - OFF,
                        centerX + OFF, surfaceY - 2 + HEIGHT - 1, centerZ + OFF));
    }

    /**
     * Restoring the mask on reload keeps mobs that were already added from being spawned a second
     * time.
     */
    public FrozenHamletPiece(CompoundTag tag) {
        super(ModStructures.FROZEN_HAMLET_PIECE.get(), tag);
        this.spawnedMask = tag.m_128451_("SpawnedMask");
    }

    /**
     * Writes the mask under the same key the tag constructor reads; it is the piece's only extra
     * saved state.
     */
    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.m_128405_("SpawnedMask", spawnedMask);
    }

    // --- deterministic local-grid noise ---

    private static int hash(int x, int z) {
        // Depends only on its two inputs, so every chunk pass computes the same surface, edge,
        // holes and picks for a column, whatever the pass order or RandomSource.
        int h = x * 374761393 + z * 668265263;
        h = (h ^ (h >>> 13)) * 1274126177;
        return h ^ (h >>> 16);
    }

    /**
     * Hash mod 100 gives 0..99, so pct 55 passes for 55 of the 100 residues; y enters both hash
     * inputs, so stacked blocks of one column get different inputs.
     */
    private static boolean chance(int x, int y, int z, int pct) {
        return Math.floorMod(hash(x * 7 + y * 131, z * 13 + y * 17 + 991), 100) < pct;
    }

    /** rounded quartic blob - the pan's edge */
    private static boolean inArea(int x, int z, double limit) {
        // Normalised by 17: with limit 1 the point (17,0) sits exactly on the edge, while (14,14)
        // gives about 0.46 + 0.46 = 0.92 and is inside; the quartic gives a square-ish blob with
        // rounded corners.
        double a = Math.abs(x) / (double) PAN_HALF_EXTENT;
        double b = Math.abs(z) / (double) PAN_HALF_EXTENT;
        return a * a * a * a + b * b * b * b <= limit;
    }

    // --- world placement helpers (all local coords relative to the centre) ---

    /** Column fill: from (x,y,z) downward, replace air, fluids and
     *  non-colliding blocks so the pan never hangs over a gap. */
    private static void fillDown(WorldGenLevel level, int x, int y, int z, BlockState state) {
        // Takes world coordinates, unlike the local helpers below, and does no chunk check; its
        // only caller passes columns already inside the chunk box.
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos(x, y, z);
        // Stops once y reaches one above the level's minimum build height or after 80 writes, so a
        // deep cave under the pan costs at most 80 blocks.
        for (int guard = 0; p.m_123342_() > level.m_141937_() + 1 && guard++ < 80; ) {
            BlockState s = level.m_8055_(p);
            // Air, any block holding a fluid and any block with an empty collision shape count as
            // gaps; the first block that is none of these ends the column and is left untouched.
            boolean replaceable = s.m_60795_() || !s.m_60819_().m_76178_()
                    || s.m_60812_(level, p).m_83281_();
            if (!replaceable) {
                break;
            }
            level.m_7731_(p, state, 2);
            p.m_122173_(Direction.DOWN);
        }
    }

    /**
     * Box minimum plus OFF is the centre, so local (0,0) maps to the centre column, and y is an
     * offset from the box bottom, baseY.
     */
    private BlockPos worldPos(int x, int y, int z) {
        return new BlockPos(f_73383_.m_162395_() + OFF + x, f_73383_.m_162396_() + y, f_73383_.m_162398_() + OFF + z);
    }

    /**
     * Tests x and z only; every local height used in this piece stays within the 14-block box.
     */
    private static boolean inChunk(BoundingBox box, BlockPos p) {
        return p.m_123341_() >= box.m_162395_() && p.m_123341_() <= box.m_162399_()
                && p.m_123343_() >= box.m_162398_() && p.m_123343_() <= box.m_162401_();
    }

    /**
     * All writes except the pan fill and ground cover go through here, so a block is written only
     * in the pass whose chunk box contains it.
     */
    private void put(WorldGenLevel level, BoundingBox box, int x, int y, int z, BlockState state) {
        BlockPos p = worldPos(x, y, z);
        if (inChunk(box, p)) {
            level.m_7731_(p, state, 2);
        }
    }

    /** a loot container: randomizable block entity keyed to its own table */
    private void putLoot(WorldGenLevel level, BoundingBox box, RandomSource random,
                         int x, int y, int z, BlockState state, ResourceLocation loot) {
        BlockPos p = worldPos(x, y, z);
        if (inChunk(box, p)) {
            level.m_7731_(p, state, 2);
            // The loot table is set after the block is placed, since it goes on the container
            // block entity at that position.
            RandomizableContainerBlockEntity.m_222766_(level, random, p, loot);
        }
    }

    // --- house-local rotation frame: (u, v) to world ---

    // spotless:off
    private static int lx(int cx, int u, int v, int r) {
        // Quarter-turn rotation: r 0 keeps u on +x and v on +z, r 1 sends +v to -x, r 2 mirrors
        // both, and any other r sends +v to +x and +u to -z.
        return switch (r) { case 0 -> cx + u; case 1 -> cx - v; case 2 -> cx - u; default -> cx + v; };
    }

    private static int lz(int cz, int u, int v, int r) {
        return switch (r) { case 0 -> cz + v; case 1 -> cz + u; case 2 -> cz - v; default -> cz - u; };
    }

    /**
     * Matches lx and lz: the direction of +v, which the door wall at v = hv faces; house (-11,-5)
     * with r 3 gets EAST, +v running towards +x.
     */
    private static Direction frontDir(int r) {
        return switch (r) { case 0 -> Direction.SOUTH; case 1 -> Direction.WEST; case 2 -> Direction.NORTH; default -> Direction.EAST; };
    }
    // spotless:on

    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                          RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot) {
        // box is the current chunk's slice, while f_73383_ is the whole piece's box, used for
        // local-to-world offsets.
        BlockState permafrost = ModBlocks.PERMAFROST.get().m_49966_();
        BlockState snow = Blocks.f_50127_.m_49966_();
        BlockState packed = Blocks.f_50354_.m_49966_();
        BlockState air = Blocks.f_50016_.m_49966_();
        // Local y 0; the floor row is baseY + 1, one below the surface height the structure
        // sampled.
        int baseY = f_73383_.m_162396_();

        // 1) the pan: permafrost fill, a patchy surface, and cleared air above
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Walks all 39 by 39 piece columns and skips those outside the chunk box, so across all
        // passes each column is carved once.
        for (int lx = 0; lx <= OFF + OFF; lx++) {
            for (int lz = 0; lz <= OFF + OFF; lz++) {
                int wx = f_73383_.m_162395_() + lx;
                int wz = f_73383_.m_162398_() + lz;
                if (wx < box.m_162395_() || wx > box.m_162399_() || wz < box.m_162398_() || wz > box.m_162401_()) {
                    continue;
                }
                int x = lx - OFF;
                int z = lz - OFF;
                int h = hash(x, z);
                // Per-column edge jitter: floorMod(h, 9) is 0..8, so limit runs from 0.9 for
                // residue 0 to 1.1 for residue 8 in steps of 0.025, giving a ragged rim.
                double limit = 1.0 + (Math.floorMod(h, 9) - 4) * 0.025;
                if (!inArea(x, z, limit)) {
                    continue;
                }
                // Fills from baseY downward, so the pan rests either on existing ground or on up
                // to 80 blocks of fill.
                fillDown(level, wx, baseY, wz, permafrost);
                // Shifting h makes the floor pick use different bits than the edge jitter:
                // residues 0..10 snow, 11..15 permafrost, 16..19 packed.
                int m = Math.floorMod(h >>> 3, 20);
                BlockState floor = m < 11 ? snow : m < 16 ? permafrost : packed; // 55/25/20
                level.m_7731_(pos.m_122178_(wx, baseY + 1, wz), floor, 2);
                // Clears local y 2 to 12; later steps build into this space, and scatter tests y 2
                // for air.
                for (int y = 2; y <= 12; y++) {
                    level.m_7731_(pos.m_122178_(wx, baseY + y, wz), air, 2);
                }
            }
        }

        // 2) paths: from the centre out to the tile in front of each house door
        for (int[] house : HOUSES) {
            // Door tile, one past the front wall at u 0 and v = d/2 + 1; house (-11,-5,7,7,3)
            // gives v 4, so x = -11 + 4 = -7 and z = -5 - 0 = -5.
            int px = lx(house[0], 0, house[3] / 2 + 1, house[4]);
            int pz = lz(house[1], 0, house[3] / 2 + 1, house[4]);
            // L-shaped path: along z 0 from the centre to px inclusive, then along x = px to pz;
            // st carries the sign, so for px -7 the loop visits 0..-7 and stops at -8.
            for (int x = 0, st = px >= 0 ? 1 : -1; x != px + st; x += st) {
                pathTile(level, box, x, 0);
            }
            for (int z = 0, st = pz >= 0 ? 1 : -1; z != pz + st; z += st) {
                pathTile(level, box, px, z);
            }
        }

        // 3) the plaza
        buildPlaza(level, box);

        // 4) the five houses
        for (int[] h : HOUSES) {
            // Runs after paths and plaza, so wherever they overlap a house, the house's blocks
            // win.
            buildHouse(level, box, random, h);
        }

        // 5) ground cover
        scatter(level, box, baseY);

        // 6) mobs
        spawnMobs(level, box);
    }

    private void pathTile(WorldGenLevel level, BoundingBox box, int x, int z) {
        // The choice comes from the column hash, not the RandomSource, so a tile gets the same
        // block in whichever pass writes it; 55% take the first state, the rest packed.
        put(level, box, x, 1, z, chance(x, 1, z, 55)
                ? Blocks.f_49994_.m_49966_() : Blocks.f_50354_.m_49966_());
    }

    private void buildPlaza(WorldGenLevel level, BoundingBox box) {
        BlockState bricks = ModBlocks.GLACIAL_BRICKS.get().m_49966_();
        BlockState fence = Blocks.f_50479_.m_49966_();
        BlockState slab = Blocks.f_50399_.m_49966_();
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                // Keeps a disc of radius about 4.5: (4,2) gives 20 and stays, while (4,3) gives 25
                // and is skipped.
                if (x * x + z * z > 20) {
                    continue;
                }
                // Residues 0..13 brick (70%), 14..16 packed (15%) and 17..19 snow (15%); this
                // overwrites the path tiles that cross the plaza, since paths ran first.
                int m = Math.floorMod(hash(x, z), 20);
                put(level, box, x, 1, z, m < 14 ? bricks
                        : m < 17 ? Blocks.f_50354_.m_49966_()
                        : Blocks.f_50127_.m_49966_());
            }
        }

        // the hub: a 3x3 brick ring around a centre block
        for (int x = -1; x <= 1; x++) {
            // Hub base at y 2, on top of the plaza floor: eight bricks around a distinct centre
            // block.
            for (int z = -1; z <= 1; z++) {
                boolean center = x == 0 && z == 0;
                put(level, box, x, 2, z, center ? Blocks.f_50568_.m_49966_() : bricks);
            }
        }
        // Steps by 2, so only the four hub corners get a fence, two high up to y 4.
        for (int x = -1; x <= 1; x += 2) {
            for (int z = -1; z <= 1; z += 2) {
                put(level, box, x, 3, z, fence);
                put(level, box, x, 4, z, fence);
            }
        }
        // The 30% test skips about 30 of every 100 residues, leaving a gapped lid at y 5 that is
        // the same on every pass.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                if (!chance(x, 5, z, 30)) {
                    put(level, box, x, 5, z, slab); // patchy lid
                }
            }
        }

        // corner posts: every second one is broken short and has no top block
        int[][] posts = {
                {4, 4}, {-4, 4}, {4, -4}, {-4, -4},
        };
        for (int i = 0; i < posts.length; i++) {
            int x = posts[i][0];
            int z = posts[i][1];
            // Odd indices, (-4,4) and (-4,-4), are broken, with fences at y 2..3 only; the others
            // reach y 4 and get a cap block at y 5.
            boolean broken = (i & 1) == 1;
            int top = broken ? 3 : 4;
            for (int y = 2; y <= top; y++) {
                put(level, box, x, y, z, fence);
            }
            if (!broken) {
                put(level, box, x, 5, z, Blocks.f_50681_.m_49966_());
            }
        }
    }

    /** block placement in a house's rotated frame */
    private void local(WorldGenLevel level, BoundingBox box, int cx, int cz, int r, int u, int y, int v, BlockState s) {
        // Rotates house-local (u,v) into pan coordinates before the chunk-clipped put; y is passed
        // through unchanged.
        put(level, box, lx(cx, u, v, r), y, lz(cz, u, v, r), s);
    }

    private void localLoot(WorldGenLevel level, BoundingBox box, RandomSource random,
                           int cx, int cz, int r, int u, int y, int v, BlockState s, ResourceLocation loot) {
        putLoot(level, box, random, lx(cx, u, v, r), y, lz(cz, u, v, r), s, loot);
    }

    /**
     * Builds one house from its table row: a floor over the whole footprint, walls on the outer
     * ring, a stair roof with gables, then kind-specific props. Width 7 gives hu 3, so u runs
     * -3..3 and the walls sit at u ±3.
     */
    private void buildHouse(WorldGenLevel level, BoundingBox box, RandomSource random, int[] house) {
        int cx = house[0];
        int cz = house[1];
        int w = house[2];
        int d = house[3];
        int r = house[4];
        int kind = house[5];
        int hu = w / 2;
        int hv = d / 2;
        Direction front = frontDir(r);

        BlockState bricks = ModBlocks.GLACIAL_BRICKS.get().m_49966_();
        BlockState planks = ModBlocks.FROSTWOOD_PLANKS.get().m_49966_();
        BlockState log = ModBlocks.FROSTWOOD_LOG.get().m_49966_();
        BlockState crystal = ModBlocks.GLACIAL_CRYSTAL.get().m_49966_();
        BlockState air = Blocks.f_50016_.m_49966_();
        BlockState ice = Blocks.f_50354_.m_49966_();
        BlockState snow = Blocks.f_50127_.m_49966_();

        // floor
        for (int u = -hu; u <= hu; u++) {
            for (int v = -hv; v <= hv; v++) {
                int x = lx(cx, u, v, r);
                int z = lz(cz, u, v, r);
                boolean wallU = Math.abs(u) == hu;
                boolean wallV = Math.abs(v) == hv;
                boolean corner = wallU && wallV;

                // Residues 0..5 planks, 6..7 packed ice, 8..9 snow; the floor also covers the wall
                // ring.
                int m = Math.floorMod(hash(x, z), 10);
                put(level, box, x, 1, z, m < 6 ? planks
                        : m < 8 ? ice : snow); // 60/20/20

                // Interior cells get only the floor; above them stays the air the pan cleared.
                if (!(wallU || wallV)) {
                    continue; // interior: nothing above floor
                }
                // walls: log corners, brick sills under holed planks, windows
                for (int y = 2; y <= 5; y++) {
                    // Corners are logs in all four rows; other wall cells are brick at y 2 and
                    // planks at y 3..5.
                    BlockState s = corner ? log : (y == 2 ? bricks : planks);
                    // Two-high opening at y 2 and 3 in the middle of the front wall v = hv, next
                    // to the path's door tile.
                    boolean door = v == hv && u == 0 && y <= 3;
                    // Windows sit at y 4: two on the front at u ±2 when hu > 2, one centred at the
                    // back, and one centred on each side wall. The width-5 house (hu 2) has no
                    // front windows.
                    boolean window = !corner && y == 4 && (
                            (v == hv && Math.abs(u) == 2 && hu > 2)
                                    || (v == -hv && u == 0)
                                    || (wallU && v == 0));
                    if (door) {
                        s = air;
                    } else if (window) {
                        s = chance(x, y, z, 50) ? crystal : air;
                    } else {
                        // weathering knocks random holes, more of them higher up
                        int pct = corner ? (y == 5 ? 25 : 0)
                                : y == 3 ? 6 : y == 4 ? 16 : y == 5 ? 28 : 0;
                        // Corners are holed only at y 5 (25%); other cells 6% at y 3, 16% at y 4
                        // and 28% at y 5, so the brick sills at y 2 are never holed.
                        if (pct > 0 && chance(x, y, z, pct)) {
                            s = air;
                        }
                    }
                    put(level, box, x, y, z, s);
                }
            }
        }

        // roof ridged along u with stair slopes on both sides
        for (int u = -hu; u <= hu; u++) {
            for (int v = -hv; v <= hv; v++) {
                int x = lx(cx, u, v, r);
                int z = lz(cz, u, v, r);
                // For depth 7 (hv 3), v 0 and ±1 give y 8, ±2 give 7 and ±3 give 6, just above the
                // wall top at y 5; max(1, …) flattens the ridge to three rows.
                int roofY = 6 + hv - Math.max(1, Math.abs(v));
                if (v == 0) {
                    // Ridge cells get planks capped with two snow layers unless the 18% gap test
                    // hits.
                    if (!chance(x, roofY, z, 18)) {
                        put(level, box, x, roofY, z, planks);
                        put(level, box, x, roofY + 1, z, Blocks.f_50125_.m_49966_().m_61124_(SnowLayerBlock.f_56581_, 2));
                    }
                } else if (!chance(x, roofY, z, 22)) {
                    // Rows with v < 0 face front and rows with v > 0 face the opposite way, so the
                    // two slopes mirror each other about the ridge; 22% of stairs are left out.
                    Direction facing = v < 0 ? front : front.m_122424_();
                    put(level, box, x, roofY, z, Blocks.f_50269_.m_49966_()
                            .m_61124_(StairBlock.f_56841_, facing));
                }
                // gable fill up to the roof, with random gaps
                if (Math.abs(u) == hu && Math.abs(v) < hv) {
                    // Gable ends on the u walls are filled from y 6 up to just below that column's
                    // roof block, with 18% gaps.
                    for (int y = 6; y < roofY; y++) {
                        if (!chance(x, y, z, 18)) {
                            put(level, box, x, y, z, planks);
                        }
                    }
                }
            }
        }

        // ===== INTERIOR =====
        // each kind gets its own props, loot containers and cobwebs up high
        BlockState web = Blocks.f_50033_.m_49966_();

        // Chests face the house's front direction, so they turn with the house.
        BlockState chest = Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, front);
        BlockState barrel = Blocks.f_50618_.m_49966_();
        // Kinds 0..3 each match one house row; any other value, here 4, takes the small default
        // layout.
        switch (kind) {
            case 0 -> {
                // Props sit one cell in from the walls, at ±(hu-1) and ±(hv-1), on y 2 just above
                // the floor; webs hang at y 5, the top wall row.
                localLoot(level, box, random, cx, cz, r, -hu + 1, 2, -hv + 1, chest, LOOT_CHEST);
                local(level, box, cx, cz, r, hu - 1, 2, -hv + 1, Blocks.f_50091_.m_49966_());
                local(level, box, cx, cz, r, hu - 1, 2, hv - 1, Blocks.f_50256_.m_49966_());
                local(level, box, cx, cz, r, -hu + 1, 5, -hv + 1, web);
                local(level, box, cx, cz, r, hu - 1, 5, hv - 1, web);
            }
            case 1 -> {
                local(level, box, cx, cz, r, -hu + 1, 2, -hv + 1, Blocks.f_50094_.m_49966_());
                local(level, box, cx, cz, r, 0, 2, -hv + 1, Blocks.f_50323_.m_49966_());
                local(level, box, cx, cz, r, hu - 1, 2, -hv + 1, Blocks.f_50620_.m_49966_());
                localLoot(level, box, random, cx, cz, r, hu - 1, 2, hv - 1, barrel, LOOT_BARREL);
                localLoot(level, box, random, cx, cz, r, -hu + 1, 2, hv - 1, chest, LOOT_CHEST);
                local(level, box, cx, cz, r, hu - 1, 5, -hv + 1, web);
            }
            case 2 -> {
                // Four barrels at u -3, -1, 1 and 3 along the back row; these fit inside the walls
                // only when hu is 4, the width-9 house that has this kind.
                for (int u = -3; u <= 3; u += 2) {
                    localLoot(level, box, random, cx, cz, r, u, 2, -hv + 1, barrel, LOOT_BARREL);
                }
                local(level, box, cx, cz, r, hu - 1, 2, hv - 1, Blocks.f_50335_.m_49966_());
                local(level, box, cx, cz, r, hu - 1, 2, hv - 2, Blocks.f_50335_.m_49966_());
                localLoot(level, box, random, cx, cz, r, -hu + 1, 2, hv - 1, chest, LOOT_CHEST);
                local(level, box, cx, cz, r, -hu + 1, 5, -hv + 1, web);
            }
            case 3 -> {
                // A two-high row of five blocks at u -2..2 along the back, just inside the walls
                // at u ±3.
                for (int u = -2; u <= 2; u++) {
                    local(level, box, cx, cz, r, u, 2, -hv + 1, Blocks.f_50078_.m_49966_());
                    local(level, box, cx, cz, r, u, 3, -hv + 1, Blocks.f_50078_.m_49966_());
                }
                local(level, box, cx, cz, r, -hu + 1, 2, hv - 1,
                        Blocks.f_50624_.m_49966_());
                localLoot(level, box, random, cx, cz, r, hu - 1, 2, hv - 1, chest, LOOT_CHEST);
                local(level, box, cx, cz, r, hu - 1, 5, -hv + 1, web);
                local(level, box, cx, cz, r, -hu + 1, 5, hv - 1, web);
            }
            default -> {
                // Fixed offsets sized for the 5-by-5 house (hu 2), where (-1,-1) is an interior
                // cell next to walls at ±2.
                localLoot(level, box, random, cx, cz, r, -1, 2, -1, barrel, LOOT_BARREL);
                local(level, box, cx, cz, r, 1, 5, -1, web);
            }
        }
    }

    /** small ground cover: sparse snow layers, shrubs and thistles */
    private void scatter(WorldGenLevel level, BoundingBox box, int baseY) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int lx = 0; lx <= OFF + OFF; lx++) {
            for (int lz = 0; lz <= OFF + OFF; lz++) {
                int wx = f_73383_.m_162395_() + lx;
                int wz = f_73383_.m_162398_() + lz;
                if (wx < box.m_162395_() || wx > box.m_162399_() || wz < box.m_162398_() || wz > box.m_162401_()) {
                    continue;
                }
                int x = lx - OFF;
                int z = lz - OFF;
                // Fixed limit 0.98 instead of the jittered 0.9..1.1 edge, so a few rim columns
                // inside the pan get no cover and a few just outside are still tested.
                if (!inArea(x, z, 0.98)) {
                    continue;
                }
                pos.m_122178_(wx, baseY + 2, wz);
                // Skips columns where y 2 already holds a wall, hub block, post or anything else
                // that is not air.
                if (!level.m_8055_(pos).m_60795_()) {
                    continue;
                }
                BlockPos floorPos = new BlockPos(wx, baseY + 1, wz);
                BlockState below = level.m_8055_(floorPos);
                // The floor block at baseY + 1 must also pass this state test at its own position;
                // otherwise the column stays bare.
                if (!below.m_60804_(level, floorPos)) {
                    continue;
                }

                // Uses different hash inputs than the floor pick, so cover and floor are chosen
                // separately: residues 0..25 snow layer, 26..28 shrub and 29..31 thistle (both
                // only on snow), 32..99 bare.
                int m = Math.floorMod(hash(x * 3 + 17, z * 5 + 29), 100);
                if (m < 26) { // 26% snow layer
                    // m % 2 gives 1 or 2 layers: m 10 gives one layer, m 11 gives two.
                    level.m_7731_(pos, Blocks.f_50125_.m_49966_().m_61124_(SnowLayerBlock.f_56581_, 1 + m % 2), 2);
                } else if (m < 29 && below.m_60713_(Blocks.f_50127_)) {
                    level.m_7731_(pos, ModBlocks.FROZEN_SHRUB.get().m_49966_(), 2);
                } else if (m < 32 && below.m_60713_(Blocks.f_50127_)) {
                    level.m_7731_(pos, ModBlocks.SNOW_THISTLE.get().m_49966_(), 2);
                }
                // the rest stays bare
            }
        }
    }

    /**
     * Called in every chunk pass; each mob is added only in a pass whose box holds its position,
     * and is then marked so later passes skip it.
     */
    private void spawnMobs(WorldGenLevel level, BoundingBox box) {
        for (int i = 0; i < MOBS.length; i++) {
            // Bit i tracks MOBS[i]; the seven rows use bits 0..6.
            if ((spawnedMask & (1 << i)) != 0) {
                continue;
            }
            int[] m = MOBS[i];
            BlockPos pos = worldPos(m[1], m[2], m[3]);
            // Full three-axis containment test against the current chunk box, so a mob is added in
            // the pass for the chunk that holds its block.
            if (!box.m_71051_(pos)) {
                continue;
            }
            // Kind 0 is a vanilla type; kind 1 and any other value map to the mod's two entity
            // types.
            Mob mob = switch (m[0]) {
                case 0 -> EntityType.f_20481_.m_20615_(level.m_6018_());
                case 1 -> ModEntities.FROST_WRAITH.get().m_20615_(level.m_6018_());
                default -> ModEntities.BLIZZARD_WOLF.get().m_20615_(level.m_6018_());
            };
            if (mob == null) {
                continue; // left unmarked, so a later pass may try again
            }
            // Centred on the block, with yaw i*90 mod 360: 0, 90, 180, 270, then repeating from i
            // 4.
            mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, i * 90f % 360, 0);
            mob.m_21530_();
            // Finalised with the local difficulty at its block and the STRUCTURE spawn type before
            // it is added to the level.
            mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.STRUCTURE, null, null);
            level.m_7967_(mob);
            // The updated mask is what the save method writes, so the mark outlives a reload.
            spawnedMask |= 1 << i;
        }
    }
}
