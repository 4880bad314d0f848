/*
 * Defines a hostile ranged mob: a Monster that also implements RangedAttackMob, which lets m_8099_
 * install a RangedAttackGoal that relies on the interface method, here m_6504_, to build, aim and
 * spawn an arrow carrying a mob effect. createAttributes supplies the attribute builder, and
 * checkSpawnRules defers wholly to Monster.m_219019_. m_6518_ runs the superclass setup first and
 * then m_213945_, which puts a fixed item in the main hand. The remaining overrides pick fixed
 * sound events.
 */
package com.jaltafen.entity;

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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class FrostArcherEntity extends Monster implements RangedAttackMob {
    public FrostArcherEntity(EntityType<? extends FrostArcherEntity> type, Level level) {
        super(type, level);
        // Set to 10 for every archer; the axeman uses 12, the wraith 8, the stag 3 and the penguin
        // 2.
        this.f_21364_ = 10;
    }

    /**
     * Starts from Monster.m_33035_() and overrides five attributes, returning the builder unbuilt
     * so the caller does the build step.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22279_, 0.30)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22284_, 2.0)
                .m_22268_(Attributes.f_22277_, 36.0);
    }

    @Override
    protected void m_8099_() {
        // Goal priorities run from 0 to 4, and in Minecraft's goal selector the lower number wins
        // when goals compete, so floating outranks attacking, which outranks strolling and
        // looking.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The arguments are a speed modifier of 1.0, a 30-tick attack interval and an 18.0 attack
        // radius; the constructor accepts this mob only because the class implements
        // RangedAttackMob.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0, 30, 18.0F));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Every FrostArcherEntity class listed here is passed to HurtByTargetGoal's constructor,
        // and the chained call is given no classes.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, FrostArcherEntity.class).m_26044_());
        // Picks the nearest Player, with true requiring line of sight; it sits below the
        // retaliation goal at priority 1.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static boolean checkSpawnRules(EntityType<FrostArcherEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Adds no conditions of its own; all five arguments pass through unchanged.
        return Monster.m_219019_(type, level, reason, pos, random);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // The superclass result is kept and returned, so any group data it produces reaches the
        // caller.
        data = super.m_6518_(level, difficulty, reason, data, tag);
        // Runs after the superclass call, so the item set by m_213945_ is what the main hand holds
        // afterwards, even if the superclass changed that slot.
        this.m_213945_(level.m_213780_(), difficulty);
        return data;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // Ignores both the random source and the difficulty, so every archer gets the same
        // Items.f_42411_ stack.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
    }

    @Override
    public void m_6504_(LivingEntity target, float power) {
        // The archer is passed as the arrow's owner.
        Arrow arrow = new Arrow(this.m_9236_(), this);
        arrow.m_36781_(3.0);
        // Attaches f_19597_ lasting 100 ticks at amplifier 1.
        arrow.m_36870_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));
        // Arrows from the archer cannot be picked up.
        arrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
        double dx = target.m_20185_() - this.m_20185_();
        // Vertical offset runs from the arrow's own height, not the archer's, to the target height
        // sampled at factor 1/3.
        double dy = target.m_20227_(1.0 / 3.0) - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        // Horizontal distance feeds the arc: for dx 6 and dz 8 it is 10, so the next call aims 2
        // higher than dy.
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // The fourth argument is 1.6F; the fifth is 14 minus four times m_46791_().m_19028_(), so
        // a value of 0 gives 14, 2 gives 6 and 3 gives 2.
        arrow.m_6686_(dx, dy + horizontal * 0.2, dz, 1.6F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);
        // The final float is 1/(r*0.4+0.8) for r from m_188501_(): r of 0 gives 1.25 and r of 0.5
        // gives 1.0.
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        // The arrow joins the level last, after its owner, effect, pickup rule and heading are
        // set.
        this.m_9236_().m_7967_(arrow);
    }

    @Override
    public boolean m_142079_() {
        // Returns false regardless of state, as the other four entity types here also do.
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Fixed SoundEvents constants, the same for every archer.
        return SoundEvents.f_12307_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12310_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12309_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Ignores the position and block state, playing the same sound with 0.15F and 1.0F on
        // every call.
        this.m_5496_(SoundEvents.f_12454_, 0.15F, 1.0F);
    }
}
