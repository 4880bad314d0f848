/*
 * A hostile Monster subclass: two static methods supply its attribute builder and a spawn
 * predicate, and the instance overrides add its goals, apply an effect after each successful melee
 * hit and choose its sounds. Spawning passes only when both Monster.m_219019_ and
 * CaveSpawnLimiter.allow agree. The sounds come from ModSounds entries, resolved through get() on
 * every call.
 */
package com.jaltafen.entity;

import com.jaltafen.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
 * Tough, cold-resistant brute that slows its target with each strike.
 */
public class GlacierBruteEntity extends Monster {

    public GlacierBruteEntity(EntityType<? extends GlacierBruteEntity> type, Level level) {
        super(type, level);
        // Assigned after the superclass constructor returns; the worm and the boss in this package
        // give the same inherited field 8 and 150.
        this.f_21364_ = 20;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Seven m_22268_ entries are added on top of the Monster base builder. Compared with the
        // worm's builder, this one adds f_22282_ at 1.0 and raises each of the other six values,
        // for example f_22276_ at 80 against 22.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 80.0D)
                .m_22268_(Attributes.f_22281_, 9.0D)
                .m_22268_(Attributes.f_22282_, 1.0D)
                .m_22268_(Attributes.f_22284_, 6.0D)
                .m_22268_(Attributes.f_22278_, 0.6D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 28.0D);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win in these selectors, so FloatGoal outranks melee, which outranks
        // wandering and looking. On the target side, retaliating through HurtByTargetGoal comes
        // before picking the nearest Player, and the true flag requires that player to be visible.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, false));
        f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static boolean checkSpawnRules(EntityType<GlacierBruteEntity> type, ServerLevelAccessor level,
                                          MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Because && short-circuits, CaveSpawnLimiter.allow and any use of random inside it run
        // only after the base Monster check has passed. The values 4, 1 and 64 are passed straight
        // through.
        return Monster.m_219019_(type, level, reason, pos, random)
                && CaveSpawnLimiter.allow(level, pos, random, GlacierBruteEntity.class, 4, 1, 64);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The effect depends on the superclass result, so a miss or a non-living target gets
        // nothing, and the same boolean is returned unchanged.
        boolean hit = super.m_7327_(target);
        if (hit && target instanceof LivingEntity living) {
            // Lasts 60 ticks, which is three seconds at 20 ticks per second, at amplifier 2 (shown
            // as level III); this entity is recorded as the effect's source.
            living.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 2), this);
        }
        return hit;
    }

    /**
     * Returns a constant false; the worm and the giant override this the same way.
     */
    @Override
    public boolean m_142079_() {
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.GLACIER_BRUTE_AMBIENT.get();
    }

    /**
     * The DamageSource is ignored, so every kind of damage plays the same hurt sound.
     */
    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.GLACIER_BRUTE_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.GLACIER_BRUTE_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Ignores pos and state and passes 0.25 and 0.8 as the two float arguments; the worm
        // passes 0.15 in the first slot.
        this.m_5496_(ModSounds.GLACIER_BRUTE_STEP.get(), 0.25F, 0.8F);
    }
}
