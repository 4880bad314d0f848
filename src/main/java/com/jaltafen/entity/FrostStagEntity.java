/*
 * Defines a neutral creature: a PathfinderMob with a MeleeAttackGoal whose target goals are
 * limited to HurtByTargetGoal, with no goal that picks players on sight. Its attributes add attack
 * values that the penguin lacks. Spawning uses the same tagged-block and above-8 test as
 * FrostPenguinEntity, and sounds come from ModSounds.
 */
package com.jaltafen.entity;

import com.jaltafen.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.level.block.state.BlockState;

public class FrostStagEntity extends PathfinderMob {
    public FrostStagEntity(EntityType<? extends FrostStagEntity> type, Level level) {
        super(type, level);
        // Set to 3.
        this.f_21364_ = 3;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Mob.m_21552_() base plus six attributes, including the attack values f_22281_ at 5.0 and
        // f_22282_ at 0.8 used by the melee goal.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22282_, 0.8)
                .m_22268_(Attributes.f_22278_, 0.2)
                .m_22268_(Attributes.f_22277_, 20.0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Speed 1.3 with true as the third argument, so once it has a target it keeps pursuing it
        // out of sight, unlike the axeman and wraith, which pass false.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.3, true));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Here FrostStagEntity is passed to the chained call and the constructor gets no classes.
        // This is the reverse of how the frost monsters use HurtByTargetGoal.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_(FrostStagEntity.class));
    }

    public static boolean checkSpawnRules(EntityType<FrostStagEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Identical to FrostPenguinEntity.checkSpawnRules: a tagged block below pos and
        // m_45524_(pos, 0) above 8, so exactly 8 fails; a change to one method does not carry over
        // to the other.
        return level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_184228_)
                && level.m_45524_(pos, 0) > 8;
    }

    @Override
    public boolean m_142079_() {
        // Returns false unconditionally.
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Each sound is read from its ModSounds handle on every call.
        return ModSounds.FROST_STAG_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.FROST_STAG_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.FROST_STAG_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Fixed arguments 0.15F and 1.0F, ignoring pos and state.
        this.m_5496_(ModSounds.FROST_STAG_STEP.get(), 0.15F, 1.0F);
    }
}
