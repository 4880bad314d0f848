// Stand-in for Minecraft 1.20.1 (not the real game): wander around on land (inert: no movement here)
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The game wanders; this never runs.
        return false;
    }
}
