// Stand-in for Minecraft 1.20.1 (not the real game): base of goals that pick a mob's target
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;

    /**
     * mustSee is ignored here; the game's goal keeps it and drops a target that stays out of sight
     * too long.
     */
    protected TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    protected double getFollowDistance() {
        return mob.getAttributeValue(Attributes.f_22277_);
    }

    /** A live, non-spectating entity other than the mob. */
    protected boolean canAttack(@Nullable LivingEntity target) {
        return target != null && target != mob && target.m_6084_() && !target.m_5833_();
    }

    protected boolean withinFollowRange(LivingEntity target) {
        return mob.m_20280_(target) <= getFollowDistance() * getFollowDistance();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return canAttack(target) && withinFollowRange(target);
    }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
    }
}
