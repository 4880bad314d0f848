// Stand-in for Minecraft 1.20.1 (not the real game): an arrow-like projectile (base damage, pickup rule)
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    public AbstractArrow.Pickup f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    /**
     * Starts at 0 here; the game's arrows start at 2.
     */
    private double baseDamage;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    /** Starts at the shooter's eyes; players' arrows can be picked up. */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.m_20185_(), shooter.getEyeY(), shooter.m_20189_());
        setOwner(shooter);
        if (shooter instanceof Player) {
            this.f_36705_ = AbstractArrow.Pickup.ALLOWED;
        }
    }

    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    public double getBaseDamage() {
        return baseDamage;
    }

    /** Called on the living entity the arrow hit. */
    public void doPostHurtEffects(LivingEntity target) {
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED
    }
}
