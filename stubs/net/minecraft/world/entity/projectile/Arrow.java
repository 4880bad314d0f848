// Stand-in for Minecraft 1.20.1 (not the real game): an arrow that may carry effects
package net.minecraft.world.entity.projectile;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private final Set<MobEffectInstance> effects = new LinkedHashSet<>();

    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, LivingEntity shooter) {
        super(EntityType.ARROW, shooter, level);
    }

    public void m_36870_(MobEffectInstance effect) {
        effects.add(effect);
    }

    /** Gives the hit entity each of the arrow's effects, credited to the shooter. */
    @Override
    public void doPostHurtEffects(LivingEntity target) {
        super.doPostHurtEffects(target);
        for (MobEffectInstance effect : effects) {
            target.m_147207_(new MobEffectInstance(effect.m_19544_(), effect.m_19557_(), effect.m_19564_()), getOwner());
        }
    }
}
