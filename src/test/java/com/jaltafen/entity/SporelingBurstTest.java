/*
 * Gives an Aurora Sporeling a player target and runs the server to check its burst. The first test
 * shows that one tick is enough for a burst. The burst gives f_19597_ at amplifier 1 for 100 ticks
 * and f_19619_ at amplifier 0 for 160 to the player and penguin within three blocks, and leaves
 * the sporelings and the player five blocks away untouched. The second test measures the range
 * limit and the 160-tick rhythm from a bystander's f_19619_ duration, and shows that a dead target
 * brings no more bursts.
 */
package com.jaltafen.entity;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltafen.TestWorld;
import com.jaltafen.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J11: the Aurora Sporeling's burst goal, started by its goal selector on the server tick. */
@ExtendWith(TestWorld.class)
class SporelingBurstTest {
    @Test
    void aBurstSlowsAndLightsUpEveryLivingThingNearButSporelings() {
        // Measured from the sporeling at x 0.5: kin is 2 away, the target 3, the penguin 3 along
        // -z, and outside 5, so the range lies between 3 and 5.
        AuroraSporelingEntity sporeling = spawn(ModEntities.AURORA_SPORELING.get(), 0, 0);
        AuroraSporelingEntity kin = spawn(ModEntities.AURORA_SPORELING.get(), 2, 0);
        ServerPlayer target = addPlayer(3.5, 0, 0.5);
        FrostPenguinEntity penguin = spawn(ModEntities.FROST_PENGUIN.get(), 0, -3);
        ServerPlayer outside = addPlayer(5.5, 0, 0.5);
        sporeling.m_6710_(target);

        tick(1);
        for (LivingEntity hit : List.<LivingEntity>of(target, penguin)) {
            MobEffectInstance slow = hit.getEffect(MobEffects.f_19597_);
            MobEffectInstance glow = hit.getEffect(MobEffects.f_19619_);
            assertEquals(1, slow.m_19564_());
            // The bounds of 99 to 100 and 159 to 160 allow for one tick of countdown after the
            // burst.
            assertTrue(slow.m_19557_() >= 99 && slow.m_19557_() <= 100);
            assertEquals(0, glow.m_19564_());
            assertTrue(glow.m_19557_() >= 159 && glow.m_19557_() <= 160);
        }
        for (LivingEntity spared : List.<LivingEntity>of(sporeling, kin, outside)) {
            assertTrue(spared.getActiveEffects().isEmpty());
        }
    }

    @Test
    void burstsNeedALiveTargetWithinFourAndComeEvery160Ticks() {
        AuroraSporelingEntity sporeling = spawn(ModEntities.AURORA_SPORELING.get(), 100, 0);
        // At x 104.6 the target is 4.1 away, just past four, and five ticks bring no burst. The
        // bystander, 2 from the sporeling, is the one watched.
        ServerPlayer target = addPlayer(104.6, 0, 0.5);
        ServerPlayer bystander = addPlayer(100.5, 0, 2.5);
        sporeling.m_6710_(target);
        tick(5);
        assertNull(bystander.getEffect(MobEffects.f_19619_));

        // At 3 away, bursts begin. A burst shows as f_19619_'s remaining ticks rising from one
        // tick to the next, because between bursts it only falls. Bursts must land at ticks 0, 160
        // and 320 of the 400.
        target.setPos(103.5, 0, 0.5);
        List<Integer> bursts = new ArrayList<>();
        int lastGlow = 0;
        for (int t = 0; t < 400; t++) {
            server.tickServer();
            MobEffectInstance glow = bystander.getEffect(MobEffects.f_19619_);
            int now = glow == null ? 0 : glow.m_19557_();
            if (now > lastGlow) {
                bursts.add(t);
            }
            lastGlow = now;
        }
        assertEquals(List.of(0, 160, 320), bursts);

        // With the target at 0 health, 200 ticks let the last glow run out with no new burst, even
        // though m_5448_ still holds a value.
        target.setHealth(0.0F);
        tick(200);
        assertNull(bystander.getEffect(MobEffects.f_19619_));
        assertNotNull(sporeling.m_5448_());
    }

    /** The mob at the middle of block (x, 0, z), on a stone block. */
    private static <T extends Entity> T spawn(EntityType<T> type, int x, int z) {
        set(new BlockPos(x, -1, z), Blocks.f_50069_);
        return addEntity(type, x + 0.5, 0, z + 0.5);
    }
}
