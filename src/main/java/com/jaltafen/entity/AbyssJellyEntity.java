/*
 * Defines a hostile flying mob. The constructor installs a FlyingMoveControl to match the
 * FlyingPathNavigation built in m_6037_. m_8099_ puts movement goals on f_21345_ and targeting
 * goals on f_21346_, and checkSpawnRules passes natural spawns through CaveSpawnLimiter. On a
 * landed melee hit, m_7327_ adds a freeze and a mob effect to living victims. The other overrides
 * return fixed flags or vanilla sounds.
 */
package com.jaltafen.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Flying cave monster that freezes victims and applies a timed effect on each successful melee
 * hit.
 */
public class AbyssJellyEntity extends Monster {
   /**
    * Swaps the superclass's move control for a FlyingMoveControl so steering matches the
    * FlyingPathNavigation that m_6037_ supplies.
    */
   public AbyssJellyEntity(EntityType<? extends AbyssJellyEntity> type, Level level) {
      super(type, level);
      this.f_21342_ = new FlyingMoveControl(this, 10, true);
      this.f_21364_ = 6;
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.2D).m_22268_(Attributes.f_22280_, 0.3D).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22277_, 20.0D);
   }

   protected PathNavigation m_6037_(Level level) {
      FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
      nav.m_26440_(false);
      nav.m_7008_(true);
      nav.m_26443_(true);
      return nav;
   }

   /**
    * Lower numbers win in each selector, so melee at 1 outranks wandering and looking around.
    * HurtByTargetGoal at 1 lets retaliation outrank the nearest-player search at 2.
    */
   @Override
   protected void m_8099_() {
      this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
      this.f_21345_.m_25352_(2, new WaterAvoidingRandomFlyingGoal(this, 0.6D));
      this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
      this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
   }

   /**
    * The && chain short-circuits, so peaceful difficulty, the m_60795_ test on the spawn block and
    * the sky check run before the random roll and the entity scan. Because m_45527_ must already
    * be false here, CaveSpawnLimiter never takes its early return. Each spawn therefore meets its
    * roll with spawnOneIn 2 and is refused once 4 jellies are found within radius 48.
    */
   public static boolean checkSpawnRules(EntityType<AbyssJellyEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
      return level.m_46791_() != Difficulty.PEACEFUL && level.m_8055_(pos).m_60795_() && !level.m_45527_(pos) && CaveSpawnLimiter.allow(level, pos, random, AbyssJellyEntity.class, 2, 4, 48);
   }

   @Override
   public boolean m_7327_(Entity victim) {
      // The freeze and effect are added only when the superclass reports a hit and the victim is a
      // LivingEntity; the hit flag is returned unchanged either way.
      boolean hit = super.m_7327_(victim);
      if (hit && victim instanceof LivingEntity living) {
         // Math.max keeps a longer freeze that is already running; 120 ticks is six seconds at
         // twenty ticks per second.
         living.m_146917_(Math.max(living.m_146888_(), 120));
         // The effect lasts 120 ticks at amplifier 0, with the jelly passed as its source entity.
         living.m_147207_(new MobEffectInstance(MobEffects.f_19599_, 120, 0), this);
      }
      return hit;
   }

   @Override
   public boolean m_142079_() {
      return false;
   }

   // Floating mob: fall handling is skipped entirely.
   @Override
   protected void m_7840_(double fallDistance, boolean onGround, BlockState state, BlockPos pos) {
   }

   @Override
   public boolean m_6040_() {
      return true;
   }

   @Override
   protected SoundEvent m_7515_() {
      return SoundEvents.f_144159_;
   }

   /**
    * damageSource is ignored, so every kind of damage plays the same sound.
    */
   @Override
   protected SoundEvent m_7975_(DamageSource damageSource) {
      return SoundEvents.f_144161_;
   }

   @Override
   protected SoundEvent m_5592_() {
      return SoundEvents.f_144160_;
   }
}
