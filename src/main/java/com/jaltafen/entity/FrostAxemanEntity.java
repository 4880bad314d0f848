/*
 * Defines a hostile melee mob that fights with a mod item from ModItems and applies a mob effect
 * when an attack lands. m_8099_ pairs a MeleeAttackGoal with retaliation and player-hunting target
 * goals. m_6518_ runs the superclass setup and then m_213945_ to fill the main hand. m_7327_ wraps
 * the inherited attack, adding the effect only when the superclass reports a hit on a
 * LivingEntity; spawn checks defer to Monster.m_219019_ and the remaining overrides choose sounds.
 */
package com.jaltafen.entity;

import com.jaltafen.registry.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class FrostAxemanEntity extends Monster {
    public FrostAxemanEntity(EntityType<? extends FrostAxemanEntity> type, Level level) {
        super(type, level);
        // Set to 12, the highest value among the five entity types.
        this.f_21364_ = 12;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Six attributes over Monster.m_33035_(), one more than the archer; the extra one is
        // f_22278_ at 0.40.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22281_, 0.5)
                .m_22268_(Attributes.f_22284_, 4.0)
                .m_22268_(Attributes.f_22278_, 0.40)
                .m_22268_(Attributes.f_22277_, 32.0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Speed modifier 1.15 with false as the third argument, so it does not keep chasing a
        // target it cannot see; the stag passes true.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.15, false));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // The constructor lists both FrostAxemanEntity and FrostArcherEntity, where the archer
        // lists only its own class.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, FrostAxemanEntity.class, FrostArcherEntity.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static boolean checkSpawnRules(EntityType<FrostAxemanEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Same spawn check as the archer, with no extra conditions.
        return Monster.m_219019_(type, level, reason, pos, random);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        data = super.m_6518_(level, difficulty, reason, data, tag);
        // Equipment is applied after super.m_6518_, so the axe replaces anything the superclass
        // put in the main hand.
        this.m_213945_(level.m_213780_(), difficulty);
        return data;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // Ignores the random source and difficulty, so every axeman holds the same item.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.FROSTITE_AXE.get()));
        // Records 0.04F against the same main-hand slot that was just filled.
        this.m_21409_(EquipmentSlot.MAINHAND, 0.04F);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The inherited attack decides whether the hit landed; its result is returned unchanged.
        boolean hit = super.m_7327_(target);
        // Misses and non-living targets get no effect, and the pattern binding avoids a separate
        // cast.
        if (hit && target instanceof LivingEntity living) {
            // f_19597_ for 60 ticks at amplifier 0, shorter and weaker than the archer's 100 ticks
            // at amplifier 1; the axeman is passed as the effect's source.
            living.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 0), this);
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
        // Fixed SoundEvents constants, the same for every axeman.
        return SoundEvents.f_12576_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12579_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12578_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Ignores pos and state; this is the only entity type here whose first float is 0.2F
        // rather than 0.15F.
        this.m_5496_(SoundEvents.f_12454_, 0.2F, 0.8F);
    }
}
