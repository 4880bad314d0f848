/*
 * Runs a periodic server-side check for each player and, when that player is inside an Ancient
 * City with no JaltaFenEntity close by, may place one Mini-Warden nearby. onPlayerTick filters on
 * tick phase, player type, an interval, difficulty and location, then rolls a chance and samples
 * up to ten candidate spots. isInAncientCity is applied both to the player's position and to every
 * candidate. All tuning lives in constants, so nothing is carried over between calls.
 */
package com.jaltafen;

import com.jaltafen.entity.JaltaFenEntity;
import com.jaltafen.registry.ModEntities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** When a player stands in the Ancient City, sometimes a Mini-Warden forms nearby. */
@Mod.EventBusSubscriber(modid = "jaltafen")
public class AncientCitySpawner {

    /**
     * At 20 ticks per second, 600 ticks is the 30 seconds noted; the modulus check below passes
     * only when the counter it reads is a multiple of 600.
     */
    private static final int CHECK_INTERVAL_TICKS = 600; // 30 seconds
    /**
     * With a cap of 1, a single JaltaFenEntity anywhere in the box grown by 96 blocks around the
     * player blocks a new spawn.
     */
    private static final int MAX_NEARBY = 1;
    /**
     * The check below returns when the random draw exceeds 0.25, so most interval checks that
     * reach it end there.
     */
    private static final float SPAWN_CHANCE = 0.25f;
    /**
     * Upper bound on candidate spots per check; if none passes, nothing spawns until the next
     * interval.
     */
    private static final int ATTEMPTS = 10;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Tick events fire in two phases, so handling only END keeps the check from running twice
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        // Client-side player ticks fail this pattern test, so spawning is decided only on the
        // server.
        if (!(event.player instanceof ServerPlayer player)) return;
        if (player.f_19797_ % CHECK_INTERVAL_TICKS != 0) return;
        if (player.m_5833_()) return;

        ServerLevel level = (ServerLevel) player.m_9236_();
        if (level.m_46791_() == Difficulty.PEACEFUL) return;

        BlockPos playerPos = player.m_20183_();
        if (!isInAncientCity(level, playerPos)) return;

        // Respect the nearby cap.
        List<JaltaFenEntity> nearby = level.m_45976_(JaltaFenEntity.class,
                new AABB(playerPos).m_82400_(96.0));
        // The test is >= rather than ==, so more than one mob in range also blocks a spawn.
        if (nearby.size() >= MAX_NEARBY) return;

        RandomSource random = level.m_213780_();
        if (random.m_188501_() > SPAWN_CHANCE) return;

        // Try a few random spots around the player for a spot that can actually host the mob.
        for (int i = 0; i < ATTEMPTS; i++) {
            double angle = random.m_188500_() * Math.PI * 2.0;
            // The distance is 16 plus a draw bounded by 17, so candidates lie in a ring rather
            // than beside the player. The int cast truncates toward zero: a cosine of 0.7 at
            // distance 20 gives an x offset of 14.
            double dist = 16 + random.m_188503_(17);
            int x = playerPos.m_123341_() + (int) (Math.cos(angle) * dist);
            int z = playerPos.m_123343_() + (int) (Math.sin(angle) * dist);
            // Subtracting 4 centres the draw bounded by 9 on the player's own height.
            int y = playerPos.m_123342_() + random.m_188503_(9) - 4;
            BlockPos pos = new BlockPos(x, y, z);

            // It has to stay somewhere inside the Ancient City, on a firm standable floor.
            if (!isInAncientCity(level, pos)) continue;
            if (!level.m_8055_(pos).m_60795_()) continue;
            if (!level.m_8055_(pos.m_7494_()).m_60795_()) continue;
            // The floor test looks at the block under the candidate on its UP face and passes that
            // block's own position, not the candidate's.
            if (!level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP)) continue;

            JaltaFenEntity mob = ModEntities.MINI_WARDEN.get().m_20615_(level);
            // A null result from the factory skips only this attempt, not the whole check.
            if (mob == null) continue;
            // Adding 0.5 centres the mob in the block column. Yaw is scaled to a value from 0 to
            // 360, and pitch is 0.
            mob.m_7678_(x + 0.5, y, z + 0.5, random.m_188501_() * 360.0f, 0.0f);
            // A failed test here also moves on to the next candidate.
            if (!level.m_45786_(mob)) continue;

            // The mob is finalized with NATURAL spawn type before it is added. The return after
            // adding limits each check to at most one mob.
            mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.NATURAL, null, null);
            level.m_7967_(mob);
            return;
        }
    }

    /**
     * True when the biome at the position matches, or when the position lies in an Ancient City
     * structure piece.
     */
    private static boolean isInAncientCity(ServerLevel level, BlockPos pos) {
        // A biome match returns early, before the structure registry is looked up.
        if (level.m_204166_(pos).m_203565_(Biomes.f_220594_)) return true;
        Structure ancientCity = level.m_9598_().m_175515_(Registries.f_256944_)
                .m_6246_(BuiltinStructures.f_226492_);
        // If the registry yields no structure, only the biome test can make this true.
        if (ancientCity == null) return false;
        return level.m_215010_().m_220494_(pos, ancientCity).m_73603_();
    }
}
