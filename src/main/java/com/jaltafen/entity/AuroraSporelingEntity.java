/*
 * Defines a PathfinderMob rather than a Monster: its only targeting goal is HurtByTargetGoal, and
 * a SporeBurstGoal sits above melee in f_21345_. burstCooldown is the state shared by three
 * members: m_8024_ counts it down, canBurst reports when it has run out, and burstSpores restarts
 * it. burstSpores also plays a sound, shows particles and applies two effects to nearby living
 * entities. Natural spawning depends only on aurora moss.
 */
package com.jaltafen.entity;

import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class AuroraSporelingEntity extends PathfinderMob {
   /**
    * Cooldown length in calls to m_8024_: after a burst, 160 calls must pass before canBurst is
    * true again.
    */
   private static final int BURST_COOLDOWN_TICKS = 160;
   /**
    * Starts at Java's default 0, so a new sporeling can burst at once. It never goes below 0
    * because m_8024_ only decrements while it is positive.
    */
   private int burstCooldown;

   public AuroraSporelingEntity(EntityType<? extends AuroraSporelingEntity> type, Level level) {
      super(type, level);
      this.f_21364_ = 6;
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Mob.m_21552_().m_22268_(Attributes.f_22276_, 18.0D).m_22268_(Attributes.f_22279_, 0.26D).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22277_, 16.0D);
   }

   @Override
   protected void m_8099_() {
      this.f_21345_.m_25352_(0, new FloatGoal(this));
      this.f_21345_.m_25352_(1, new SporeBurstGoal(this));
      this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.15D, true));
      this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.9D));
      this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
      this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
   }

   /**
    * Only the block at pos.m_7495_() is checked, with no difficulty test or CaveSpawnLimiter
    * throttle, so the moss alone decides.
    */
   public static boolean checkSpawnRules(EntityType<AuroraSporelingEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
      return level.m_8055_(pos.m_7495_()).m_60713_(ModBlocks.AURORA_MOSS.get());
   }

   @Override
   protected void m_8024_() {
      super.m_8024_();
      if (this.burstCooldown > 0) {
         this.burstCooldown--;
      }
   }

   public boolean canBurst() {
      return this.burstCooldown <= 0;
   }

   /**
    * The cooldown is set first, so it restarts even if no entity is caught. Particles are sent
    * only when the level is a ServerLevel, while the sound and the effects run on any level.
    */
   public void burstSpores() {
      this.burstCooldown = BURST_COOLDOWN_TICKS;
      this.m_5496_(ModSounds.SPORELING_BURST.get(), 1.0F, 1.0F);
      if (this.m_9236_() instanceof ServerLevel sl) {
         sl.m_8767_(ParticleTypes.f_123785_, this.m_20185_(), this.m_20186_() + 0.8D, this.m_20189_(), 60, 0.9D, 0.5D, 0.9D, 0.02D);
         sl.m_8767_(ParticleTypes.f_123810_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 12, 0.8D, 0.5D, 0.8D, 0.03D);
      }
      AABB area = this.m_20191_().m_82400_(3.0D);
      // The predicate skips the sporeling itself and every other AuroraSporelingEntity, so a burst
      // never affects its own kind. The query box comes from m_20191_() with 3.0D.
      for (LivingEntity target : this.m_9236_().m_6443_(LivingEntity.class, area, e -> e != this && !(e instanceof AuroraSporelingEntity))) {
         // Amplifier 1 is the second level; 100 ticks is five seconds, and the 160-tick effect
         // below lasts eight.
         target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));
         target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 160, 0));
      }
   }

   @Override
   public boolean m_142079_() {
      return false;
   }

   @Override
   protected SoundEvent m_7515_() {
      return ModSounds.SPORELING_AMBIENT.get();
   }

   @Override
   protected SoundEvent m_7975_(DamageSource damageSource) {
      return ModSounds.SPORELING_HURT.get();
   }

   @Override
   protected SoundEvent m_5592_() {
      return ModSounds.SPORELING_DEATH.get();
   }

   @Override
   protected void m_7355_(BlockPos pos, BlockState state) {
      this.m_5496_(ModSounds.SPORELING_STEP.get(), 0.25F, 1.0F);
   }
}
