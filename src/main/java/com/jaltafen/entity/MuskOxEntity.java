/*
 * Sets up a PathfinderMob whose only targeting goal is retaliation, so its melee goal has a target
 * only after something hurts it. Base values come from the plain Mob builder rather than the
 * Monster one. checkSpawnRules decides a spawn purely from the block underneath and the light
 * level, and it applies the same test whatever the spawn reason.
 */
package com.jaltafen.entity;

import com.jaltafen.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Musk Ox: a grazer that only fights back when hurt, alerting other musk oxen nearby.
 */
public class MuskOxEntity extends PathfinderMob {

    public MuskOxEntity(EntityType<? extends MuskOxEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 3;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the plain Mob builder, not the Monster one, and adds the six pairs below on
        // top of it.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 34.0D)
                .m_22268_(Attributes.f_22279_, 0.22D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22282_, 1.4D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22277_, 20.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The true flag keeps the ox chasing a target it can no longer see, and 1.5 makes the
        // charge much faster than the 0.9 stroll, so retaliation persists once it has started.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.5D, true));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Targeting has only a retaliation goal, so a musk ox never picks a target on its own. With
        // no class excluded, the retaliation spreads to the other musk oxen nearby, as the class
        // comment describes.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
    }

    /** Needs one of the allowed ground blocks below and a raw brightness above 8. */
    public static boolean checkSpawnRules(EntityType<MuskOxEntity> type, ServerLevelAccessor level,
                                          MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Reads the block directly beneath the spawn position; the block at the position itself is
        // not checked.
        BlockState below = level.m_8055_(pos.m_7495_());
        // Any one of four matches is enough: either of two vanilla blocks, the mod's permafrost,
        // or any block in the given tag.
        boolean ground = below.m_60713_(Blocks.f_50127_) || below.m_60713_(Blocks.f_50125_)
                || below.m_60713_(ModBlocks.PERMAFROST.get()) || below.m_204336_(BlockTags.f_184228_);
        // The light test is strict, so raw brightness 8 fails and 9 passes; the type, the reason
        // and the random source are never read.
        return ground && level.m_45524_(pos, 0) > 8;
    }

    @Override
    public boolean m_142079_() {
        return false;
    }

    /**
     * All three sound hooks return fixed vanilla SoundEvents constants, with no lookup through the
     * mod's sound registry.
     */
    @Override protected SoundEvent m_7515_() { return SoundEvents.f_11956_; }
    @Override protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_11961_; }
    @Override protected SoundEvent m_5592_() { return SoundEvents.f_11960_; }
    /**
     * Position and block state are ignored, so the vanilla step sound plays at the fixed values
     * 0.15 and 0.8 on every surface.
     */
    @Override protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_11963_, 0.15F, 0.8F);
    }
}
