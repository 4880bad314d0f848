// Stand-in for Minecraft 1.20.1 (not the real game): melee attack the target when within reach (no chasing movement)
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    /** Ticks between two attacks. */
    private static final int ATTACK_INTERVAL = 20;

    protected final PathfinderMob mob;
    private int ticksUntilNextAttack;

    /**
     * speedModifier and followingTargetEvenIfNotSeen are ignored here; the game's goal uses them
     * for its chase speed and for keeping a target it cannot see.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return hasLiveTarget(mob);
    }

    @Override
    public void m_8056_() {
        mob.setAggressive(true);
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        mob.setAggressive(false);
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) {
            return;
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (ticksUntilNextAttack <= 0 && inReach(mob, target)) {
            ticksUntilNextAttack = ATTACK_INTERVAL;
            mob.m_6674_(InteractionHand.MAIN_HAND);
            mob.m_7327_(target);
        }
    }
}
