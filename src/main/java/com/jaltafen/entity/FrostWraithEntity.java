/*
 * Defines a hostile melee mob whose landed hits apply a mob effect and raise a value on the target
 * through m_146917_. The goals mirror FrostAxemanEntity, but HurtByTargetGoal gets no class list
 * and no chained call. Spawning needs Monster.m_219013_ and then CaveSpawnLimiter.allow, so the
 * limiter runs only for positions the monster check accepts. There is no equipment override, and
 * sounds come from ModSounds.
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

public class FrostWraithEntity extends Monster {
    public FrostWraithEntity(EntityType<? extends FrostWraithEntity> type, Level level) {
        super(type, level);
        // Set to 8.
        this.f_21364_ = 8;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Four attributes over Monster.m_33035_(), with f_22281_ at 5.0 against the axeman's 0.5;
        // the wraith spawns with no held item.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 26.0)
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22279_, 0.31)
                .m_22268_(Attributes.f_22277_, 32.0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Speed 1.15 with false, the same as the axeman.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.15, false));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.9));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Plain HurtByTargetGoal: no classes in the constructor and no m_26044_ call, unlike the
        // other three entity types that use this goal.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static boolean checkSpawnRules(EntityType<FrostWraithEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Uses Monster.m_219013_, not the m_219019_ check of the other two monsters; &&
        // short-circuits, so CaveSpawnLimiter.allow sees only positions that passed it, and the
        // class with 3, 2 and 48 goes straight to the limiter.
        return Monster.m_219013_(type, level, reason, pos, random)
                && CaveSpawnLimiter.allow(level, pos, random, FrostWraithEntity.class, 3, 2, 48);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The inherited attack decides success, and the boolean is returned unchanged.
        boolean hit = super.m_7327_(target);
        // Only landed hits on living targets get both effects; for m_146891_() of 20 and
        // m_146888_() of 140 the new value is max(140, 60) = 140, while m_146891_() of 120 gives
        // 160.
        if (hit && target instanceof LivingEntity living) {
            // f_19597_ for 100 ticks at amplifier 1, matching the archer's arrow and stronger than
            // the axeman's 60 ticks at amplifier 0.
            living.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 100, 1), this);
            // Adds frost buildup, never lowering what the target already has
            living.m_146917_(Math.max(living.m_146888_(), living.m_146891_() + 40));
        }
        return hit;
    }

    @Override
    public boolean m_142079_() {
        // Returns false unconditionally.
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Each sound is read from its ModSounds handle on every call.
        return ModSounds.FROST_WRAITH_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.FROST_WRAITH_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.FROST_WRAITH_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Fixed arguments 0.15F and 1.0F, ignoring pos and state.
        this.m_5496_(ModSounds.FROST_WRAITH_STEP.get(), 0.15F, 1.0F);
    }
}
