// Stand-in for Minecraft 1.20.1 (not the real game): a kind of damage and who caused it
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** The entity that caused the damage (the attacker). */
    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }
}
