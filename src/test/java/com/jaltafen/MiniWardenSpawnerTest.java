/*
 * Drives the mini warden spawner in two ways: through full server ticks, and by posting player
 * tick events directly. The world parts it needs (deepslate floors, Deep Dark biome patches and an
 * Ancient City start) are built into the shared overworld at separate z values. The checks helper
 * sets the player's tick count and phase for each post, then validates, counts and discards each
 * new warden. The last test asks the placement rule directly for three spawn types.
 */
package com.jaltafen;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltafen.entity.JaltaFenEntity;
import com.jaltafen.registry.ModEntities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J4: AncientCitySpawner on the player tick, in the Deep Dark or an Ancient City; the Mini Warden's spawn rule. */
@ExtendWith(TestWorld.class)
class MiniWardenSpawnerTest {
    @Test
    void playersInTheDeepDarkOrAnAncientCityGetOneMiniWardenEach() {
        // The test areas lie 2000 blocks apart, far outside the 96-block search box, so a warden
        // near one player is never counted for another.
        floors(0, 0);
        deepDark(-40, 40, 0);
        floors(0, 2000);
        ancientCity(0, 2000);
        floors(2000, 0);
        ServerPlayer deepDark = addPlayer(0.5, 0, 0.5);
        ServerPlayer city = addPlayer(0.5, 0, 2000.5);
        ServerPlayer plains = addPlayer(2000.5, 0, 0.5);

        Map<ServerPlayer, Integer> firstAt = new HashMap<>();
        // Runs for at most 30 periods of 600 ticks and stops once two players have seen a warden;
        // the plains player must never be one of them.
        for (int t = 0; t < 600 * 30 && firstAt.size() < 2; t++) {
            server.tickServer();
            for (ServerPlayer p : List.of(deepDark, city, plains)) {
                if (!wardensNear(p).isEmpty()) {
                    firstAt.putIfAbsent(p, p.f_19797_);
                }
            }
        }
        assertEquals(Set.of(deepDark, city), firstAt.keySet());
        // The recorded values are player tick counts at first sight, so each must be a multiple of
        // 600.
        firstAt.values().forEach(tick -> assertEquals(0, tick % 600, "spawned on player tick " + tick));

        // Ten more periods must still leave exactly one warden near each player that got one.
        tick(600 * 10);
        for (ServerPlayer p : List.of(deepDark, city)) {
            List<JaltaFenEntity> wardens = wardensNear(p);
            assertEquals(1, wardens.size());
            assertPlacedAround(wardens.get(0), p);
        }
        assertTrue(wardensNear(plains).isEmpty());
    }

    @Test
    void theCheckRunsAtTheEndOfEvery600thTickOffPeacefulForNonSpectatorsUnderTheCap() {
        floors(0, 4000);
        deepDark(-40, 3, 4000);
        ServerPlayer p = addPlayer(0.5, 0, 4000.5);

        // Tick 599 is off the 600 cycle and START is the wrong phase, so 40 posts of either must
        // spawn nothing.
        assertEquals(0, checks(p, TickEvent.Phase.END, 599, 40));
        assertEquals(0, checks(p, TickEvent.Phase.START, 600, 40));
        // 400 checks at a one-in-four chance expect about 100 spawns; the 60..115 window allows
        // for random spread.
        int spawned = checks(p, TickEvent.Phase.END, 1200, 400);
        assertTrue(spawned >= 60 && spawned <= 115, "one check in four, got " + spawned + " of 400");

        // Peaceful difficulty, and then spectator mode, must each block every check; each is
        // undone before the next case.
        level.setDifficulty(Difficulty.PEACEFUL);
        assertEquals(0, checks(p, TickEvent.Phase.END, 600, 40));
        level.setDifficulty(Difficulty.NORMAL);
        p.setSpectator(true);
        assertEquals(0, checks(p, TickEvent.Phase.END, 600, 40));
        p.setSpectator(false);

        // This warden is 95 blocks away and must block spawning. Because it lies inside the
        // 96-block box, it is in the before list that checks keeps, so it is never counted as new.
        JaltaFenEntity other = addEntity(ModEntities.MINI_WARDEN.get(), 95.5, 0, 4000.5);
        assertEquals(0, checks(p, TickEvent.Phase.END, 600, 40));
        // Once it is moved to 100 blocks away, spawning must resume.
        other.setPos(100.5, 0, 4000.5);
        assertTrue(checks(p, TickEvent.Phase.END, 600, 40) > 0);
    }

    @Test
    void naturalSpawnsOnlyInsideTheAncientCity() {
        ancientCity(0, 8000);
        deepDark(-40, 40, 9000);
        RandomSource random = RandomSource.create(2L);
        // Each point gets the same block below it and three above it: z 8000 lies in the city, z
        // 9000 only in the Deep Dark, and z 10000 in neither.
        for (BlockPos pos : List.of(new BlockPos(0, 0, 8000), new BlockPos(0, 0, 9000), new BlockPos(0, 0, 10000))) {
            set(pos.m_7495_(), Blocks.f_152550_);
            set(pos.m_6630_(3), Blocks.f_152550_);
            // Natural and chunk-generation spawns must pass only inside the city, even where the
            // Deep Dark biome is set, while spawn-egg placement passes at all three points.
            boolean inCity = pos.m_123343_() == 8000;
            assertEquals(inCity, SpawnPlacements.checkSpawnRules(ModEntities.MINI_WARDEN.get(), level, MobSpawnType.NATURAL, pos, random));
            assertEquals(inCity, SpawnPlacements.checkSpawnRules(ModEntities.MINI_WARDEN.get(), level, MobSpawnType.CHUNK_GENERATION, pos, random));
            assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.MINI_WARDEN.get(), level, MobSpawnType.SPAWN_EGG, pos, random));
        }
    }

    /** Posts the player's tick event `times` times at that tick count; counts (and removes) the new wardens. */
    private int checks(ServerPlayer p, TickEvent.Phase phase, int tick, int times) {
        int spawned = 0;
        for (int i = 0; i < times; i++) {
            List<JaltaFenEntity> before = wardensNear(p);
            // The tick count is set before every post, so each event is seen at the chosen tick
            // however far the server has run.
            p.f_19797_ = tick;
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, p));
            for (JaltaFenEntity w : wardensNear(p)) {
                if (!before.contains(w)) {
                    assertPlacedAround(w, p);
                    w.discard();
                    spawned++;
                }
            }
        }
        return spawned;
    }

    private void assertPlacedAround(JaltaFenEntity w, ServerPlayer p) {
        double dx = w.m_20185_() - p.m_20185_();
        double dz = w.m_20189_() - p.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        // Horizontal distance must lie between 16 minus sqrt 2 (about 14.59) and 32 blocks, and
        // the height must be within 4 of the player's.
        assertTrue(dist >= 16 - Math.sqrt(2) && dist <= 32, "distance " + dist);
        assertTrue(Math.abs(w.m_20186_() - p.m_20186_()) <= 4);
        BlockPos at = w.m_20183_();
        // Either the Deep Dark biome check or the Ancient City structure check at the warden's
        // block must pass.
        assertTrue(level.m_204166_(at).m_203565_(Biomes.f_220594_) || level.m_215010_().m_220494_(at, city()).m_73603_());
        assertTrue(w.m_9236_().m_8055_(at).m_60795_() && w.m_9236_().m_8055_(at.m_7494_()).m_60795_());
        assertTrue(w.m_9236_().m_8055_(at.m_7495_()).m_60783_(w.m_9236_(), at.m_7495_(), Direction.UP));
    }

    private List<JaltaFenEntity> wardensNear(ServerPlayer p) {
        return level.m_45976_(JaltaFenEntity.class, new AABB(p.m_20183_()).m_82400_(96.0));
    }

    /** Deepslate layers at y -4, -1 and 2 within 40 blocks: two-high gaps at three of the nine heights tried. */
    private void floors(int cx, int cz) {
        for (int x = cx - 40; x <= cx + 40; x++) {
            for (int z = cz - 40; z <= cz + 40; z++) {
                for (int y = -4; y <= 2; y += 3) {
                    level.m_7731_(new BlockPos(x, y, z), Blocks.f_152550_.m_49966_(), 16);
                }
            }
        }
    }

    private void deepDark(int minX, int maxX, int cz) {
        // Steps of 4 match the 4 x 4 x 4 cells in which biomes are stored, so one call per cell
        // covers x minX..maxX, z cz-40..cz+40 and y -8..8.
        for (int x = minX; x <= maxX; x += 4) {
            for (int z = cz - 40; z <= cz + 40; z += 4) {
                for (int y = -8; y <= 8; y += 4) {
                    level.setBiome(new BlockPos(x, y, z), Biomes.f_220594_);
                }
            }
        }
    }

    private Structure city() {
        return level.m_9598_().m_175515_(Registries.f_256944_).m_6246_(BuiltinStructures.f_226492_);
    }

    private void ancientCity(int cx, int cz) {
        level.m_215010_().addStart(BuiltinStructures.f_226492_,
                new StructureStart(city(), new BoundingBox(cx - 40, -10, cz - 40, cx + 40, 20, cz + 40)));
    }
}
