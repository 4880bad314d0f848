/*
 * Runs the Ice Giant boss through whole server ticks and checks five things: a slam that winds up,
 * a hit with linear falloff and knockback, a melee hit, a boss bar whose colour and progress
 * follow the giant's health, and wraith waves that fire once per threshold. Each test builds its
 * scene at its own x (0, 1000, 2000, 3000) on 5 by 5 stone pads laid by floor, so the giants stand
 * far apart. Damage is dealt through m_6469_ with a player attack source, and the expected figures
 * are traced from a 550 total that the bar progress implies. reload saves, discards and re-adds
 * the giant to show that phase and wave state survive the round trip.
 */
package com.jaltafen.entity;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltafen.TestWorld;
import com.jaltafen.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J12: the Ice Giant's slam goal, phases and boss bar, driven by the server tick. */
@ExtendWith(TestWorld.class)
class IceGiantTest {
    @Test
    void theGiantSlamsNonMonstersNearAndItsPhasesDriveTheBarAndWaves() {
        // Each entity stands at the centre of its block, so the horizontal gaps are whole numbers:
        // the target is 6 from the giant, the penguin 4, the wraith 3 and the watcher 9.
        IceGiantEntity giant = spawn(ModEntities.ICE_GIANT.get(), 0, 0);
        ServerPlayer target = player(6, 0, 20);
        FrostPenguinEntity penguin = spawn(ModEntities.FROST_PENGUIN.get(), 0, 4);
        FrostWraithEntity wraith = spawn(ModEntities.FROST_WRAITH.get(), -3, 0);
        ServerPlayer watcher = player(0, -9, 20);
        // At 400 blocks away this player is the control for the boss bar's reach.
        ServerPlayer away = player(-400, 0, 20);
        giant.m_6710_(target);

        // These assertions treat a positive tickUntil result as the condition having held within
        // the given number of ticks.
        assertTrue(tickUntil(giant::isSlamming, 120) > 0);
        assertTrue(tickUntil(() -> target.m_21223_() < 20, 30) > 0);
        // Falloff is linear over 9.8, so at distance 6 the hit is 14 * (1 - 6/9.8) ≈ 5.43, leaving
        // about 14.57 of 20. The push is 1.2 away from the giant along +x plus 0.65 upward.
        assertHit(target, 20, 14 * (1 - 6 / 9.8), new Vec3(1.2, 0.65, 0));
        // The penguin, 4 away along +z, takes 14 * (1 - 4/9.8) ≈ 8.29 of its 10 and is pushed
        // along +z instead.
        assertHit(penguin, 10, 14 * (1 - 4 / 9.8), new Vec3(0, 0.65, 1.2));
        // The wraith is only 3 away yet keeps 26.0, so the slam passes it over. The watcher at 9
        // lies past the seven-block reach checked in the next test.
        assertEquals(26.0F, wraith.m_21223_());
        assertEquals(20.0F, watcher.m_21223_());

        // onlyBar also asserts that the target sees exactly one bar; the watcher at 9 must share
        // that same bar, while the far player sees none.
        ServerBossEvent bar = onlyBar(target);
        assertEquals(List.of(bar), List.copyOf(watcher.getBossBars()));
        assertTrue(away.getBossBars().isEmpty());
        assertEquals(BossEvent.BossBarColor.WHITE, bar.getColor());
        assertEquals(1.0F, bar.getProgress());

        // 275 is half of 550, so one tick later the bar must read 0.5 and turn red, and the
        // giant's f_22279_ must be 0.33 and its f_22281_ 26.
        giant.m_6469_(level.m_269111_().playerAttack(target), 275);
        tick(1);
        assertEquals(BossEvent.BossBarColor.RED, bar.getColor());
        assertEquals(0.5F, bar.getProgress());
        assertEquals(0.33, giant.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
        assertEquals(26.0, giant.m_21051_(Attributes.f_22281_).getValue(), 1e-9);
        // Three wraiths: the one placed at -3 plus the two of the first wave, all inside the box
        // that wraiths counts.
        assertEquals(3, wraiths(giant));
        // Another 140 leaves 550 - 275 - 140 = 135, a progress of 135/550 ≈ 0.245, and the second
        // wave adds three more for six in all.
        giant.m_6469_(level.m_269111_().playerAttack(target), 140);
        tick(20);
        assertEquals(135 / 550F, bar.getProgress(), 1e-6);
        assertEquals(6, wraiths(giant));

        // 200 more is over the 135 left, and 25 ticks later neither player holds a bar.
        giant.m_6469_(level.m_269111_().playerAttack(target), 200);
        tick(25);
        assertTrue(target.getBossBars().isEmpty() && watcher.getBossBars().isEmpty());
    }

    @Test
    void theSlamWindsUpCancelsReachesSevenAndFallsOff() {
        // The giant is at x 1000.5. The penguins are 2, 6.9 and 7.2 away, the last on a diagonal
        // of 7.2 * √0.5 per axis, so they bracket a reach of seven.
        IceGiantEntity giant = spawn(ModEntities.ICE_GIANT.get(), 1000, 0);
        ServerPlayer target = player(1000, 7, 100);
        FrostPenguinEntity near = spawn(ModEntities.FROST_PENGUIN.get(), 1002, 0);
        FrostPenguinEntity edge = spawn(ModEntities.FROST_PENGUIN.get(), 993.1, 0);
        double diagonal = 7.2 * Math.sqrt(0.5);
        FrostPenguinEntity beyond = spawn(ModEntities.FROST_PENGUIN.get(), 1000 - diagonal, -diagonal);
        // Raising f_22276_ and the health to 100 keeps the penguins alive and lets the exact slam
        // damage be read.
        for (LivingEntity v : List.of(near, edge, beyond)) {
            v.m_21051_(Attributes.f_22276_).m_22100_(100);
            v.setHealth(100);
        }
        giant.m_6710_(target);

        // The windup: 26 ticks from the start to the hit; cancelled when the target dies, not carried over.
        assertTrue(tickUntil(giant::isSlamming, 120) > 0);
        // Ten ticks into the windup the target's health is set to 0, and one tick later the slam
        // must already be over.
        tick(10);
        target.setHealth(0);
        tick(1);
        assertFalse(giant.isSlamming());
        // Thirty more ticks pass the moment the cancelled slam would have landed, and near still
        // reads 100.
        tick(30);
        assertEquals(100.0F, near.m_21223_());
        // A fresh target lets a new slam start on the very next tick, so tickUntil returns 1.
        ServerPlayer next = player(1000, -7, 100);
        giant.m_6710_(next);
        assertEquals(1, tickUntil(giant::isSlamming, 5));
        // Counting the tick on which the slam began, the hit lands on the 26th: tickUntil reports
        // 25 further ticks, plus 1.
        assertEquals(26, 1 + tickUntil(() -> near.m_21223_() < 100, 40));
        // near at 2 loses 14 * (1 - 2/9.8) ≈ 11.14, edge at 6.9 loses 14 * (1 - 6.9/9.8) ≈ 4.14,
        // and beyond at 7.2 is untouched.
        assertEquals(100 - 14 * (1 - 2 / 9.8), near.m_21223_(), 1e-3);
        assertEquals(100 - 14 * (1 - 6.9 / 9.8), edge.m_21223_(), 1e-3);
        assertEquals(100.0F, beyond.m_21223_());

        // The next slam starts 130 ticks after the hit, 70 once enraged.
        assertEquals(130, tickUntil(giant::isSlamming, 200));
        // 300 leaves 250/550, below half, during the running slam; once that slam ends, the gap to
        // the next one is 70 ticks instead of 130.
        giant.m_6469_(level.m_269111_().playerAttack(next), 300);
        tickUntil(() -> !giant.isSlamming(), 40);
        assertEquals(70, tickUntil(giant::isSlamming, 200));
    }

    @Test
    void meleeHitsSlowAndLift() {
        // The target is 2 blocks away with 100 health, so a single server tick is enough for the
        // melee swing.
        IceGiantEntity giant = spawn(ModEntities.ICE_GIANT.get(), 2000, 0);
        ServerPlayer target = player(2002, 0, 100);
        giant.m_6710_(target);
        launcher.server.tickServer();
        // 100 - 80: the swing deals 20.
        assertEquals(80.0F, target.m_21223_());
        MobEffectInstance slow = target.getEffect(MobEffects.f_19597_);
        assertEquals(1, slow.m_19564_());
        // The hit must apply f_19597_ at amplifier 1 for at least 59 ticks and lift the target by
        // at least 0.35.
        assertTrue(slow.m_19557_() >= 59);
        assertTrue(target.m_20184_().f_82480_ >= 0.35);
    }

    @Test
    void eachWaveFiresOnceAlsoAfterSaveAndLoad() {
        IceGiantEntity giant = spawn(ModEntities.ICE_GIANT.get(), 3000, 0);
        ServerPlayer player = player(3000, 20, 20);
        // The custom name lets the check after the reload confirm that the bar takes its title
        // from it.
        giant.m_6593_(Component.literal("Hrimthur"));
        // 300 of 550 crosses half in one step, and the first wave adds two wraiths, the only ones
        // near this giant.
        giant.m_6469_(level.m_269111_().playerAttack(player), 300);
        tick(3);
        assertEquals(2, wraiths(giant));

        // After the reload, the phase values 26 and 0.33 must come back from the saved tag, and
        // the bar must be red at 250/550.
        giant = reload(giant);
        assertEquals(26.0, giant.getAttributeValue(Attributes.f_22281_));
        assertEquals(0.33, giant.getAttributeValue(Attributes.f_22279_));
        tick(3);
        ServerBossEvent bar = onlyBar(player);
        assertEquals("Hrimthur", bar.getName().getString());
        assertEquals(BossEvent.BossBarColor.RED, bar.getColor());
        assertEquals(250 / 550F, bar.getProgress(), 1e-6);
        // Still two: loading does not fire the half-health wave a second time.
        assertEquals(2, wraiths(giant));

        // 120 more leaves 130, or 130/550 ≈ 0.236, which fires the second wave of three for five
        // in all.
        giant.m_6469_(level.m_269111_().playerAttack(player), 120);
        tick(3);
        assertEquals(5, wraiths(giant));
        // After a second reload, 100 more (30 left) must not repeat either wave.
        giant = reload(giant);
        giant.m_6469_(level.m_269111_().playerAttack(player), 100);
        tick(3);
        assertEquals(5, wraiths(giant));
    }

    /**
     * Round-trips the giant through saveWithoutId. The old entity is discarded and one tick passes
     * before a copy from m_20615_ loads the tag and is added to the level.
     */
    private IceGiantEntity reload(IceGiantEntity giant) {
        CompoundTag tag = giant.saveWithoutId(new CompoundTag());
        giant.discard();
        tick(1);
        IceGiantEntity loaded = ModEntities.ICE_GIANT.get().m_20615_(level);
        loaded.load(tag);
        level.m_7967_(loaded);
        return loaded;
    }

    private static ServerBossEvent onlyBar(ServerPlayer player) {
        assertEquals(1, player.getBossBars().size());
        return player.getBossBars().iterator().next();
    }

    /**
     * Checks an entity hit by a slam. The m_21223_ reading must be health minus damage within
     * 1e-3, the motion must match the expected vector (squared difference within 1e-9), and
     * f_19597_ must be at amplifier 1 for at least 79 ticks.
     */
    private static void assertHit(LivingEntity e, float health, double damage, Vec3 motion) {
        assertEquals(health - damage, e.m_21223_(), 1e-3);
        assertEquals(0, motion.m_82546_(e.m_20184_()).m_82556_(), 1e-9);
        MobEffectInstance slow = e.getEffect(MobEffects.f_19597_);
        assertEquals(1, slow.m_19564_());
        assertTrue(slow.m_19557_() >= 79);
    }

    /**
     * Counts every FrostWraithEntity in the giant's bounding box grown by 9 on each side, so
     * wraiths placed by hand count alongside the spawned ones.
     */
    private int wraiths(IceGiantEntity giant) {
        return level.m_6443_(FrostWraithEntity.class, giant.m_20191_().m_82400_(9), w -> true).size();
    }

    /** Creates the entity at (x + 0.5, 0, z + 0.5) over a stone floor and adds it. */
    private static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T e = addEntity(type, x + 0.5, 0, z + 0.5);
        // The pad goes under the entity's own block position after the entity is added.
        floor(e.m_20183_());
        return e;
    }

    /**
     * Lays the pad before adding the player. It then sets f_22276_'s base and the health to the
     * same value, so the player starts at that health.
     */
    private static ServerPlayer player(int x, int z, float health) {
        floor(new BlockPos(x, 0, z));
        ServerPlayer p = addPlayer(x + 0.5, 0, z + 0.5);
        p.m_21051_(Attributes.f_22276_).m_22100_(health);
        p.setHealth(health);
        return p;
    }

    /**
     * Places f_50069_ over the 5 by 5 square one block below at, centred on it, using flag 16.
     */
    private static void floor(BlockPos at) {
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                level.m_7731_(at.m_7918_(x, -1, z), Blocks.f_50069_.m_49966_(), 16);
            }
        }
    }
}
