// Stand-in for Minecraft 1.20.1 (not the real game): who caused a damage
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    @Nullable
    private final Entity causingEntity;

    public DamageSource(@Nullable Entity causingEntity) {
        this.causingEntity = causingEntity;
    }

    /** The entity that caused the damage (the attacker). */
    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }
}
