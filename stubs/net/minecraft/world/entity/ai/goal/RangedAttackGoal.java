// Stand-in for Minecraft 1.20.1 (not the real game): fire at the target every interval within a radius (no movement)
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private final int attackInterval;
    private final float attackRadius;
    private int attackTime;

    public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackInterval, float attackRadius) {
        if (!(rangedAttackMob instanceof Mob mob)) {
            throw new IllegalArgumentException("A ranged attacker must be a mob");
        }
        this.mob = mob;
        this.rangedAttackMob = rangedAttackMob;
        this.attackInterval = attackInterval;
        this.attackRadius = attackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return hasLiveTarget(mob);
    }

    @Override
    public void m_8056_() {
        attackTime = attackInterval;
    }

    @Override
    public void m_8041_() {
        attackTime = attackInterval;
    }

    /** Power grows with distance: distance / radius, kept within 0.1..1. */
    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) {
            return;
        }
        if (attackTime > 0) {
            attackTime--;
        }
        double distance = Math.sqrt(mob.m_20280_(target));
        // Fires without checking line of sight, unlike the game's goal, which needs the target
        // seen and sets the next delay from the distance instead of a fixed interval.
        if (attackTime <= 0 && distance <= attackRadius) {
            float power = (float) Math.max(0.1D, Math.min(1.0D, distance / attackRadius));
            rangedAttackMob.m_6504_(target, power);
            attackTime = attackInterval;
        }
    }
}
