// Stand-in for Minecraft 1.20.1 (not the real game): leap at a close target
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LeapAtTargetGoal extends Goal {
    private final Mob mob;
    private final float yd;

    public LeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    /** On the ground, with a live target out of melee reach but within 4 blocks. */
    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return hasLiveTarget(mob) && mob.m_20096_() && !inReach(mob, target) && mob.m_20270_(target) <= 4.0F;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_20096_();
    }

    /** Upward motion yd and a push of yd toward the target. */
    @Override
    public void m_8056_() {
        LivingEntity target = mob.m_5448_();
        Vec3 toward = new Vec3(target.m_20185_() - mob.m_20185_(), 0.0D, target.m_20189_() - mob.m_20189_());
        if (toward.m_82556_() > 0.0D) {
            // Scaled to yd here; the game uses 0.4 plus a fifth of current motion.
            toward = toward.m_82541_().m_82490_(yd);
        }
        mob.m_20256_(new Vec3(toward.f_82479_, yd, toward.f_82481_));
    }
}
