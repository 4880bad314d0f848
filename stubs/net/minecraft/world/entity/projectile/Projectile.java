// Stand-in for Minecraft 1.20.1 (not the real game): a projectile with an owner
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    @Nullable
    public Entity getOwner() {
        return owner;
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    /** Launches along (x, y, z) at the given speed, spread by inaccuracy; faces the flight direction. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0075D * inaccuracy;
        Vec3 motion = new Vec3(x, y, z).m_82541_()
                .m_82520_(spreadRoll() * spread, spreadRoll() * spread, spreadRoll() * spread)
                .m_82490_(velocity);
        m_20256_(motion);
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        setYRot((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * 180.0D / Math.PI));
        setXRot((float) (Math.atan2(motion.f_82480_, horizontal) * 180.0D / Math.PI));
    }

    private double spreadRoll() {
        return m_217043_().m_188500_() - m_217043_().m_188500_();
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Saving writes nothing here; the game's projectile stores its owner's UUID, and loading reads
     * it back.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }
}
