// Stand-in for Minecraft 1.20.1 (not the real game): target whoever last hurt the mob, optionally alerting mobs of its class
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.AABB;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];
    private int timestamp = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
    }

    /** A new hurt by an attacker whose class is not one the constructor lists. */
    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (attacker == null || mob.getLastHurtByMobTimestamp() == timestamp) {
            return false;
        }
        for (Class<?> ignored : toIgnoreDamage) {
            if (ignored.isAssignableFrom(attacker.getClass())) {
                return false;
            }
        }
        return canAttack(attacker);
    }

    /** Also turn nearby mobs of the same class on the attacker; classes listed here are not alerted. */
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    @Override
    public void m_8056_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        mob.m_6710_(attacker);
        this.timestamp = mob.getLastHurtByMobTimestamp();
        if (alertSameType) {
            alertOthers(attacker);
        }
    }

    protected void alertOthers(LivingEntity attacker) {
        double range = getFollowDistance();
        AABB area = mob.m_20191_().m_82377_(range, 10.0D, range);
        for (Mob other : mob.m_9236_().m_6443_(mob.getClass(), area, e -> true)) {
            // Unlike the game, allies of the attacker and tamed mobs with another owner are
            // alerted too.
            if (other == mob || other.m_5448_() != null || other == attacker) {
                continue;
            }
            if (isIgnoredForAlert(other)) {
                continue;
            }
            other.m_6710_(attacker);
        }
    }

    private boolean isIgnoredForAlert(Mob other) {
        for (Class<?> ignored : toIgnoreAlert) {
            if (other.getClass() == ignored) {
                return true;
            }
        }
        return false;
    }
}
