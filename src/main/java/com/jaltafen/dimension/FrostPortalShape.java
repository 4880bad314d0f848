/*
 * Locates the portal interior next to a starting cell, records it in a Found, and lets fill turn
 * that into portal blocks. find tries the X-axis plane before the Z-axis plane; tryAxis walks down
 * to the floor, then left to the wall, then measures the width along the bottom and the height row
 * by row. Nothing is written while searching, and fill writes exactly the cells a Found describes
 * without checking them again.
 */
package com.jaltafen.dimension;

import com.jaltafen.block.FrostPortalBlock;
import com.jaltafen.registry.ModBlocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Detects and fills a frost portal frame: a vertical, fully closed rectangle of
 * frame blocks around an empty interior at least 2 wide and 3 tall and at most
 * 21 in either direction.
 */
public final class FrostPortalShape {

    private static final int MIN_WIDTH  = 2;
    private static final int MIN_HEIGHT = 3;
    private static final int MAX_SIZE   = 21;

    /**
     * bottomLeft is the lowest, leftmost interior cell; the interior spans width cells toward
     * right and height cells upward from it.
     */
    public record Found(BlockPos bottomLeft, Direction right, int width, int height, Direction.Axis axis) {}

    private FrostPortalShape() {}

    /**
     * A cell counts as open interior when either check on its state holds.
     */
    private static boolean isEmpty(BlockState state) {
        return state.m_60795_() || state.m_204336_(BlockTags.f_13076_);
    }

    private static boolean isFrame(BlockState state) {
        return state.m_60713_(Blocks.f_50568_);
    }

    @Nullable
    public static Found find(LevelAccessor level, BlockPos start) {
        // When both planes would match, the X-axis result wins, because Z is tried only after X
        // fails.
        Found found = tryAxis(level, start, Direction.Axis.X);
        if (found == null) {
            found = tryAxis(level, start, Direction.Axis.Z);
        }
        return found;
    }

    @Nullable
    private static Found tryAxis(LevelAccessor level, BlockPos start, Direction.Axis axis) {
        Direction right = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        Direction left  = right.m_122424_();
        // If the start cell is not open, it is a wall or something else, so this plane is rejected
        // at once.
        if (!isEmpty(level.m_8055_(start))) return null;

        BlockPos p = start;
        int n = 0;
        // Moves down at most 21 steps: the post-increment lets n reach 21 before the test fails.
        // The cell under the final position must then be frame.
        while (isEmpty(level.m_8055_(p.m_7495_())) && n++ < MAX_SIZE) {
            p = p.m_7495_();
        }
        if (!isFrame(level.m_8055_(p.m_7495_()))) return null;

        n = 0;
        // Slides left along the bottom row only, with the same 21-step cap, so the start may be
        // any interior cell on any row.
        while (isEmpty(level.m_8055_(p.m_121945_(left))) && n++ < MAX_SIZE) {
            p = p.m_121945_(left);
        }
        if (!isFrame(level.m_8055_(p.m_121945_(left)))) return null;

        BlockPos bottomLeft = p;
        int width = 0;
        // Counting can reach 22, one past MAX_SIZE, which the next check rejects; a width of 1 is
        // rejected too.
        while (width <= MAX_SIZE && isEmpty(level.m_8055_(bottomLeft.m_5484_(right, width)))) {
            width++;
        }
        if (width < MIN_WIDTH || width > MAX_SIZE) return null;
        if (!isFrame(level.m_8055_(bottomLeft.m_5484_(right, width)))) return null;
        // Each cell under the bottom interior row must be frame; the corners beyond either end are
        // never examined, here or in the side checks.
        for (int w = 0; w < width; w++) {
            if (!isFrame(level.m_8055_(bottomLeft.m_5484_(right, w).m_7495_()))) return null;
        }

        int height = 0;
        boolean closed = false;
        // Rows are scanned upward. An all-open row needs frame at both ends and adds to height, an
        // all-frame row closes the portal, and a mixed row rejects it. For a 2 by 3 interior, rows
        // 0 to 2 are open and row 3 is frame, which ends with height 3.
        while (height <= MAX_SIZE && !closed) {
            boolean allEmpty = true;
            boolean allFrame = true;
            for (int w = 0; w < width; w++) {
                BlockState s = level.m_8055_(bottomLeft.m_5484_(right, w).m_6630_(height));
                if (!isEmpty(s)) allEmpty = false;
                if (!isFrame(s)) allFrame = false;
            }
            if (allEmpty) {
                boolean sidesOk = isFrame(level.m_8055_(bottomLeft.m_121945_(left).m_6630_(height)))
                        && isFrame(level.m_8055_(bottomLeft.m_5484_(right, width).m_6630_(height)));
                if (!sidesOk) return null;
                height++;
            } else if (allFrame) {
                closed = true;
            } else {
                return null;
            }
        }
        // Running out of rows without meeting an all-frame row, or closing at height 0 to 2,
        // rejects the frame.
        if (!closed || height < MIN_HEIGHT) return null;

        return new Found(bottomLeft, right, width, height, axis);
    }

    /**
     * Every interior cell gets the same portal state, carrying the axis of the plane in which the
     * frame was found.
     */
    public static void fill(LevelAccessor level, Found found) {
        BlockState portal = ModBlocks.FROST_PORTAL.get().m_49966_()
                .m_61124_(FrostPortalBlock.AXIS, found.axis());
        for (int w = 0; w < found.width(); w++) {
            for (int h = 0; h < found.height(); h++) {
                level.m_7731_(found.bottomLeft().m_5484_(found.right(), w).m_6630_(h), portal, 18);
            }
        }
    }
}
