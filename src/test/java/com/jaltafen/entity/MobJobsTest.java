/*
 * Hatches each mob by having a player use its spawn egg on a stone block, then runs the server
 * until the mob has acted. The behaviours checked are hitting the player with its effects,
 * climbing, panicking, fighting back alone or as a herd, and wolves hunting prey and rallying to a
 * hurt packmate. hatch is the shared entry point and returns the newest entity in the level as the
 * hatched mob; fightNextToPlayer builds on it for the single-hit cases. Tests sit 20 or more
 * blocks apart on x, and clearEntities runs after each one.
 */
package com.jaltafen.entity;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;

import com.jaltafen.TestWorld;
import com.jaltafen.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J5-J10, J14-J17: mobs hatched from their eggs, ticked by the server, fighting players and each other. */
@ExtendWith(TestWorld.class)
class MobJobsTest {
    /**
     * Removes every entity after each test, so no mob or player lives on into the next test's
     * ticks.
     */
    @AfterEach
    void clear() {
        clearEntities();
    }

    /**
     * Players stand at y 65, on top of the y 64 layer where hatch lays its stone.
     */
    private static ServerPlayer player(int x, int z) {
        return addPlayer(x + 0.5, 65, z + 0.5);
    }

    /** The player uses the egg on top of a stone block at (x, 64, z); the mob it hatches stands on it. */
    private static <T extends Mob> T hatch(ServerPlayer player, RegistryObject<Item> egg, Class<T> type, int x, int z) {
        BlockPos floor = new BlockPos(x, 64, z);
        set(floor, Blocks.f_50069_);
        // The egg is a stack of one, so a successful use must leave the hand empty.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(egg.get()));
        // The use clicks the UP face of the floor block, so the mob is placed on top of it.
        UseOnContext use = new UseOnContext(player, InteractionHand.MAIN_HAND, floor, Direction.UP);
        assertEquals(InteractionResult.CONSUME, egg.get().m_6225_(use));
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).isEmpty());
        // The hatched mob is taken to be the last entity the level lists, so nothing else may be
        // added between the use and this read.
        List<Entity> all = level.getEntities();
        T mob = type.cast(all.get(all.size() - 1));
        assertEquals(floor.m_7494_(), mob.m_20183_());
        return mob;
    }

    /**
     * Gives each wait up to 2000 ticks and fails if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) {
        assertTrue(tickUntil(done, 2000) > 0);
    }

    /** The mob hatched next to the player hunts it; returns once its first hit has landed. */
    private static <T extends Mob> T fightNextToPlayer(int x, RegistryObject<Item> egg, Class<T> type, float damage) {
        // The mob hatches one block east of the player, so it only needs to close in and swing.
        ServerPlayer player = player(x, 0);
        T mob = hatch(player, egg, type, x + 1, 0);
        // The first hit shows as health dropping below 20. The mob's m_5448_ must then be that
        // player, and the health must equal 20 - damage within 1e-4, so exactly one hit of that
        // size has landed.
        waitFor(() -> player.m_21223_() < 20);
        assertSame(player, mob.m_5448_());
        assertEquals(20 - damage, player.m_21223_(), 1.0E-4);
        return mob;
    }

    @Test
    void frostWraithHitSlowsAndFreezesPastTheThreshold() {
        // Expects 5 damage, f_19597_ at amplifier 1 for 100 ticks, and an m_146888_ reading of
        // 180, written as 140 + 40.
        LivingEntity player = fightNextToPlayer(0, ModItems.FROST_WRAITH_SPAWN_EGG, FrostWraithEntity.class, 5).m_5448_();
        assertEffect(player, MobEffects.f_19597_, 1, 100);
        assertEquals(140 + 40, player.m_146888_());
    }

    @Test
    void glacierBruteHitSlowsHard() {
        LivingEntity player = fightNextToPlayer(20, ModItems.GLACIER_BRUTE_SPAWN_EGG, GlacierBruteEntity.class, 9).m_5448_();
        assertEffect(player, MobEffects.f_19597_, 2, 60);
    }

    @Test
    void glacierWormHitFreezes() {
        LivingEntity player = fightNextToPlayer(40, ModItems.GLACIER_WORM_SPAWN_EGG, GlacierWormEntity.class, 4).m_5448_();
        assertEquals(200, player.m_146888_());
    }

    @Test
    void abyssJellyHitFreezesAndTires() {
        LivingEntity player = fightNextToPlayer(60, ModItems.ABYSS_JELLY_SPAWN_EGG, AbyssJellyEntity.class, 3).m_5448_();
        assertEquals(120, player.m_146888_());
        assertEffect(player, MobEffects.f_19599_, 0, 120);
    }

    @Test
    void frostAxemanHatchesWithItsAxeAndHitSlows() {
        ServerPlayer player = player(80, 0);
        FrostAxemanEntity axeman = hatch(player, ModItems.FROST_AXEMAN_SPAWN_EGG, FrostAxemanEntity.class, 81, 0);
        // The egg equips the axeman with a FROSTITE_AXE in its main hand, which drops with chance
        // 0.04.
        assertSame(ModItems.FROSTITE_AXE.get(), axeman.getItemBySlot(EquipmentSlot.MAINHAND).getItem());
        assertEquals(0.04F, axeman.getEquipmentDropChance(EquipmentSlot.MAINHAND));
        waitFor(() -> player.m_21223_() < 20);
        assertEffect(player, MobEffects.f_19597_, 0, 60);
    }

    @Test
    void crystalCrawlerClimbsWhileAgainstAWallAndHitWeakens() {
        ServerPlayer player = player(102, 40);
        CrystalCrawlerEntity crawler = hatch(player, ModItems.CRYSTAL_CRAWLER_SPAWN_EGG, CrystalCrawlerEntity.class, 101, 0);
        // At x 101.55 the crawler stands just east of the block at x 100. The wall is switched
        // between f_50069_ and f_50016_, and each check comes one tick after the switch.
        crawler.m_7678_(101.55, 65, 0.5, 0, 0);
        BlockPos wall = new BlockPos(100, 65, 0);
        tick(1);
        assertFalse(crawler.m_6147_());
        level.m_7731_(wall, Blocks.f_50069_.m_49966_(), 3);
        tick(1);
        assertTrue(crawler.m_6147_());
        level.m_7731_(wall, Blocks.f_50016_.m_49966_(), 3);
        tick(1);
        assertFalse(crawler.isClimbing());
        // The player was hatched 40 blocks away along z and is only moved beside the crawler now,
        // so no hit lands while the wall is being toggled.
        player.m_7678_(102.5, 65, 0.5, 0, 0);
        waitFor(() -> player.m_21223_() < 20);
        assertEffect(player, MobEffects.f_19613_, 0, 140);
    }

    @Test
    void frostStagOnlyFightsBackAndAlone() {
        ServerPlayer player = player(120, 0);
        // Two stags one block apart diagonally; only the one hurt by the player may take it as
        // m_5448_.
        FrostStagEntity hurt = hatch(player, ModItems.FROST_STAG_SPAWN_EGG, FrostStagEntity.class, 121, 0);
        FrostStagEntity other = hatch(player, ModItems.FROST_STAG_SPAWN_EGG, FrostStagEntity.class, 122, 1);
        // Two hundred quiet ticks: neither stag goes after the player, whose health stays at 20.
        tick(200);
        assertNull(hurt.m_5448_());
        assertEquals(20, player.m_21223_());
        // The 2 damage comes from a source built with the player, which gives the stag an attacker
        // to answer.
        hurt.m_6469_(level.m_269111_().m_269333_(player), 2);
        waitFor(() -> player.m_21223_() < 20);
        assertSame(player, hurt.m_5448_());
        assertNull(other.m_5448_());
    }

    @Test
    void frostPenguinPanicsAndNeverAttacks() {
        ServerPlayer player = player(140, 0);
        FrostPenguinEntity hurt = hatch(player, ModItems.FROST_PENGUIN_SPAWN_EGG, FrostPenguinEntity.class, 141, 0);
        FrostPenguinEntity other = hatch(player, ModItems.FROST_PENGUIN_SPAWN_EGG, FrostPenguinEntity.class, 141, 1);
        // One tick after the hit, the hurt penguin must be running a PanicGoal and the other must
        // not. Another 200 ticks bring no attack.
        hurt.m_6469_(level.m_269111_().m_269333_(player), 2);
        tick(1);
        assertTrue(panicking(hurt));
        assertFalse(panicking(other));
        tick(200);
        assertNull(hurt.m_5448_());
        assertEquals(20, player.m_21223_());
    }

    /**
     * True while any of f_21345_'s running goals is a PanicGoal.
     */
    private static boolean panicking(Mob mob) {
        return mob.f_21345_.getRunningGoals().stream().map(WrappedGoal::getGoal).anyMatch(g -> g instanceof PanicGoal);
    }

    @Test
    void muskOxenFightBackTogether() {
        ServerPlayer player = player(160, 0);
        // Oxen at 161, 166 and 190: near is 5 blocks from the hurt ox and must join in, while far,
        // 29 away, must not.
        MuskOxEntity hurt = hatch(player, ModItems.MUSK_OX_SPAWN_EGG, MuskOxEntity.class, 161, 0);
        MuskOxEntity near = hatch(player, ModItems.MUSK_OX_SPAWN_EGG, MuskOxEntity.class, 166, 0);
        MuskOxEntity far = hatch(player, ModItems.MUSK_OX_SPAWN_EGG, MuskOxEntity.class, 190, 0);
        tick(200);
        assertNull(hurt.m_5448_());
        assertEquals(20, player.m_21223_());
        hurt.m_6469_(level.m_269111_().m_269333_(player), 2);
        waitFor(() -> player.m_21223_() < 20);
        assertSame(player, hurt.m_5448_());
        assertSame(player, near.m_5448_());
        assertNull(far.m_5448_());
    }

    @Test
    void blizzardWolvesHuntOxAndStagAndRallyWhenOneIsHurt() {
        // The player stands about 100 blocks from the wolves, so the wolves choose only among the
        // animals.
        ServerPlayer player = player(300, 0);
        MuskOxEntity ox = hatch(player, ModItems.MUSK_OX_SPAWN_EGG, MuskOxEntity.class, 202, 0);
        FrostStagEntity stag = hatch(player, ModItems.FROST_STAG_SPAWN_EGG, FrostStagEntity.class, 262, 0);
        Mob[] penguins = {hatch(player, ModItems.FROST_PENGUIN_SPAWN_EGG, FrostPenguinEntity.class, 200, 0),
                hatch(player, ModItems.FROST_PENGUIN_SPAWN_EGG, FrostPenguinEntity.class, 264, 0)};
        BlizzardWolfEntity oxHunter = hatch(player, ModItems.BLIZZARD_WOLF_SPAWN_EGG, BlizzardWolfEntity.class, 201, 0);
        BlizzardWolfEntity stagHunter = hatch(player, ModItems.BLIZZARD_WOLF_SPAWN_EGG, BlizzardWolfEntity.class, 263, 0);
        // Each wolf is nudged to 0.7 from a penguin and 1.3 from its prey. Targeting the farther
        // ox or stag therefore shows that penguins are not hunted.
        oxHunter.m_7678_(201.2, 65, 0.5, 0, 0);
        stagHunter.m_7678_(263.8, 65, 0.5, 0, 0);
        // For each prey (ox 0, stag 1), bite stores the first positive m_146888_ reading and, two
        // slots on, the f_19597_ duration at that same tick. Only the first reading is kept, so
        // later countdown cannot change it.
        int[] bite = new int[4];
        waitFor(() -> {
            LivingEntity[] prey = {ox, stag};
            for (int i = 0; i < 2; i++) {
                if (bite[i] == 0 && prey[i].m_146888_() > 0) {
                    bite[i] = prey[i].m_146888_();
                    bite[i + 2] = prey[i].getEffect(MobEffects.f_19597_).m_19557_();
                }
            }
            return bite[0] > 0 && bite[1] > 0;
        });
        assertSame(ox, oxHunter.m_5448_());
        assertSame(stag, stagHunter.m_5448_());
        // Each bite must give an m_146888_ reading of 160 and 60 ticks of f_19597_, and neither
        // penguin may be bitten.
        assertEquals(List.of(160, 160, 60, 60), List.of(bite[0], bite[1], bite[2], bite[3]));
        for (Mob penguin : penguins) {
            assertEquals(0, penguin.m_146888_());
        }

        // The pack stands at 400, 405 and 410, the loner at 450, and the wraith at 399, right next
        // to pack[0].
        BlizzardWolfEntity[] pack = new BlizzardWolfEntity[3];
        for (int i = 0; i < 3; i++) {
            pack[i] = hatch(player, ModItems.BLIZZARD_WOLF_SPAWN_EGG, BlizzardWolfEntity.class, 400 + 5 * i, 0);
        }
        BlizzardWolfEntity loner = hatch(player, ModItems.BLIZZARD_WOLF_SPAWN_EGG, BlizzardWolfEntity.class, 450, 0);
        FrostWraithEntity wraith = hatch(player, ModItems.FROST_WRAITH_SPAWN_EGG, FrostWraithEntity.class, 399, 0);
        // Once pack[0] records the wraith as its last attacker, two ticks are enough for all three
        // to target it. The loner, 50 from the hurt wolf, stays idle.
        wraith.m_6710_(pack[0]);
        waitFor(() -> pack[0].getLastHurtByMob() == wraith);
        tick(2);
        for (BlizzardWolfEntity wolf : pack) {
            assertSame(wraith, wolf.m_5448_());
        }
        assertNull(loner.m_5448_());
    }
}
