// Stand-in for Minecraft 1.20.1 (not the real game): target the nearest entity of a class within follow range
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private static final int DEFAULT_RANDOM_INTERVAL = 10;

    protected final Class<T> targetType;
    protected final int randomInterval;
    @Nullable
    private final Predicate<LivingEntity> selector;
    @Nullable
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, DEFAULT_RANDOM_INTERVAL, mustSee, false, null);
    }

    /**
     * mustReach is dropped here; the game's goal passes it on so that a target must also be
     * reachable by a path.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
                                       boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    /** One roll in randomInterval, then the nearest match. */
    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0) {
            return false;
        }
        findTarget();
        return target != null;
    }

    protected void findTarget() {
        double range = getFollowDistance();
        AABB area = mob.m_20191_().m_82377_(range, 4.0D, range);
        LivingEntity nearest = null;
        double nearestDist = Double.MAX_VALUE;
        // Candidates need no line of sight here, unlike the game's targeting conditions.
        for (T candidate : mob.m_9236_().m_6443_(targetType, area, e -> true)) {
            if (!canAttack(candidate) || !withinFollowRange(candidate) || (selector != null && !selector.test(candidate))) {
                continue;
            }
            double dist = mob.m_20280_(candidate);
            if (dist < nearestDist) {
                nearestDist = dist;
                nearest = candidate;
            }
        }
        this.target = nearest;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(target);
    }
}
