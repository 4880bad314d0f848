// Stand-in for Minecraft 1.20.1 (not the real game): flee after being hurt (movement inert; the goal runs while the mob is hurt)
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    /** Panics while the mob was hurt recently, by anything. */
    @Override
    public boolean m_8036_() {
        // The game also panics when burning.
        return mob.wasHurtRecently();
    }
}
