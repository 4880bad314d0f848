/*
 * Defines a hostile wall-climbing mob whose climbing state is a bit in a synched byte. m_8097_
 * registers the byte at 0, and m_8119_ copies f_19862_ into it through setClimbing whenever
 * f_46443_ is false. m_6147_ reads it back through isClimbing, alongside the WallClimberNavigation
 * from m_6037_. Spawns need both Monster.m_219019_ and CaveSpawnLimiter, and a landed melee hit
 * adds one timed effect to living victims.
 */
package com.jaltafen.entity;

import com.jaltafen.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class CrystalCrawlerEntity extends Monster {
   /**
    * Only bit 0 is read or written in this class, and setClimbing keeps the other bits as they
    * are.
    */
   private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(CrystalCrawlerEntity.class, EntityDataSerializers.f_135027_);

   public CrystalCrawlerEntity(EntityType<? extends CrystalCrawlerEntity> type, Level level) {
      super(type, level);
      this.f_21364_ = 10;
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Monster.m_33035_().m_22268_(Attributes.f_22276_, 24.0D).m_22268_(Attributes.f_22281_, 4.0D).m_22268_(Attributes.f_22284_, 3.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22277_, 24.0D);
   }

   @Override
   protected void m_8099_() {
      this.f_21345_.m_25352_(0, new FloatGoal(this));
      this.f_21345_.m_25352_(1, new LeapAtTargetGoal(this, 0.4F));
      this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1D, false));
      this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
      this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
      this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
      this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
   }

   /**
    * Without sky access, each spawn needs a roll with spawnOneIn 3 and fewer than 2 crawlers
    * within radius 48. Under open sky, only Monster.m_219019_ decides.
    */
   public static boolean checkSpawnRules(EntityType<CrystalCrawlerEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
      return Monster.m_219019_(type, level, reason, pos, random) && CaveSpawnLimiter.allow(level, pos, random, CrystalCrawlerEntity.class, 3, 2, 48);
   }

   /**
    * Registers the flag byte with 0, so isClimbing reads false until the first setClimbing call.
    */
   @Override
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
   }

   /**
    * The flag is written only on the side where f_46443_ is false, after the superclass update,
    * and SynchedEntityData carries the written value to the other side.
    */
   @Override
   public void m_8119_() {
      super.m_8119_();
      if (!this.m_9236_().f_46443_) {
         this.setClimbing(this.f_19862_);
      }
   }

   @Override
   protected PathNavigation m_6037_(Level level) {
      return new WallClimberNavigation(this, level);
   }

   @Override
   public boolean m_6147_() {
      return this.isClimbing();
   }

   public boolean isClimbing() {
      return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
   }

   /**
    * Reads the current byte and writes back a modified copy: 0b0110 with true becomes 0b0111, and
    * with false it returns to 0b0110.
    */
   public void setClimbing(boolean climbing) {
      byte flags = this.f_19804_.m_135370_(DATA_FLAGS_ID);
      if (climbing) {
         flags = (byte)(flags | 1);
      } else {
         // ~1 is the mask 11111110, which clears bit 0 and leaves the other bits as they were.
         flags = (byte)(flags & ~1);
      }
      this.f_19804_.m_135381_(DATA_FLAGS_ID, flags);
   }

   @Override
   public boolean m_7327_(Entity victim) {
      boolean hit = super.m_7327_(victim);
      if (hit && victim instanceof LivingEntity living) {
         // Unlike the jelly and the wolf, there is no freeze. The effect lasts 140 ticks, or seven
         // seconds, at amplifier 0, with the crawler as its source.
         living.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 140, 0), this);
      }
      return hit;
   }

   @Override
   public boolean m_142079_() {
      return false;
   }

   @Override
   protected SoundEvent m_7515_() {
      return ModSounds.CRYSTAL_CRAWLER_AMBIENT.get();
   }

   @Override
   protected SoundEvent m_7975_(DamageSource damageSource) {
      return ModSounds.CRYSTAL_CRAWLER_HURT.get();
   }

   @Override
   protected SoundEvent m_5592_() {
      return ModSounds.CRYSTAL_CRAWLER_DEATH.get();
   }

   @Override
   protected void m_7355_(BlockPos pos, BlockState state) {
      // Fixed values 0.15 and 1.2 are passed, ignoring pos and state.
      this.m_5496_(ModSounds.CRYSTAL_CRAWLER_STEP.get(), 0.15F, 1.2F);
   }
}
