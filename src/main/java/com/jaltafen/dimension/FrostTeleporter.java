/*
 * Chooses where an entity arrives in the destination level: it reuses a frost portal found near
 * the matching column, or else builds a new framed portal there. getPortalInfo fixes the column
 * from the entity's floored x and z and picks a height from the heightmap, then calls findExisting
 * and falls back to build. arrivalNear turns a found portal block into a standing spot beside the
 * portal.
 */
package com.jaltafen.dimension;

import com.jaltafen.block.FrostPortalBlock;
import com.jaltafen.registry.ModBlocks;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public class FrostTeleporter implements ITeleporter {

    /**
     * Holds no fields, so one shared instance serves every teleport.
     */
    public static final FrostTeleporter INSTANCE = new FrostTeleporter();

    @Override
    public PortalInfo getPortalInfo(Entity entity, ServerLevel dest,
                                    Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        int x = Mth.m_14107_(entity.m_20185_());
        int z = Mth.m_14107_(entity.m_20189_());
        dest.m_6325_(x >> 4, z >> 4); // make sure the column is available before reading heightmaps
        int y = dest.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        // The height is kept at least 3 above the first bound read from dest and at least 8 below
        // the second. build writes from one block below y to four above it, so this leaves it
        // room.
        y = Mth.m_14045_(y, dest.m_141937_() + 3, dest.m_151558_() - 8);

        Vec3 arrival = findExisting(dest, x, y, z);
        if (arrival == null) {
            arrival = build(dest, new BlockPos(x, y, z));
        }
        // Both lookup paths return a position, so a PortalInfo is always produced; findExisting is
        // tried first, so repeated trips reuse one portal.
        return new PortalInfo(arrival, Vec3.f_82478_, entity.m_146908_(), entity.m_146909_());
    }

    @Nullable
    private static Vec3 findExisting(ServerLevel level, int x, int y, int z) {
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        // Scans 17 by 17 columns over 17 heights, 4913 cells, from the lowest layer up, in dy,
        // then dx, then dz order, and returns at the first portal block met.
        for (int dy = -6; dy <= 10; dy++) {
            for (int dx = -8; dx <= 8; dx++) {
                for (int dz = -8; dz <= 8; dz++) {
                    m.m_122178_(x + dx, y + dy, z + dz);
                    if (level.m_8055_(m).m_60713_(ModBlocks.FROST_PORTAL.get())) {
                        return arrivalNear(level, m.m_7949_());
                    }
                }
            }
        }
        return null;
    }

    private static Vec3 arrivalNear(ServerLevel level, BlockPos portalPos) {
        BlockPos pos = portalPos;
        // Walks down to the lowest portal block of that column, so the arrival spot is level with
        // the portal's bottom row.
        while (level.m_8055_(pos.m_7495_()).m_60713_(ModBlocks.FROST_PORTAL.get())) {
            pos = pos.m_7495_();
        }
        Direction.Axis axis = level.m_8055_(pos).m_61143_(FrostPortalBlock.AXIS);
        // front is perpendicular to the portal plane: an X-axis portal is tried from the south and
        // then the north, a Z-axis one from the east and then the west.
        Direction front = axis == Direction.Axis.X ? Direction.SOUTH : Direction.EAST;
        for (Direction dir : new Direction[] { front, front.m_122424_() }) {
            BlockPos c = pos.m_121945_(dir);
            BlockPos floor = c.m_7495_();
            // Requires the side cell and the one above it to pass the same state check, and the
            // floor under them to fail the shape check.
            if (level.m_8055_(c).m_60795_() && level.m_8055_(c.m_7494_()).m_60795_()
                    && !level.m_8055_(floor).m_60812_(level, floor).m_83281_()) {
                return Vec3.m_82539_(c);
            }
        }
        // When neither side qualifies, the entity is placed at the bottom portal block itself.
        return Vec3.m_82539_(pos);
    }

    /**
     * Builds around o as the lower-left portal cell: the portal fills dx 0 to 1 and dy 0 to 2 at
     * dz 0, on the X axis.
     */
    private static Vec3 build(ServerLevel level, BlockPos o) {
        BlockState frame = Blocks.f_50568_.m_49966_();
        BlockState permafrost = ModBlocks.PERMAFROST.get().m_49966_();
        BlockState air = Blocks.f_50016_.m_49966_();

        // 6×4 permafrost floor just below, cleared headroom above
        for (int dx = -2; dx <= 3; dx++) {
            // The floor is 6 by 4 at y - 1, and five layers above it are cleared, covering both
            // sides of the frame plane.
            for (int dz = -1; dz <= 2; dz++) {
                level.m_7731_(o.m_7918_(dx, -1, dz), permafrost, 3);
                for (int dy = 0; dy <= 4; dy++) {
                    level.m_7731_(o.m_7918_(dx, dy, dz), air, 3);
                }
            }
        }

        // frame around a 2×3 portal
        for (int dx = -1; dx <= 2; dx++) {
            // The bottom and top frame rows span dx -1 to 2, so they include the corners; the
            // bottom row replaces the permafrost at dz 0.
            level.m_7731_(o.m_7918_(dx, -1, 0), frame, 3);
            level.m_7731_(o.m_7918_(dx, 3, 0), frame, 3);
        }
        // Side columns at dx -1 and 2 fill dy 0 to 2, giving the 2 by 3 interior that
        // FrostPortalShape accepts as its minimum size.
        for (int dy = 0; dy <= 2; dy++) {
            level.m_7731_(o.m_7918_(-1, dy, 0), frame, 3);
            level.m_7731_(o.m_7918_(2, dy, 0), frame, 3);
        }

        // portal plane
        BlockState portal = ModBlocks.FROST_PORTAL.get().m_49966_()
                .m_61124_(FrostPortalBlock.AXIS, Direction.Axis.X);
        for (int dx = 0; dx <= 1; dx++) {
            for (int dy = 0; dy <= 2; dy++) {
                // Portal blocks go in last, after the frame is in place.
                level.m_7731_(o.m_7918_(dx, dy, 0), portal, 18);
            }
        }

        // x = o.x + 1 is the line between the two portal columns, z = o.z + 1.5 is the middle of
        // the cleared cell at dz 1 just south of the portal, and y is the layer just above the
        // permafrost floor.
        return new Vec3(o.m_123341_() + 1.0, o.m_123342_(), o.m_123343_() + 1.5);
    }
}
