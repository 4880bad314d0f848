/*
 * Builds a round frost outpost piece by piece inside a 31 by 31 by 24 box, one chunk at a time:
 * the per-chunk build method lays the platform, then the tower, tents, cages, a block south of the
 * tower and the camp containers, and then places mobs. Every block write goes through put or
 * putLoot, which drop any position whose x and z fall outside the box passed to that call, so each
 * call writes only its own slice. spawnedMask is the only state that changes after construction;
 * it is saved to and restored from the tag so a slot's mob is never added twice.
 */
package com.jaltafen.worldgen;

import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

/**
 * A frost outpost built block by block in code.
 *
 * <p>Layout coordinates are relative to the outpost's center column
 * (lx,lz = 15,15). Every platform column is filled downward through
 * replaceable blocks so the platform rests on the ground below it.
 *
 * <p>Mobs are spawned once per slot when the chunk holding the slot is
 * processed; a per-slot bitmask, saved with the piece, prevents respawning.
 */
public class FrostOutpostPiece extends StructurePiece {

    /**
     * Radius of the round platform in blocks; a column at offset (x,z) is built only when
     * sqrt(x*x+z*z) <= PLATFORM_RADIUS + 0.5, so (13,0) is in and (10,9), at about 13.45, is in too.
     */
    private static final int PLATFORM_RADIUS = 13;
    /**
     * The box spans 2*OFF+1 = 31 columns on each axis, so layout offset 0 lands on index 15, the
     * center column.
     */
    private static final int OFF = 15;     // center offset inside the bounding box
    /**
     * With the box bottom at surfaceY-2, the top is surfaceY+21, which is baseY+23, the highest
     * row the platform clears.
     */
    private static final int HEIGHT = 24;  // vertical span above the surface anchor

    private static final ResourceLocation LOOT_TOWER =
            new ResourceLocation("jaltafen", "chests/frost_outpost");
    private static final ResourceLocation LOOT_CAMP =
            new ResourceLocation("jaltafen", "chests/frost_outpost_camp");

    /** {type, lx, ly, lz}: 0 archer, 1 penguin, 2 axeman. */
    private static final int[][] MOBS = {
            {0, -3, 16, 2}, {0, 3, 16, 2}, {0, 0, 2, 10},
            {1, 8, 2, -7}, {1, -8, 2, -6},
            {2, -2, 2, 6}, {2, 2, 2, -5},
    };

    /**
     * Bit i is set once MOBS[i] has been added; the seven slots fit easily in an int.
     */
    private int spawnedMask;

    public FrostOutpostPiece(int centerX, int surfaceY, int centerZ) {
        super(ModStructures.FROST_OUTPOST_PIECE.get(), 0,
                new BoundingBox(centerX - OFF, surfaceY - 2, centerZ - OFF,
                        centerX + OFF, surfaceY - 2 + HEIGHT - 1, centerZ + OFF));
    }

    public FrostOutpostPiece(CompoundTag tag) {
        super(ModStructures.FROST_OUTPOST_PIECE.get(), tag);
        // Restores the saved mask so slots already spawned before saving stay skipped after
        // reload.
        this.spawnedMask = tag.m_128451_("SpawnedMask");
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.m_128405_("SpawnedMask", this.spawnedMask);
    }

    /**
     * Mixes the column offsets into a fixed value with no random source, so the same column gets
     * the same floor block in every chunk call and every regeneration.
     */
    private static int hash(int x, int z) {
        int h = x * 374761393 + z * 668265263;
        h = (h ^ (h >>> 13)) * 1274126177;
        return h ^ (h >>> 16);
    }

    /** Fill a column downward through replaceable blocks, stopping at solid ground. */
    private static void fillDown(WorldGenLevel level, int x, int y, int z, BlockState state) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos(x, y, z);
        int guard = 0;
        // Stops at the level bound checked here or after 80 writes, whichever comes first, so a
        // column over a deep void cannot run on.
        while (p.m_123342_() > level.m_141937_() + 1 && guard++ < 80) {
            BlockState s = level.m_8055_(p);
            // Any one of these three checks marks the block replaceable; the first block failing
            // all three ends the fill and is left as it is.
            boolean replaceable = s.m_60795_() || !s.m_60819_().m_76178_()
                    || s.m_60812_(level, p).m_83281_();
            if (!replaceable) break;
            level.m_7731_(p, state, 2);
            p.m_122173_(Direction.DOWN);
        }
    }

    /**
     * lx and lz are offsets from the center column and ly counts up from the box bottom; for
     * example lx = 0 gives minX + 15, the centerX passed to the constructor.
     */
    private BlockPos worldPos(int lx, int ly, int lz) {
        return new BlockPos(f_73383_.m_162395_() + OFF + lx,
                f_73383_.m_162396_() + ly,
                f_73383_.m_162398_() + OFF + lz);
    }

    /**
     * Only x and z are compared, so a position above or below the box still passes.
     */
    private static boolean inChunk(BoundingBox box, BlockPos p) {
        return p.m_123341_() >= box.m_162395_() && p.m_123341_() <= box.m_162399_()
                && p.m_123343_() >= box.m_162398_() && p.m_123343_() <= box.m_162401_();
    }

    /**
     * Writes outside this call's box are dropped; across all chunks the box touches, every block
     * is placed once.
     */
    private void put(WorldGenLevel level, BoundingBox box, int lx, int ly, int lz, BlockState state) {
        BlockPos p = worldPos(lx, ly, lz);
        if (inChunk(box, p)) level.m_7731_(p, state, 2);
    }

    /**
     * The loot table is attached only when the container itself was placed in this call, so a
     * chest is never tagged where nothing was written.
     */
    private void putLoot(WorldGenLevel level, BoundingBox box, RandomSource random,
                         int lx, int ly, int lz, BlockState state, ResourceLocation loot) {
        BlockPos p = worldPos(lx, ly, lz);
        if (inChunk(box, p)) {
            level.m_7731_(p, state, 2);
            RandomizableContainerBlockEntity.m_222766_(level, random, p, loot);
        }
    }

    /**
     * Runs once for each chunk box the piece overlaps; the order matters because the platform
     * clears air first and later steps write over it.
     */
    @Override
    public void m_213694_(final WorldGenLevel level, final StructureManager structureManager,
                          final ChunkGenerator generator, final RandomSource random,
                          final BoundingBox box, final ChunkPos chunkPos, final BlockPos pivot) {
        BlockState stone = ModBlocks.GLACIAL_STONE.get().m_49966_();
        BlockState bricks = ModBlocks.GLACIAL_BRICKS.get().m_49966_();
        BlockState permafrost = ModBlocks.PERMAFROST.get().m_49966_();
        BlockState snow = Blocks.f_50127_.m_49966_();
        BlockState packed = Blocks.f_50354_.m_49966_();
        BlockState air = Blocks.f_50016_.m_49966_();
        int baseY = f_73383_.m_162396_();
        BlockPos.MutableBlockPos mp = new BlockPos.MutableBlockPos();

        // 1) Round platform: each column inside this chunk is filled down to
        //    solid ground, then floored.
        for (int lx = 0; lx <= 2 * OFF; lx++) {
            for (int lz = 0; lz <= 2 * OFF; lz++) {
                // Loops over all 31 by 31 columns and keeps only those inside this call's box.
                int wx = f_73383_.m_162395_() + lx;
                int wz = f_73383_.m_162398_() + lz;
                if (wx < box.m_162395_() || wx > box.m_162399_()
                        || wz < box.m_162398_() || wz > box.m_162401_()) continue;
                int x = lx - OFF, z = lz - OFF;
                double d = Math.sqrt(x * x + z * z);
                // Columns beyond 13.5 blocks from the center are skipped, which gives the round
                // edge.
                if (d > PLATFORM_RADIUS + 0.5) continue;
                int h = hash(x, z);
                // The stone fill begins at baseY, the row just under the floor, and goes down to
                // the first solid block.
                fillDown(level, wx, baseY, wz, stone);
                BlockState floor;
                // The 9 by 9 center under the tower is bricks; floorMod keeps m in 0..11 even for
                // a negative hash, giving snow for 0..6, permafrost for 7..9 and packed for
                // 10..11.
                if (Math.abs(x) <= 4 && Math.abs(z) <= 4) {
                    floor = bricks;
                } else {
                    int m = Math.floorMod(h, 12);
                    floor = m < 7 ? snow : m < 10 ? permafrost : packed;
                }
                level.m_7731_(mp.m_122178_(wx, baseY + 1, wz), floor, 2);
                // Clear the space above the floor, higher around the tower.
                boolean nearTower = Math.abs(x) <= 6 && Math.abs(z) <= 6;
                // Near the tower the clearing reaches baseY+23, the box's top row; elsewhere it
                // stops at baseY+9.
                int clearTop = nearTower ? 23 : 9;
                for (int y = 2; y <= clearTop; y++) {
                    level.m_7731_(mp.m_122178_(wx, baseY + y, wz), air, 2);
                }
            }
        }

        // 2) Archer tower at the center.
        buildTower(level, box, random);

        // 3) Two tents.
        buildTent(level, box, random, -7, 6, true);
        // The first tent runs along x and the second along z, so their closed ends face different
        // ways.
        buildTent(level, box, random, 6, 7, false);

        // 4) Glacial cages holding penguins.
        buildCage(level, box, -8, -6);
        // These centers match the two penguin slots in MOBS, which sit at ly 2 inside the hollow
        // cells.
        buildCage(level, box, 8, -7);

        // 5) Single block south of the tower.
        put(level, box, 0, 2, 8, Blocks.f_50683_.m_49966_());

        // 6) Camp loot containers (tower gets its own below).
        putLoot(level, box, random, -5, 2, -2, Blocks.f_50618_.m_49966_(), LOOT_CAMP);
        putLoot(level, box, random, 5, 2, -2, Blocks.f_50618_.m_49966_(), LOOT_CAMP);

        // Placed last so mobs land after the blocks around them are written in this call.
        spawnMobs(level, box);
    }

    private void buildTower(WorldGenLevel level, BoundingBox box, RandomSource random) {
        BlockState bricks = ModBlocks.GLACIAL_BRICKS.get().m_49966_();
        BlockState planks = ModBlocks.FROSTWOOD_PLANKS.get().m_49966_();
        BlockState log = ModBlocks.FROSTWOOD_LOG.get().m_49966_();
        BlockState crystal = ModBlocks.GLACIAL_CRYSTAL.get().m_49966_();
        BlockState air = Blocks.f_50016_.m_49966_();
        BlockState ladder = Blocks.f_50155_.m_49966_().m_61124_(LadderBlock.f_54337_, Direction.SOUTH);

        // Walls Y2..14, door at front (z=3) centre, windows above the floor.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                boolean wall = Math.abs(x) == 3 || Math.abs(z) == 3;
                boolean corner = Math.abs(x) == 3 && Math.abs(z) == 3;
                for (int y = 2; y <= 14; y++) {
                    if (!wall) { put(level, box, x, y, z, air); continue; }
                    BlockState s = corner ? log : (y <= 6 ? bricks : planks);
                    boolean window = !corner && y >= 10 && y <= 11 && (x == 0 || z == 0);
                    boolean door = z == 3 && x == 0 && y <= 3;
                    if (window || door) s = air;
                    put(level, box, x, y, z, s);
                }
            }
        }
        // First floor with a stairwell hole.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                // This hole at (0,-2) lets the ladder column pass through the first floor.
                if (x == 0 && z == -2) continue;
                put(level, box, x, 8, z, planks);
            }
        }
        // Ladder up to the top platform, which has a crenellated rim,
        // corner posts and a roof.
        for (int y = 2; y <= 15; y++) put(level, box, 0, y, -2, ladder);
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                if (x != 0 || z != -2) put(level, box, x, 15, z, planks);
                // Only the ring at distance 5 gets a rim: the four corners get posts from ly 16 to
                // 19 and other rim cells get a plank where x+z is even; for example (5,-3) sums to
                // 2 and gets one, while (5,-4) sums to 1 and stays open.
                if (Math.max(Math.abs(x), Math.abs(z)) == 5) {
                    boolean post = Math.abs(x) == 5 && Math.abs(z) == 5;
                    if (post) {
                        for (int y = 16; y <= 19; y++) put(level, box, x, y, z, log);
                    } else if (((x + z) & 1) == 0) {
                        put(level, box, x, 16, z, planks);
                    }
                }
                // The roof at ly 20 sits on the corner posts, which end at ly 19.
                put(level, box, x, 20, z, planks);
            }
        }
        // Crystals at the corners just under the roof.
        for (int x = -4; x <= 4; x += 8) {
            for (int z = -4; z <= 4; z += 8) {
                put(level, box, x, 19, z, crystal);
            }
        }

        // Two chests on the top platform.
        BlockState chest = Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.SOUTH);
        putLoot(level, box, random, -4, 16, -4, chest, LOOT_TOWER);
        putLoot(level, box, random, 4, 16, -4, chest, LOOT_TOWER);
    }

    private void buildTent(WorldGenLevel level, BoundingBox box, RandomSource random,
                           int cx, int cz, boolean alongX) {
        BlockState white = Blocks.f_50041_.m_49966_();
        BlockState blue = Blocks.f_50097_.m_49966_();
        // 5 long x 5 wide ridged canopy, closed at one end.
        for (int u = -2; u <= 2; u++) {
            for (int v = -2; v <= 2; v++) {
                // Across the tent v = -2..2 gives ridge heights 2, 3, 4, 3, 2.
                int profile = 2 - Math.abs(v); // 0..2
                int x, z;
                if (alongX) { x = cx + u; z = cz + v; } else { x = cx + v; z = cz + u; }
                // Stripes alternate by u parity: u = -2, 0, 2 are white and -1, 1 are blue; the
                // bitwise test also works for negative u.
                BlockState wool = ((u & 1) == 0) ? white : blue;
                // Only the u = -2 end is filled from ly 2 up to the ridge, which closes that end;
                // other rows get a single roof block.
                int fromY = u == -2 ? 2 : 2 + profile;
                for (int y = fromY; y <= 2 + profile; y++) {
                    put(level, box, x, y, z, wool);
                }
            }
        }
        // Loot container inside the tent, one block from the center toward
        // the closed end.
        int bx = alongX ? cx - 1 : cx, bz = alongX ? cz : cz - 1;
        putLoot(level, box, random, bx, 2, bz, Blocks.f_50618_.m_49966_(), LOOT_CAMP);
    }

    private void buildCage(WorldGenLevel level, BoundingBox box, int cx, int cz) {
        BlockState crystal = ModBlocks.GLACIAL_CRYSTAL.get().m_49966_();
        BlockState air = Blocks.f_50016_.m_49966_();
        // A 3 by 3 by 3 block of crystal from ly 2 to 4 whose center cell at ly 2..3 is left as
        // air.
        for (int x = cx - 1; x <= cx + 1; x++) {
            for (int z = cz - 1; z <= cz + 1; z++) {
                for (int y = 2; y <= 4; y++) {
                    boolean inside = x == cx && z == cz && y <= 3;
                    put(level, box, x, y, z, inside ? air : crystal);
                }
            }
        }
    }

    private void spawnMobs(WorldGenLevel level, BoundingBox box) {
        for (int i = 0; i < MOBS.length; i++) {
            // Slots whose bit is already set are never spawned again.
            if ((spawnedMask & (1 << i)) != 0) continue;
            int[] m = MOBS[i];
            BlockPos pos = worldPos(m[1], m[2], m[3]);
            // The bit stays clear here, so a later call whose box holds the slot can place it.
            if (!box.m_71051_(pos)) continue; // not in this chunk; retry next call
            Mob mob;
            switch (m[0]) {
                case 0 -> mob = ModEntities.FROST_ARCHER.get().m_20615_(level.m_6018_());
                case 2 -> mob = ModEntities.FROST_AXEMAN.get().m_20615_(level.m_6018_());
                default -> mob = ModEntities.FROST_PENGUIN.get().m_20615_(level.m_6018_());
            }
            // A null mob also leaves the bit clear, so the slot is tried again on a later call.
            if (mob == null) continue;
            // Adding 0.5 centers the mob in its block; the yaw cycles by index, so slot 4 gives
            // 360 % 360 = 0 again.
            mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                    i * 90.0F % 360.0F, 0.0F);
            mob.m_21530_();
            mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.STRUCTURE, null, null);
            level.m_7967_(mob);
            // Set only after the mob is added, and saved with the piece by the method above.
            spawnedMask |= 1 << i;
        }
    }
}
