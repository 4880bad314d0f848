// Stand-in for Minecraft 1.20.1 (not the real game): the six block faces, their axes and planes
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.util.RandomSource;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y),
    UP(0, 1, 0, Axis.Y),
    NORTH(0, 0, -1, Axis.Z),
    SOUTH(0, 0, 1, Axis.Z),
    WEST(-1, 0, 0, Axis.X),
    EAST(1, 0, 0, Axis.X);

    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final Axis axis;

    Direction(int stepX, int stepY, int stepZ, Axis axis) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.axis = axis;
    }

    public Axis m_122434_() {
        return axis;
    }

    public int m_122429_() {
        return stepX;
    }

    public int getStepY() {
        return stepY;
    }

    public int m_122431_() {
        return stepZ;
    }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP;
            case UP -> DOWN;
            case NORTH -> SOUTH;
            case SOUTH -> NORTH;
            case WEST -> EAST;
            case EAST -> WEST;
        };
    }

    /** Quarter turn clockwise seen from above; only horizontal directions have one. */
    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("No quarter turn for " + this);
        };
    }

    public enum Axis {
        X,
        Y,
        Z
    }

    public enum Plane implements Iterable<Direction> {
        /**
         * Only the horizontal plane exists here; the game also defines a vertical one holding UP
         * and DOWN.
         */
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final Direction[] faces;

        Plane(Direction... faces) {
            this.faces = faces;
        }

        public Direction m_235690_(RandomSource random) {
            return faces[random.m_188503_(faces.length)];
        }

        @Override
        public Iterator<Direction> iterator() {
            return Arrays.asList(faces).iterator();
        }
    }
}
