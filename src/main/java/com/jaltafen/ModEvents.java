/*
 * Registers attribute sets and spawn placement rules for the mod's entity types on the mod event
 * bus. onAttributes pairs each ModEntities type with the finished builder from its class's
 * createAttributes. onSpawnPlacement gives each type a placement kind, a heightmap and its class's
 * checkSpawnRules predicate. Fourteen types receive attributes, and thirteen of them receive
 * placement rules; ICE_GIANT appears only in onAttributes. A new entity type is wired up by adding
 * a line to each handler, keeping the same pairing of registry entry and class.
 */
package com.jaltafen;

import com.jaltafen.entity.AbyssJellyEntity;
import com.jaltafen.entity.AuroraSporelingEntity;
import com.jaltafen.entity.BlizzardWolfEntity;
import com.jaltafen.entity.CrystalCrawlerEntity;
import com.jaltafen.entity.FrostArcherEntity;
import com.jaltafen.entity.FrostAxemanEntity;
import com.jaltafen.entity.FrostPenguinEntity;
import com.jaltafen.entity.FrostStagEntity;
import com.jaltafen.entity.FrostWraithEntity;
import com.jaltafen.entity.GlacierBruteEntity;
import com.jaltafen.entity.GlacierWormEntity;
import com.jaltafen.entity.IceGiantEntity;
import com.jaltafen.entity.JaltaFenEntity;
import com.jaltafen.entity.MuskOxEntity;
import com.jaltafen.registry.ModEntities;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Both events handled here are posted on the mod-specific bus, which is why this class names
 * Bus.MOD, unlike AncientCitySpawner, which uses the default bus for tick events.
 */
@Mod.EventBusSubscriber(modid = "jaltafen", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    /**
     * Each put maps one entity type to the attribute set built from its own class. A type left out
     * here has no attribute set registered by this handler.
     */
    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // The MINI_WARDEN type takes JaltaFenEntity's attributes, the same class
        // AncientCitySpawner creates and counts.
        event.put(ModEntities.MINI_WARDEN.get(), JaltaFenEntity.createAttributes().m_22265_());
        event.put(ModEntities.FROST_WRAITH.get(), FrostWraithEntity.createAttributes().m_22265_());
        event.put(ModEntities.GLACIER_BRUTE.get(), GlacierBruteEntity.createAttributes().m_22265_());
        event.put(ModEntities.FROST_STAG.get(), FrostStagEntity.createAttributes().m_22265_());
        event.put(ModEntities.CRYSTAL_CRAWLER.get(), CrystalCrawlerEntity.createAttributes().m_22265_());
        event.put(ModEntities.GLACIER_WORM.get(), GlacierWormEntity.createAttributes().m_22265_());
        event.put(ModEntities.FROST_PENGUIN.get(), FrostPenguinEntity.createAttributes().m_22265_());
        event.put(ModEntities.AURORA_SPORELING.get(), AuroraSporelingEntity.createAttributes().m_22265_());
        // ICE_GIANT is registered here but has no matching entry in onSpawnPlacement.
        event.put(ModEntities.ICE_GIANT.get(), IceGiantEntity.createAttributes().m_22265_());
        event.put(ModEntities.FROST_ARCHER.get(), FrostArcherEntity.createAttributes().m_22265_());
        event.put(ModEntities.FROST_AXEMAN.get(), FrostAxemanEntity.createAttributes().m_22265_());
        event.put(ModEntities.BLIZZARD_WOLF.get(), BlizzardWolfEntity.createAttributes().m_22265_());
        event.put(ModEntities.MUSK_OX.get(), MuskOxEntity.createAttributes().m_22265_());
        event.put(ModEntities.ABYSS_JELLY.get(), AbyssJellyEntity.createAttributes().m_22265_());
    }

    /**
     * Every entry uses Operation.REPLACE, so each registration overrides any earlier placement
     * rule for that type instead of being combined with it by AND or OR.
     */
    @SubscribeEvent
    public static void onSpawnPlacement(SpawnPlacementRegisterEvent event) {
        // ON_GROUND with the MOTION_BLOCKING_NO_LEAVES heightmap means ground spawns take surface
        // height with leaves ignored. The spawn predicate is each class's own static
        // checkSpawnRules.
        event.<JaltaFenEntity>register(ModEntities.MINI_WARDEN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, JaltaFenEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.<FrostWraithEntity>register(ModEntities.FROST_WRAITH.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FrostWraithEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.<GlacierBruteEntity>register(ModEntities.GLACIER_BRUTE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GlacierBruteEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.<FrostStagEntity>register(ModEntities.FROST_STAG.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FrostStagEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.<CrystalCrawlerEntity>register(ModEntities.CRYSTAL_CRAWLER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CrystalCrawlerEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.<GlacierWormEntity>register(ModEntities.GLACIER_WORM.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, GlacierWormEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.<FrostPenguinEntity>register(ModEntities.FROST_PENGUIN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FrostPenguinEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.<AuroraSporelingEntity>register(ModEntities.AURORA_SPORELING.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AuroraSporelingEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.<FrostArcherEntity>register(ModEntities.FROST_ARCHER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FrostArcherEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.<FrostAxemanEntity>register(ModEntities.FROST_AXEMAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FrostAxemanEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.<BlizzardWolfEntity>register(ModEntities.BLIZZARD_WOLF.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlizzardWolfEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.<MuskOxEntity>register(ModEntities.MUSK_OX.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MuskOxEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        // ABYSS_JELLY is the only type using NO_RESTRICTIONS, so its placement adds no ground
        // requirement and its checkSpawnRules alone decides the spot.
        event.<AbyssJellyEntity>register(ModEntities.ABYSS_JELLY.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AbyssJellyEntity::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}
