/*
 * Defines a hostile ground hunter whose goals let it leap, chase and bite. Its target selector
 * takes attackers first, then players, then musk oxen or frost stags. Natural spawns defer
 * entirely to Monster.m_219019_. A landed melee hit adds a freeze and a short effect to living
 * victims.
 */
package com.jaltafen.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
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
 * Fast pack hunter that freezes targets on hit and also hunts musk oxen and frost stags.
 */
public class BlizzardWolfEntity extends Monster {
   public BlizzardWolfEntity(EntityType<? extends BlizzardWolfEntity> type, Level level) {
      super(type, level);
      this.f_21364_ = 8;
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Monster.m_33035_().m_22268_(Attributes.f_22276_, 28.0D).m_22268_(Attributes.f_22279_, 0.34D).m_22268_(Attributes.f_22281_, 5.0D).m_22268_(Attributes.f_22284_, 2.0D).m_22268_(Attributes.f_22277_, 32.0D);
   }

   @Override
   protected void m_8099_() {
      this.f_21345_.m_25352_(0, new FloatGoal(this));
      this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.4F));
      this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, true));
      this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.9D));
      this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 10.0F));
      this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
      // m_26044_ is applied to the HurtByTargetGoal before it is registered, and priority 1 lets
      // retaliation outrank both hunting goals.
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
      // 40 is the randomInterval argument, mustSee is true and mustReach is false. The predicate
      // limits prey to MuskOxEntity and FrostStagEntity, and the player goal at priority 2 is
      // preferred over this one.
      this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 40, true, false,
         target -> target instanceof MuskOxEntity || target instanceof FrostStagEntity));
   }

   /**
    * Unlike the cave mobs, no CaveSpawnLimiter roll or population cap applies.
    */
   public static boolean checkSpawnRules(EntityType<BlizzardWolfEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
      return Monster.m_219019_(type, level, reason, pos, random);
   }

   @Override
   public boolean m_7327_(Entity victim) {
      // The freeze and effect apply only on a hit against a LivingEntity; the hit flag is returned
      // unchanged.
      boolean hit = super.m_7327_(victim);
      if (hit && victim instanceof LivingEntity living) {
         // Keeps a longer existing freeze; 160 ticks is eight seconds.
         living.m_146917_(Math.max(living.m_146888_(), 160));
         // 60 ticks at amplifier 0 gives three seconds of the effect, much shorter than the
         // eight-second freeze above it.
         living.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 0), this);
      }
      return hit;
   }

   @Override
   public boolean m_142079_() {
      return false;
   }

   @Override
   protected SoundEvent m_7515_() {
      return SoundEvents.f_12619_;
   }

   @Override
   protected SoundEvent m_7975_(DamageSource damageSource) {
      return SoundEvents.f_12621_;
   }

   @Override
   protected SoundEvent m_5592_() {
      return SoundEvents.f_12618_;
   }

   /**
    * Fixed values 0.15 and 0.9 are passed, ignoring pos and state.
    */
   @Override
   protected void m_7355_(BlockPos pos, BlockState state) {
      this.m_5496_(SoundEvents.f_12624_, 0.15F, 0.9F);
   }
}
