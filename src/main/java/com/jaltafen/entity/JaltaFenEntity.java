/*
 * Builds a melee monster from two goal selectors filled in m_8099_, with f_21345_ holding movement
 * and combat goals and f_21346_ choosing targets. createAttributes supplies its base values, and
 * checkSpawnRules filters spawns in two stages: first the inherited monster check, then a
 * structure test that only natural and chunk-generation spawns face.
 */
package com.jaltafen.entity;

import com.jaltafen.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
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
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;

/**
 * JaltaFen: a hostile, sculk-touched mob that hunts the player with heavy melee and plays its
 * own sculk sounds.
 */
public class JaltaFenEntity extends Monster {

    public JaltaFenEntity(EntityType<? extends JaltaFenEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 15;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the inherited Monster builder; each chained call pairs an attribute with its
        // value, so one stat changes by editing one pair.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 200.0D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22282_, 0.5D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22278_, 0.5D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The false flag means the mob does not keep following a target it cannot see; 1.1 makes
        // the chase a little faster than the 0.8 stroll below.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.1D, false));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

        // Retaliation is tried before the player search, so an attacker of any kind, not only a
        // player, can become the target.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The true flag requires line of sight before a player is chosen.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static boolean checkSpawnRules(EntityType<JaltaFenEntity> type, ServerLevelAccessor level,
                                          MobSpawnType reason, BlockPos pos, RandomSource random) {
        // A rejection here ends the check, so no spawn reason gets past the inherited monster
        // rule.
        if (!Monster.m_219019_(type, level, reason, pos, random)) return false;
        // Spawn eggs, spawners, commands and the other reasons skip the structure test and pass at
        // once.
        if (reason == MobSpawnType.NATURAL || reason == MobSpawnType.CHUNK_GENERATION) {
            // Natural spawns are limited to positions inside the structure.
            return level.m_6018_().m_215010_()
                    .m_220488_(pos, BuiltinStructures.f_226492_).m_73603_();
        }
        return true;
    }

    /**
     * Adds a fixed 0.6 to whatever the inherited method returns, so an inherited 1.0 becomes 1.6.
     */
    @Override
    public float m_6100_() { return super.m_6100_() + 0.6F; }

    @Override protected SoundEvent m_7515_() { return ModSounds.MINI_WARDEN_AMBIENT.get(); }
    @Override protected SoundEvent m_7975_(DamageSource source) { return ModSounds.MINI_WARDEN_HURT.get(); }
    @Override protected SoundEvent m_5592_() { return ModSounds.MINI_WARDEN_DEATH.get(); }
    /**
     * Position and block state are ignored, so the same step sound plays at the fixed values 0.4
     * and 1.2 on every surface.
     */
    @Override protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(ModSounds.MINI_WARDEN_STEP.get(), 0.4F, 1.2F);
    }
}
