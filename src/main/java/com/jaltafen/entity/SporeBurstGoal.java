package com.jaltafen.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/** Bursts spores once when a living target is within 4 blocks and a burst is available. */
public class SporeBurstGoal extends Goal {

    private final AuroraSporelingEntity mob;

    public SporeBurstGoal(AuroraSporelingEntity mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        // The 16.0 is 4 squared, which matches the 4-block range. A missing or dead target, or no
        // burst available, blocks the goal.
        return target != null && target.m_6084_() && mob.canBurst() && mob.m_20280_(target) < 16.0D;
    }

    @Override
    public boolean m_8045_() {
        // Returning false ends the goal after it starts, so each activation causes exactly one
        // burst.
        return false;
    }

    @Override
    public void m_8056_() {
        mob.burstSpores();
    }
}
