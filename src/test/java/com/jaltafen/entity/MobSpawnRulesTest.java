/*
 * Asks SpawnPlacements.checkSpawnRules the same question a natural spawn asks, at hand-built
 * sites, to pin down each mob's rules. Three groups are covered: a cave limiter that rolls a
 * one-in-n chance and then caps mobs of its own kind within a radius, monster rules for ground,
 * sky and difficulty, and animal rules for ground and cover. site builds each location from a
 * ground block and an optional roof. passes repeats the check TRIES times from a fixed seed to
 * measure a rate, and allowed makes a single seeded check. The last test checks that four kinds of
 * hit keep a higher m_146888_ value rather than lowering it.
 */
package com.jaltafen.entity;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;

import com.jaltafen.TestWorld;
import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The spawn rules ModEvents registered, as the host asks them before a natural spawn, and the hit rules. */
@ExtendWith(TestWorld.class)
class MobSpawnRulesTest {
    /**
     * 1200 divides evenly by every oneIn used below (3, 4 and 2).
     */
    private static final int TRIES = 1200;
    @AfterEach
    void clear() {
        // Restores NORMAL, because the monster test switches to PEACEFUL, and removes the mobs the
        // cave test adds.
        level.setDifficulty(Difficulty.NORMAL);
        clearEntities();
    }

    /** An air block at (x, 20, z) over the ground block, with or without a stone roof three above. */
    private static BlockPos site(int x, int z, Block ground, boolean roof) {
        BlockPos pos = new BlockPos(x, 20, z);
        set(pos.m_7495_(), ground);
        set(pos.m_6630_(3), roof ? Blocks.f_50069_ : Blocks.f_50016_);
        return pos;
    }

    private static int passes(Supplier<? extends EntityType<?>> type, BlockPos pos) {
        // Each call seeds a fresh generator with 7 and so replays the same rolls; two counts at
        // one site can then differ only because the world changed.
        RandomSource random = RandomSource.create(7L);
        int n = 0;
        for (int i = 0; i < TRIES; i++) {
            n += SpawnPlacements.checkSpawnRules(type.get(), level, MobSpawnType.NATURAL, pos, random) ? 1 : 0;
        }
        return n;
    }

    private static boolean allowed(Supplier<? extends EntityType<?>> type, BlockPos pos) {
        return SpawnPlacements.checkSpawnRules(type.get(), level, MobSpawnType.NATURAL, pos, RandomSource.create(7L));
    }

    /**
     * oneIn is the denominator of the roll; cap is how many mobs of the same kind within radius
     * block a spawn.
     */
    private record Limit(Supplier<? extends EntityType<? extends Mob>> type, int oneIn, int cap, int radius) {
    }

    @SuppressWarnings("unchecked")
    @Test
    void caveLimiterRollsThenCountsItsOwnKindOnlyWithoutSky() {
        BlockPos pos = site(0, 0, Blocks.f_50069_, true);
        List<Limit> limits = List.of(new Limit(ModEntities.FROST_WRAITH, 3, 2, 48),
                new Limit(ModEntities.GLACIER_BRUTE, 4, 1, 64), new Limit(ModEntities.CRYSTAL_CRAWLER, 3, 2, 48),
                new Limit(ModEntities.GLACIER_WORM, 2, 3, 40), new Limit(ModEntities.ABYSS_JELLY, 2, 4, 48));
        for (Limit limit : limits) {
            // The double cast only narrows the wildcard so that addEntity accepts the type.
            Supplier<EntityType<Mob>> type = (Supplier<EntityType<Mob>>) (Supplier<?>) limit.type();
            // For the wraith, 1200 / 3 = 400 passes are expected, within 400 / 5 = 80.
            int expected = TRIES / limit.oneIn();
            assertEquals(expected, passes(type, pos), expected / 5, type.get().toString());
            // One mob past the radius and cap - 1 inside it must leave the rate unchanged; one
            // more at the site fills the cap, and every try fails. For the wraith, the mobs stand
            // at x 50.5 and x 47.5, then at 0.5, which puts two within 48.
            addEntity(type.get(), limit.radius() + 2.5, 20, 0.5);
            for (int i = 1; i < limit.cap(); i++) {
                addEntity(type.get(), limit.radius() - 0.5, 20, 0.5);
            }
            // Mobs of the earlier kinds still stand near the site, so an unchanged rate also shows
            // that each limiter counts only its own kind.
            assertEquals(expected, passes(type, pos), expected / 5, type.get().toString());
            addEntity(type.get(), 0.5, 20, 0.5);
            assertEquals(0, passes(type, pos), type.get().toString());
        }

        set(pos.m_6630_(3), Blocks.f_50016_);
        // With the roof gone, the wraith passes all 1200 tries even though its cap is still met.
        // The other four kinds never pass here.
        assertEquals(TRIES, passes(ModEntities.FROST_WRAITH, pos));
        for (Limit limit : limits.subList(1, limits.size())) {
            assertEquals(0, passes(limit.type(), pos), limit.type().get().toString());
        }
    }

    @Test
    void monsterRulesNeedDifficultyGroundAndDarkness() {
        // cave is stone under a roof, floating is air under a roof, and open is stone under the
        // sky.
        BlockPos cave = site(200, 0, Blocks.f_50069_, true);
        BlockPos floating = site(210, 0, Blocks.f_50016_, true);
        BlockPos open = site(220, 0, Blocks.f_50069_, false);
        for (Supplier<? extends EntityType<?>> type : List.of(ModEntities.BLIZZARD_WOLF, ModEntities.FROST_AXEMAN)) {
            assertTrue(allowed(type, cave));
            assertFalse(allowed(type, floating));
            assertFalse(allowed(type, open));
        }
        // The wraith is allowed on stone under the sky, but not over air.
        assertTrue(allowed(ModEntities.FROST_WRAITH, open));
        assertFalse(allowed(ModEntities.FROST_WRAITH, site(230, 0, Blocks.f_50016_, false)));
        // Over air under a roof, the jelly passes about half the time (600, within 120); filling
        // the site block itself with stone forbids it.
        assertEquals(TRIES / 2, passes(ModEntities.ABYSS_JELLY, floating), TRIES / 10);
        set(floating, Blocks.f_50069_);
        assertFalse(allowed(ModEntities.ABYSS_JELLY, floating));

        // On PEACEFUL the wolf, wraith and jelly all fail. The jelly gets a fresh site because the
        // old one now holds stone.
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(allowed(ModEntities.BLIZZARD_WOLF, cave));
        assertFalse(allowed(ModEntities.FROST_WRAITH, open));
        assertEquals(0, passes(ModEntities.ABYSS_JELLY, site(240, 0, Blocks.f_50016_, true)));
    }

    @Test
    void animalRulesNeedTheirGroundAndLightAboveEight() {
        List<Supplier<? extends EntityType<?>>> animals =
                List.of(ModEntities.FROST_PENGUIN, ModEntities.FROST_STAG, ModEntities.MUSK_OX);
        Block[] grounds = {Blocks.f_50440_, Blocks.f_50127_, Blocks.f_50125_, ModBlocks.PERMAFROST.get(), Blocks.f_50069_};
        // One group per ground, in the order penguin, stag, musk ox. The first ground allows all
        // three, the next three allow only the musk ox, and f_50069_ allows none.
        String expected = "TTT FFT FFT FFT FFF";
        StringBuilder got = new StringBuilder();
        for (int g = 0; g < grounds.length; g++) {
            BlockPos pos = site(300 + 10 * g, 0, grounds[g], false);
            got.append(g > 0 ? " " : "");
            for (Supplier<? extends EntityType<?>> animal : animals) {
                got.append(allowed(animal, pos) ? 'T' : 'F');
            }
        }
        assertEquals(expected, got.toString());
        // The first ground under a roof allows none of the three, although all three were allowed
        // there in the open.
        BlockPos dark = site(400, 0, Blocks.f_50440_, true);
        for (Supplier<? extends EntityType<?>> animal : animals) {
            assertFalse(allowed(animal, dark));
        }
    }

    @Test
    void hitsNeverLowerFrozenTicksAlreadyHigher() {
        // The target only takes hits; each attacker comes from m_20615_ and is never added to the
        // level.
        LivingEntity target = addEntity(ModEntities.GLACIER_BRUTE.get(), 500.5, 20, 0.5);
        for (Supplier<? extends EntityType<? extends Mob>> type : List.of(ModEntities.FROST_WRAITH,
                ModEntities.GLACIER_WORM, ModEntities.BLIZZARD_WOLF, ModEntities.ABYSS_JELLY)) {
            // The reading is reset to 1000 before every hit, and m_7327_ must succeed and leave it
            // at 1000.
            target.m_146917_(1000);
            assertTrue(type.get().m_20615_(level).m_7327_(target));
            assertEquals(1000, target.m_146888_(), type.get().toString());
        }
    }
}
