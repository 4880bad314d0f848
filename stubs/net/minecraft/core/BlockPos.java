// Stand-in for Minecraft 1.20.1 (not the real game): block position and its mutable form
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        // Always builds a new position, even for a zero shift, where the game returns this same
        // object; only identity checks can tell.
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }

    public BlockPos m_7494_() {
        return m_6630_(1);
    }

    public BlockPos m_6630_(int n) {
        return m_7918_(0, n, 0);
    }

    public BlockPos m_7495_() {
        return m_6625_(1);
    }

    public BlockPos m_6625_(int n) {
        return m_7918_(0, -n, 0);
    }

    public BlockPos m_121945_(Direction dir) {
        return m_5484_(dir, 1);
    }

    public BlockPos m_5484_(Direction dir, int n) {
        return m_7918_(dir.m_122429_() * n, dir.getStepY() * n, dir.m_122431_() * n);
    }

    public BlockPos m_7949_() {
        return this;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            this(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public MutableBlockPos m_122178_(int x, int y, int z) {
            setCoords(x, y, z);
            return this;
        }

        public MutableBlockPos m_122173_(Direction dir) {
            return m_122178_(m_123341_() + dir.m_122429_(), m_123342_() + dir.getStepY(), m_123343_() + dir.m_122431_());
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(m_123341_(), m_123342_(), m_123343_());
        }
    }
}
