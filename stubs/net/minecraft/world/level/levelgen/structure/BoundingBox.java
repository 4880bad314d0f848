// Stand-in for Minecraft 1.20.1 (not the real game): integer box with inclusive min and max corners
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Vec3i;

public class BoundingBox {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    /**
     * Inverted corners are swapped without a word here; the game swaps them as well but logs an
     * error.
     */
    public BoundingBox(int x1, int y1, int z1, int x2, int y2, int z2) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public boolean m_71051_(Vec3i pos) {
        return pos.m_123341_() >= minX && pos.m_123341_() <= maxX
                && pos.m_123342_() >= minY && pos.m_123342_() <= maxY
                && pos.m_123343_() >= minZ && pos.m_123343_() <= maxZ;
    }

    public boolean intersects(BoundingBox other) {
        return maxX >= other.minX && minX <= other.maxX
                && maxY >= other.minY && minY <= other.maxY
                && maxZ >= other.minZ && minZ <= other.maxZ;
    }

    /** The smallest box holding both. */
    public BoundingBox encapsulating(BoundingBox other) {
        return new BoundingBox(Math.min(minX, other.minX), Math.min(minY, other.minY), Math.min(minZ, other.minZ),
                Math.max(maxX, other.maxX), Math.max(maxY, other.maxY), Math.max(maxZ, other.maxZ));
    }

    public int m_162395_() {
        return minX;
    }

    public int m_162396_() {
        return minY;
    }

    public int m_162398_() {
        return minZ;
    }

    public int m_162399_() {
        return maxX;
    }

    public int maxY() {
        return maxY;
    }

    public int m_162401_() {
        return maxZ;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BoundingBox b && minX == b.minX && minY == b.minY && minZ == b.minZ
                && maxX == b.maxX && maxY == b.maxY && maxZ == b.maxZ;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public String toString() {
        return "BoundingBox[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]";
    }
}
