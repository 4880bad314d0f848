/*
 * Defines a passive wandering creature: a PathfinderMob rather than a Monster, with no target
 * goals, so nothing in this class gives it an attack. Its goals float, flee through PanicGoal,
 * stroll and look around. Spawning needs a tagged block beneath and a level value above 8, and
 * sounds come from ModSounds.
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
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class FrostPenguinEntity extends PathfinderMob {
    public FrostPenguinEntity(EntityType<? extends FrostPenguinEntity> type, Level level) {
        super(type, level);
        // Set to 2, the lowest of the five entity types.
        this.f_21364_ = 2;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built on Mob.m_21552_() rather than the monster base and sets just two attributes, with
        // no attack values, matching the absence of any attack goal.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.22);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // PanicGoal at priority 1 with speed 1.5 outranks the 1.0 stroll, so fleeing wins whenever
        // it activates.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    public static boolean checkSpawnRules(EntityType<FrostPenguinEntity> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Both checks must pass: the block below pos must carry BlockTags.f_184228_, and
        // m_45524_(pos, 0) must exceed 8, so 9 passes and exactly 8 fails; && skips the second
        // read when the first fails, and type, reason and random go unused.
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
        return ModSounds.FROST_PENGUIN_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.FROST_PENGUIN_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.FROST_PENGUIN_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Fixed arguments 0.15F and 0.8F, ignoring pos and state.
        this.m_5496_(ModSounds.FROST_PENGUIN_STEP.get(), 0.15F, 0.8F);
    }
}
