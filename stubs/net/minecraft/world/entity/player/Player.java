// Stand-in for Minecraft 1.20.1 (not the real game): a player (abilities, item cooldowns)
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.f_22276_)
                .add(Attributes.f_22278_)
                .add(Attributes.f_22284_)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.1D);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }

    /** A dead player stays in the level (respawning is not modelled). */
    @Override
    protected void tickDeath() {
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }
}
