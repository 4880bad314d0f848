// Stand-in for Minecraft 1.20.1 (not the real game): who is asking for a block shape
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() {
        return Empty.INSTANCE;
    }

    /** The context of no particular entity. */
    final class Empty implements CollisionContext {
        private static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
