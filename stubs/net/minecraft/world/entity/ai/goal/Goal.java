// Stand-in for Minecraft 1.20.1 (not the real game): an AI goal with control flags
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public abstract class Goal {
    private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

    public abstract boolean m_8036_();

    public boolean m_8045_() {
        return this.m_8036_();
    }

    public boolean isInterruptable() {
        return true;
    }

    public void m_8056_() {
    }

    public void m_8041_() {
    }

    public void m_8037_() {
    }

    public void m_7021_(EnumSet<Goal.Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Goal.Flag> getFlags() {
        return flags;
    }

    /** The mob has a target and it is alive (what the attack goals start on). */
    protected static boolean hasLiveTarget(Mob mob) {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    /** Melee reach: the two bounding boxes come within one block of each other. */
    protected static boolean inReach(Mob mob, LivingEntity target) {
        return mob.m_20191_().m_82400_(1.0D).intersects(target.m_20191_());
    }

    public enum Flag {
        MOVE,
        LOOK,
        JUMP,
        TARGET
    }
}
