/*
 * Builds a walled ice citadel around a centre column, one chunk's slice at a time. The constructor
 * fixes a 39×39×16 box, and every height used later is an offset from the box's base, read as
 * floor. Each placement call walks the local columns from -19 to +19 and keeps only those inside
 * the chunk box it was handed. It sorts each kept column by its distance from the centre into
 * approach path, wall ring, courtyard, pillar or keep. The boss is added by at most one call, and
 * the bossSpawned flag is saved with the piece and read back by the tag constructor.
 */
package com.jaltafen.worldgen;

import com.jaltafen.entity.IceGiantEntity;
import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

/**
 * A fixed-size circular fortress ringed by glacial-brick walls, with eight crystal-banded
 * pillars and the Ice Giant on a dais in the inner keep. Every block is hand-placed in code;
 * the boss is spawned once, by the chunk that contains the keep's centre.
 */
public class IceGiantCitadelPiece extends StructurePiece {

    /** Radius of the walled perimeter ring. */
    public static final int RADIUS = 17;
    /**
     * OFF is two more than RADIUS, so the approach cells at z 18 and 19 still fall inside the box;
     * the box width is 2·19+1 = 39.
     */
    private static final int OFF = 19; // local space runs -OFF..+OFF around the centre
    /**
     * The box spans floor..floor+15, and floor+15 is exactly the highest layer cleared to air.
     */
    private static final int HEIGHT = 16;
    /**
     * Wall cells rise to floor+11, or to floor+12 on alternate cells for the crenellation; pillars
     * stop at floor+11.
     */
    private static final int WALL_TOP = 11;
    /** The eight pillars, in a ring inside the wall. */
    private static final int[][] PILLARS = new int[8][2];
    static {
        // Angles start at 22.5° and step by 45°, so no pillar lies on an axis; for k=0, 11·cos
        // 22.5° ≈ 10.16 and 11·sin 22.5° ≈ 4.21 round to (10, 4).
        for (int k = 0; k < 8; k++) {
            double a = k * Math.PI / 4d + Math.PI / 8d;
            PILLARS[k][0] = (int) Math.round(11 * Math.cos(a));
            PILLARS[k][1] = (int) Math.round(11 * Math.sin(a));
        }
    }

    /**
     * Once true, no later call adds another giant; it is persisted so the flag outlives a reload
     * of the piece.
     */
    private boolean bossSpawned;

    /**
     * genDepth is 0; the box spans centre±19 horizontally and surfaceY-2 to surfaceY+13
     * vertically.
     */
    public IceGiantCitadelPiece(int centerX, int surfaceY, int centerZ) {
        super(ModStructures.ICE_GIANT_CITADEL_PIECE.get(), 0,
                new BoundingBox(centerX - OFF, surfaceY - 2, centerZ - OFF,
                        centerX + OFF, surfaceY - 2 + HEIGHT - 1, centerZ + OFF));
    }

    /**
     * Reload path taken through the registered piece type: the superclass restores the base state
     * from the tag, then the flag is read.
     */
    public IceGiantCitadelPiece(CompoundTag tag) {
        super(ModStructures.ICE_GIANT_CITADEL_PIECE.get(), tag);
        this.bossSpawned = tag.m_128471_("BossSpawned");
    }

    @Override
    protected void m_183620_(StructurePieceSerializationContext ctx, CompoundTag tag) {
        // The key must match the one read in the tag constructor, or the flag comes back false
        // after a reload.
        tag.m_128379_("BossSpawned", this.bossSpawned);
    }

    /**
     * Deterministic per-column noise from multiply and xor-shift mixing; int multiplication wraps
     * on overflow, so results can be negative and callers use floorMod.
     */
    private static int hash(int x, int z) {
        int h = x * 374761393 + z * 668265263;
        h = (h ^ (h >>> 13)) * 1274126177;
        return h ^ (h >>> 16);
    }

    /**
     * Each pillar is a 2×2 footprint whose lowest corner is the table entry, so (10, 4) covers x
     * 10..11 and z 4..5.
     */
    private static boolean isPillar(int x, int z) {
        for (int[] p : PILLARS) {
            int dx = x - p[0];
            int dz = z - p[1];
            if (dx >= 0 && dx <= 1 && dz >= 0 && dz <= 1) {
                return true;
            }
        }
        return false;
    }

    /** Fills the column downward through air, fluids and non-solid blocks, so the floor rests on a foundation. */
    private static void fillDown(WorldGenLevel level, int x, int y, int z, BlockState state) {
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos(x, y, z);
        // The loop starts at y itself, writes at most 80 blocks, and stops one above the level's
        // lower bound; the first block that fails the test ends it, so existing ground is left in
        // place.
        for (int guard = 0; m.m_123342_() > level.m_141937_() + 1 && guard++ < 80; m.m_122173_(Direction.DOWN)) {
            BlockState s = level.m_8055_(m);
            boolean replaceable = s.m_60795_() || !s.m_60819_().m_76178_()
                    || s.m_60812_(level, m).m_83281_();
            if (!replaceable) {
                return;
            }
            level.m_7731_(m, state, 2);
        }
    }

    @Override
    public void m_213694_(WorldGenLevel level, StructureManager structureManager,
                            ChunkGenerator generator, RandomSource random,
                            BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot) {
        BlockState bricks = ModBlocks.GLACIAL_BRICKS.get().m_49966_();
        BlockState crystal = ModBlocks.GLACIAL_CRYSTAL.get().m_49966_();
        BlockState stone = ModBlocks.GLACIAL_STONE.get().m_49966_();
        BlockState packed = Blocks.f_50354_.m_49966_();
        BlockState blue = Blocks.f_50568_.m_49966_();
        BlockState air = Blocks.f_50016_.m_49966_();
        // Floor blocks go at floor+1; walls, keep and pillars start at floor+2.
        int floor = this.f_73383_.m_162396_();

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int mx = 0; mx <= OFF * 2; mx++) {
            for (int mz = 0; mz <= OFF * 2; mz++) {
                int wx = this.f_73383_.m_162395_() + mx;
                int wz = this.f_73383_.m_162398_() + mz;
                // A call receives only one chunk's box and writes only inside it, so the citadel
                // appears column by column as each intersecting chunk is generated.
                if (wx < chunkBox.m_162395_() || wx > chunkBox.m_162399_()
                        || wz < chunkBox.m_162398_() || wz > chunkBox.m_162401_()) {
                    continue;
                }
                int x = mx - OFF;
                int z = mz - OFF;
                // d sorts the column: ≤3.3 dais, ≤5.5 keep step, 8.5–9.5 ice ring, >15.5 wall, and
                // >17.5 outside unless on the approach.
                double d = Math.sqrt((double) x * x + (double) z * z);
                boolean gate = z > 0 && Math.abs(x) <= 2;                    // south-facing entrance
                // The approach is the |x| ≤ 2 strip south of the wall: x=0, z=18 gives d=18 and is
                // approach, while x=2, z=17 gives d≈17.12 and stays wall.
                boolean approach = z > 0 && Math.abs(x) <= 2 && z <= OFF && d > 17.5; // path outside the gate
                if (d > 17.5 && !approach) {
                    continue;
                }

                int h = hash(x, z);
                // The foundation goes first, so the floor block placed next rests on stone all the
                // way down to solid ground.
                fillDown(level, wx, floor, wz, stone);

                // ---- floor ----
                BlockState f;
                if (approach) {
                    f = packed;                          // glacial approach path
                } else if (d <= 3.3) {
                    f = blue;                            // under the keep's dais
                } else if (d >= 8.5 && d <= 9.5) {
                    f = blue;                            // blue-ice ring in the courtyard
                } else if (Math.floorMod(h, 9) == 0) {
                    f = blue;                            // irregular frost in the courtyard
                } else {
                    // The low bit of x^z equals the parity of x+z, so (1, 0) gets packed ice and
                    // (1, 1) gets bricks.
                    f = ((x ^ z) & 1) == 0 ? bricks : packed;
                }
                pos.m_122178_(wx, floor + 1, wz);
                level.m_7731_(pos, f, 2);

                // ---- clear the space above the floor ----
                int clearTop = approach ? 6 : 15;
                for (int y = 2; y <= clearTop; y++) {
                    pos.m_122178_(wx, floor + y, wz);
                    level.m_7731_(pos, air, 2);
                }
                if (approach) {
                    // Approach cells get only a floor and headroom, with no wall or gate blocks.
                    continue;
                }

                // The wall band is 15.5 < d ≤ 17.5. Gate cells in it leave y 2..7 open, which
                // gives an opening 5 blocks wide and 6 high.
                if (d > 15.5) {
                    // ---- wall ring: stepped top, crystal seams, blue-ice highlights ----
                    int top = WALL_TOP + (((x + z) & 1) == 0 ? 1 : 0);  // staggered crenellation
                    for (int y = 2; y <= top; y++) {
                        if (gate && y <= 7) {
                            continue;                    // open the gate archway
                        }
                        BlockState s;
                        if (y == 8 && Math.floorMod(x + z, 5) == 0) {
                            s = crystal;                 // glowing frost seams
                        } else if (Math.floorMod(hash(x + y, z - y), 8) == 0) {
                            s = blue;
                        } else {
                            s = bricks;
                        }
                        pos.m_122178_(wx, floor + y, wz);
                        level.m_7731_(pos, s, 2);
                    }
                    continue;
                }

                // The keep test and the pillar test are independent, so a column may take both.
                if (d <= 5.5) {
                    // the inner keep: a low glacial step up to an exposed blue-ice dais
                    pos.m_122178_(wx, floor + 2, wz);
                    level.m_7731_(pos, bricks, 2);
                    if (d <= 3.3) {
                        pos.m_122178_(wx, floor + 3, wz);
                        level.m_7731_(pos, blue, 2);
                    }
                }
                // Pillar columns get a crystal band at y 5..7 and a blue-ice cap at WALL_TOP.
                if (isPillar(x, z)) {
                    for (int y = 2; y <= WALL_TOP; y++) {
                        BlockState s = (y >= 5 && y <= 7) ? crystal
                                : (y == WALL_TOP ? blue : bricks);
                        pos.m_122178_(wx, floor + y, wz);
                        level.m_7731_(pos, s, 2);
                    }
                }
            }
        }

        // ---- boss: one Ice Giant on the dais, spawned by the chunk containing the keep's centre ----
        if (!bossSpawned) {
            // The centre column is the box corner plus OFF, at floor+4, one above the dais block
            // at floor+3.
            BlockPos spawn = new BlockPos(this.f_73383_.m_162395_() + OFF, floor + 4,
                    this.f_73383_.m_162398_() + OFF);
            // Only the chunk whose box contains the centre adds the giant, so calls for the
            // neighbouring chunks never duplicate it.
            if (chunkBox.m_71051_(spawn)) {
                IceGiantEntity giant = ModEntities.ICE_GIANT.get().m_20615_(level.m_6018_());
                if (giant != null) {
                    // Adding 0.5 centres the giant on the block; yaw and pitch are zero.
                    giant.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0f, 0f);
                    giant.m_21530_();
                    giant.m_6518_(level, level.m_6436_(spawn), MobSpawnType.STRUCTURE, null, null);
                    level.m_7967_(giant);
                    // The flag is set only after the entity has been added to the level.
                    this.bossSpawned = true;
                }
            }
        }
    }
}
