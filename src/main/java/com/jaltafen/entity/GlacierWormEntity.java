/*
 * A small hostile Monster built the same way as the brute in this package, with its own attribute
 * values, spawn arguments and ModSounds entries. Instead of adding a potion effect, each
 * successful melee hit raises a per-target tick value, read with m_146888_ and written with
 * m_146917_, and never lowers it.
 */
package com.jaltafen.entity;

import com.jaltafen.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Small cold-resistant worm that freezes its target with each bite.
 */
public class GlacierWormEntity extends Monster {

    public GlacierWormEntity(EntityType<? extends GlacierWormEntity> type, Level level) {
        super(type, level);
        // Assigned after super(type, level); 8 is the lowest of the three values this package
        // gives this field.
        this.f_21364_ = 8;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Six entries; unlike the brute's builder, there is no f_22282_ line here, and every
        // shared value is smaller.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 22.0D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22284_, 2.0D)
                .m_22268_(Attributes.f_22278_, 0.3D)
                .m_22268_(Attributes.f_22279_, 0.22D)
                .m_22268_(Attributes.f_22277_, 20.0D);
    }

    @Override
    protected void m_8099_() {
        // Same goal order and arguments as the brute: floating first, then melee that stops
        // chasing a target it can't see (false), then wandering at speed 0.8 and looking at
        // players within 8 blocks.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
        f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static boolean checkSpawnRules(EntityType<GlacierWormEntity> type, ServerLevelAccessor level,
                                          MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Same shape as the brute's rule; only the three trailing numbers differ, 2, 3 and 40 here
        // against 4, 1 and 64.
        return Monster.m_219019_(type, level, reason, pos, random)
                && CaveSpawnLimiter.allow(level, pos, random, GlacierWormEntity.class, 2, 3, 40);
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        // Math.max only ever raises the value: a target already at 300 stays at 300, while one at
        // 50 jumps to 200. Nothing happens unless the superclass hit succeeded on a LivingEntity.
        if (hit && target instanceof LivingEntity living) {
            // Raise the target's frozen ticks to at least 200.
            living.m_146917_(Math.max(living.m_146888_(), 200));
        }
        return hit;
    }

    /**
     * Always false, as in the other two entities in this package.
     */
    @Override
    public boolean m_142079_() {
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.GLACIER_WORM_AMBIENT.get();
    }

    /**
     * The DamageSource is ignored, so every kind of damage plays the same hurt sound.
     */
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.GLACIER_WORM_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.GLACIER_WORM_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Quieter than the brute's step, 0.15 against 0.25 with the same 0.8; pos and state are
        // unused.
        this.m_5496_(ModSounds.GLACIER_WORM_STEP.get(), 0.15F, 0.8F);
    }
}
