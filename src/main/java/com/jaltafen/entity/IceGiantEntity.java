/*
 * A boss Monster whose behaviour is split between its goal lists, the inner SlamGoal and the
 * per-tick m_8024_ override. Three mutable fields tie these together. slamCooldown is counted down
 * in m_8024_ and gates SlamGoal, and doSlam refills it with 70 instead of 130 once enraged is set.
 * wavesSpawned moves from 0 to 1 to 2 as m_21223_() / m_21233_() falls past 0.5 and 0.25, which
 * triggers the enrage and the wraith summons. The SLAMMING synced flag is true from the start of a
 * windup until the slam lands or the goal stops, and bossEvent tracks the fraction, colour and
 * name. The enraged and wave state go into the save tag, so a reloaded boss does not replay a
 * phase.
 */
package com.jaltafen.entity;

import com.jaltafen.registry.ModEntities;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Ice Giant boss. Mechanics: heavy melee hits, a radius frost slam (with
 * windup and knockback), full knockback resistance, an enrage at half health
 * and frost wraith waves at half and quarter health.
 */
public class IceGiantEntity extends Monster {

    /**
     * m_8097_ defines this key with false, and reads or writes through isSlamming and setSlamming
     * need that definition to exist first.
     */
    private static final EntityDataAccessor<Boolean> SLAMMING =
            SynchedEntityData.m_135353_(IceGiantEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Built during field initialization, before the constructor body runs, from m_5446_() with a
     * white, ten-notch bar. m_8024_ updates its progress, enrage turns it red, and m_6593_ and
     * m_7378_ refresh its name.
     */
    private final ServerBossEvent bossEvent =
            new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.WHITE,
                    BossEvent.BossBarOverlay.NOTCHED_10);
    /**
     * Counted down by m_8024_, and it must reach 0 before SlamGoal can start, so the first slam
     * waits at least 100 calls. doSlam refills it to 130, or to 70 once enraged.
     */
    private int slamCooldown = 100;
    /**
     * Phase counter that only moves forward, from 0 to 1 to 2. It is saved as "Waves" so a
     * reloaded boss does not repeat a wave.
     */
    private int wavesSpawned = 0;
    private boolean enraged = false;

    public IceGiantEntity(EntityType<? extends IceGiantEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 150;
        // m_21530_ runs and m_7003_(false) is applied to the bar once, at construction; neither is
        // changed again in this class.
        this.m_21530_();
        this.bossEvent.m_7003_(false);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The largest values of the three entities. enrage later replaces f_22279_ and f_22281_
        // with 0.33 and 26.0 through m_22100_.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 550.0D)
                .m_22268_(Attributes.f_22281_, 20.0D)
                .m_22268_(Attributes.f_22282_, 2.0D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.27D)
                .m_22268_(Attributes.f_22277_, 48.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SLAMMING, false);
    }

    public boolean isSlamming() {
        return this.f_19804_.m_135370_(SLAMMING);
    }

    private void setSlamming(boolean value) {
        this.f_19804_.m_135381_(SLAMMING, value);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(0, new FloatGoal(this));
        // SlamGoal sits at priority 1, ahead of melee at 2, and claims MOVE, LOOK and JUMP, so
        // once it starts, melee cannot run alongside it. Melee is created with true, so the giant
        // keeps pursuing a target it cannot see.
        f_21345_.m_25352_(1, new SlamGoal());
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true));
        f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 16.0F));
        f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_142079_() {
        return false;
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        // On a successful hit against a LivingEntity, this applies a 60-tick slow at amplifier 1,
        // one level weaker than the brute's, and adds 0.35 to the target's vertical velocity.
        // f_19864_ is set right after the velocity change, as doSlam also does.
        if (hit && target instanceof LivingEntity living) {
            living.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 1), this);
            living.m_20256_(living.m_20184_().m_82520_(0, 0.35D, 0));
            living.f_19864_ = true;
        }
        return hit;
    }

    // ==================== Frost slam ====================

    /**
     * Short windup, then a wide ring that deals damage with knockback and
     * slows everything it hits.
     */
    private class SlamGoal extends Goal {
        /**
         * Ticks left before the slam lands; it is non-zero only while the goal runs, and m_8041_
         * resets it to 0 on every stop.
         */
        private int windup;

        SlamGoal() {
            m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
        }

        /**
         * All conditions must hold: a target that passes m_6084_, a cooldown at 0, m_20096_ true
         * for the giant, and m_20280_ to the target below 64.0.
         */
        @Override
        public boolean m_8036_() {
            LivingEntity target = m_5448_();
            return target != null && target.m_6084_()
                    && slamCooldown <= 0 && m_20096_()
                    && m_20280_(target) < 64.0D;
        }

        /**
         * Ends the goal once the windup is spent or the target is lost. If the target dies
         * mid-windup, doSlam never runs and slamCooldown stays at 0, so the goal can start again
         * at once for a new target.
         */
        @Override
        public boolean m_8045_() {
            LivingEntity target = m_5448_();
            return windup > 0 && target != null && target.m_6084_();
        }

        @Override
        public void m_8056_() {
            // From 26, m_8037_ decrements once per call and calls doSlam on the 26th call, when
            // windup reaches 0.
            windup = 26; // ~1.3s to dodge
            setSlamming(true);
            m_21573_().m_26573_();
            m_5496_(SoundEvents.f_12363_, 2.0F, 0.7F);
        }

        @Override
        public void m_8037_() {
            LivingEntity target = m_5448_();
            if (target != null) {
                m_21563_().m_24960_(target, 30.0F, 30.0F);
            }
            // doSlam leaves windup at 0, so m_8045_ returns false on the next check, and m_8041_
            // clears the flag and the counter again.
            windup--;
            if (windup <= 0) {
                doSlam();
            }
        }

        @Override
        public void m_8041_() {
            setSlamming(false);
            windup = 0;
        }
    }

    private void doSlam() {
        setSlamming(false);
        m_6674_(InteractionHand.MAIN_HAND);
        // The cooldown is reset before the ServerLevel check, so it changes on both sides; the
        // damage, particles and sounds after the check run only on the server.
        slamCooldown = enraged ? 70 : 130;

        if (!(m_9236_() instanceof ServerLevel server)) {
            return;
        }
        double radius = 7.0D;
        // The box reaches 7 blocks sideways and 2.5 up and down around the giant's bounds. The
        // filter drops the giant itself, anything failing m_6084_ and anything implementing Enemy.
        AABB area = m_20191_().m_82377_(radius, 2.5D, radius);
        for (LivingEntity target : server.m_6443_(LivingEntity.class, area,
                t -> t != this && t.m_6084_() && !(t instanceof Enemy))) {
            double dist = this.m_20270_(target);
            // The box has square corners, so this distance check trims the hits to a circle of
            // radius 7.
            if (dist > radius) {
                continue;
            }
            // The falloff divides by 9.8 rather than 7, so damage never reaches zero in range:
            // distance 0 gives 14, 3.5 gives 9.0, and the 7-block edge gives 4.0.
            float damage = (float) (14.0D * (1.0D - dist / (radius * 1.4D)));
            target.m_6469_(m_269291_().m_269333_(this), damage);
            // This is the horizontal offset from the giant to the target, with y zeroed. It is
            // normalized and scaled to 1.2 only when m_82556_ exceeds 1.0E-4, so a target almost
            // directly above or below the giant keeps its tiny raw offset.
            Vec3 push = target.m_20182_().m_82546_(m_20182_()).m_82542_(1.0D, 0.0D, 1.0D);
            if (push.m_82556_() > 1.0E-4D) {
                push = push.m_82541_().m_82490_(1.2D);
            }
            // The push and a fixed 0.65 upward are added to the current velocity rather than
            // replacing it; then f_19864_ is set and an 80-tick slow at amplifier 1 is applied.
            target.m_20256_(target.m_20184_().m_82520_(push.f_82479_, 0.65D, push.f_82481_));
            target.f_19864_ = true;
            target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 80, 1), this);
        }
        // Shockwave VFX rings.
        server.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50354_.m_49966_()),
                m_20185_(), m_20186_() + 0.1D, m_20189_(), 90, 3.0D, 0.2D, 3.0D, 0.4D);
        // 16 spokes, 22.5 degrees apart, are each sampled at r = 2.0, 3.7 and 5.4. The next step,
        // 7.1, exceeds the radius, so there are 48 particle calls of 2 particles each.
        for (int i = 0; i < 16; i++) {
            double angle = (i / 16.0D) * Math.PI * 2.0D;
            for (double r = 2.0D; r <= radius; r += 1.7D) {
                server.m_8767_(ParticleTypes.f_175821_,
                        m_20185_() + Math.cos(angle) * r, m_20186_() + 0.2D, m_20189_() + Math.sin(angle) * r,
                        2, 0.1D, 0.1D, 0.1D, 0.03D);
            }
        }
        m_5496_(SoundEvents.f_11913_, 1.6F, 0.6F);
        m_5496_(SoundEvents.f_11668_, 1.2F, 0.5F);
    }

    // ==================== Phases ====================

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Runs on every call whether or not any goal is active, so slamCooldown counts calls of
        // this method.
        if (slamCooldown > 0) {
            slamCooldown--;
        }
        // The fraction goes to the boss bar on every call; for example, values of 275 and 550 give
        // 0.5, which triggers the first phase.
        float fraction = m_21223_() / m_21233_();
        this.bossEvent.m_142711_(fraction);

        // The else-if means one call advances at most one phase. A drop straight from 0.6 to 0.2
        // enrages the giant and summons 2 wraiths on this call, and the 3-wraith wave follows on
        // the next call.
        if (wavesSpawned == 0 && fraction <= 0.5F) {
            wavesSpawned = 1;
            enrage();
            summonWraiths(2);
        } else if (wavesSpawned == 1 && fraction <= 0.25F) {
            wavesSpawned = 2;
            summonWraiths(3);
        }
    }

    private void enrage() {
        // Nothing in this class sets enraged back to false. Besides the new attribute values, the
        // flag also shortens the slam cooldown in doSlam to 70.
        this.enraged = true;
        this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
        this.m_21051_(Attributes.f_22279_).m_22100_(0.33D);
        this.m_21051_(Attributes.f_22281_).m_22100_(26.0D);
        this.m_5496_(SoundEvents.f_12363_, 3.0F, 0.6F);
    }

    private void summonWraiths(int count) {
        if (!(m_9236_() instanceof ServerLevel server)) {
            return;
        }
        for (int i = 0; i < count; i++) {
            FrostWraithEntity wraith = ModEntities.FROST_WRAITH.get().m_20615_(server);
            // A null from m_20615_ is skipped, not retried, so fewer than count wraiths may
            // appear.
            if (wraith == null) {
                continue;
            }
            // Each wraith lands on a random bearing, at 4 plus 3 times a random value blocks away
            // horizontally, at the giant's own y; a random value of 0.5 gives 5.5 blocks.
            double angle = this.f_19796_.m_188500_() * Math.PI * 2.0D;
            double dist = 4.0D + this.f_19796_.m_188500_() * 3.0D;
            wraith.m_7678_(m_20185_() + Math.cos(angle) * dist, m_20186_(),
                    m_20189_() + Math.sin(angle) * dist, this.f_19796_.m_188501_() * 360.0F, 0.0F);
            // m_6518_ runs with MOB_SUMMONED and null extra data, and the giant's current target,
            // if any, is handed over before m_7967_ adds the wraith to the level.
            wraith.m_6518_(server, server.m_6436_(wraith.m_20183_()),
                    MobSpawnType.MOB_SUMMONED, null, null);
            if (m_5448_() != null) {
                wraith.m_6710_(m_5448_());
            }
            server.m_7967_(wraith);
        }
    }

    // ==================== Boss bar + save data ====================

    @Override
    public void m_6457_(ServerPlayer player) {
        // These two hooks pass each player on to bossEvent through m_6543_ and m_6539_, so the
        // bar's player list follows them.
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        // Re-reads m_5446_() after super so the bar title matches the new name.
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only these two values are written; slamCooldown is not saved, so a reloaded giant starts
        // again from the field initializer's 100.
        tag.m_128379_("Enraged", enraged);
        tag.m_128405_("Waves", wavesSpawned);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        enraged = tag.m_128471_("Enraged");
        wavesSpawned = tag.m_128451_("Waves");
        // Name and colour are restored here because the bar was built before this data was read; a
        // giant that is not enraged keeps the white set at construction.
        if (m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }
        if (enraged) {
            this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
        }
    }

    // ==================== Flags ====================

    @Override
    protected boolean m_8028_() {
        // Always false, like m_6785_ and m_6072_ below.
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false; // can't be despawned away mid-fight
    }

    @Override
    public boolean m_6072_() {
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12356_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12008_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Uses vanilla SoundEvents throughout, unlike the two ModSounds-based entities; pos and
        // state are ignored, and the step plays with 1.0 and 0.6.
        this.m_5496_(SoundEvents.f_12010_, 1.0F, 0.6F);
    }
}
