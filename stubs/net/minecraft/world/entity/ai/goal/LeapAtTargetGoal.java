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

    /** A live target 2..4 blocks away, standing on the ground, one roll in five. */
    @Override
    public boolean m_8036_() {
        if (!hasLiveTarget(mob) || !mob.m_20096_()) {
            return false;
        }
        double distSqr = mob.m_20280_(mob.m_5448_());
        return distSqr >= 4.0D && distSqr <= 16.0D && mob.m_217043_().m_188503_(5) == 0;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_20096_();
    }

    @Override
    public void m_8056_() {
        LivingEntity target = mob.m_5448_();
        Vec3 motion = mob.m_20184_();
        Vec3 toward = new Vec3(target.m_20185_() - mob.m_20185_(), 0.0D, target.m_20189_() - mob.m_20189_());
        if (toward.m_82556_() > 1.0E-7D) {
            toward = toward.m_82541_().m_82490_(0.4D).m_82520_(motion.f_82479_ * 0.2D, 0.0D, motion.f_82481_ * 0.2D);
        }
        mob.m_20256_(new Vec3(toward.f_82479_, yd, toward.f_82481_));
    }
}
