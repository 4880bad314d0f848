// Stand-in for Minecraft 1.20.1 (not the real game): a block shape made of boxes
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    public VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean m_83281_() {
        for (AABB b : boxes) {
            if (b.maxX > b.minX && b.maxY > b.minY && b.maxZ > b.minZ) {
                return false;
            }
        }
        return true;
    }

    public VoxelShape m_83216_(double dx, double dy, double dz) {
        List<AABB> moved = new ArrayList<>();
        for (AABB b : boxes) {
            moved.add(b.move(dx, dy, dz));
        }
        return new VoxelShape(moved);
    }

    /**
     * Flat boxes stay listed here; in Minecraft a zero-volume box yields an empty shape.
     */
    public List<AABB> toAabbs() {
        return Collections.unmodifiableList(boxes);
    }
}
