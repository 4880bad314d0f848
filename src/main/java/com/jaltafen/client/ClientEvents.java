/*
 * Wires each custom model and renderer into client startup in two steps. registerLayers maps every
 * LAYER_LOCATION to a createBodyLayer reference, which is called later to build the mesh.
 * registerRenderers then pairs each entity type from ModEntities with a renderer constructor, and
 * those constructors look up their layers by the same locations. Each list holds fourteen entries.
 */
package com.jaltafen.client;

import com.jaltafen.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side event subscriber on the mod event bus that registers the model
 * layer definitions and binds the renderers for the mod's entity types.
 */
@Mod.EventBusSubscriber(
        modid = "jaltafen",
        bus   = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class ClientEvents {

    /**
     * Only method references are handed over, so no mesh is built inside this method. Adding a
     * model means adding one call here with its LAYER_LOCATION and createBodyLayer, alongside its
     * renderer entry below.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(
                JaltaFenModel.LAYER_LOCATION,
                JaltaFenModel::createBodyLayer
        );
        event.registerLayerDefinition(
                FrostStagModel.LAYER_LOCATION,
                FrostStagModel::createBodyLayer
        );
        event.registerLayerDefinition(
                CrystalCrawlerModel.LAYER_LOCATION,
                CrystalCrawlerModel::createBodyLayer
        );
        event.registerLayerDefinition(
                GlacierWormModel.LAYER_LOCATION,
                GlacierWormModel::createBodyLayer
        );
        event.registerLayerDefinition(
                FrostPenguinModel.LAYER_LOCATION,
                FrostPenguinModel::createBodyLayer
        );
        event.registerLayerDefinition(
                AuroraSporelingModel.LAYER_LOCATION,
                AuroraSporelingModel::createBodyLayer
        );
        event.registerLayerDefinition(
                FrostWraithModel.LAYER_LOCATION,
                FrostWraithModel::createBodyLayer
        );
        event.registerLayerDefinition(
                GlacierBruteModel.LAYER_LOCATION,
                GlacierBruteModel::createBodyLayer
        );
        event.registerLayerDefinition(
                IceGiantModel.LAYER_LOCATION,
                IceGiantModel::createBodyLayer
        );
        event.registerLayerDefinition(
                FrostArcherModel.LAYER_LOCATION,
                FrostArcherModel::createBodyLayer
        );
        event.registerLayerDefinition(
                FrostAxemanModel.LAYER_LOCATION,
                FrostAxemanModel::createBodyLayer
        );
        // Pairs with the BLIZZARD_WOLF entry in registerRenderers, whose BlizzardWolfRenderer
        // constructor bakes this location.
        event.registerLayerDefinition(
                BlizzardWolfModel.LAYER_LOCATION,
                BlizzardWolfModel::createBodyLayer
        );
        event.registerLayerDefinition(
                MuskOxModel.LAYER_LOCATION,
                MuskOxModel::createBodyLayer
        );
        event.registerLayerDefinition(
                AbyssJellyModel.LAYER_LOCATION,
                AbyssJellyModel::createBodyLayer
        );
    }

    /**
     * Each entity type gets exactly one renderer factory. Every renderer used here needs its model
     * layer registered in registerLayers. The order of these calls is not significant.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() is called while the event runs, so each entity type must already be registered
        // through ModEntities. The type name and the renderer name need not match, as MINI_WARDEN
        // with JaltaFenRenderer shows.
        event.registerEntityRenderer(ModEntities.MINI_WARDEN.get(), JaltaFenRenderer::new);
        event.registerEntityRenderer(ModEntities.FROST_WRAITH.get(), FrostWraithRenderer::new);
        event.registerEntityRenderer(ModEntities.GLACIER_BRUTE.get(), GlacierBruteRenderer::new);
        event.registerEntityRenderer(ModEntities.FROST_STAG.get(), FrostStagRenderer::new);
        event.registerEntityRenderer(ModEntities.CRYSTAL_CRAWLER.get(), CrystalCrawlerRenderer::new);
        event.registerEntityRenderer(ModEntities.GLACIER_WORM.get(), GlacierWormRenderer::new);
        event.registerEntityRenderer(ModEntities.FROST_PENGUIN.get(), FrostPenguinRenderer::new);
        event.registerEntityRenderer(ModEntities.AURORA_SPORELING.get(), AuroraSporelingRenderer::new);
        event.registerEntityRenderer(ModEntities.ICE_GIANT.get(), IceGiantRenderer::new);
        event.registerEntityRenderer(ModEntities.FROST_ARCHER.get(), FrostArcherRenderer::new);
        event.registerEntityRenderer(ModEntities.FROST_AXEMAN.get(), FrostAxemanRenderer::new);
        // BlizzardWolfRenderer::new is stored here and invoked later when renderers are built; it
        // reads BlizzardWolfModel.LAYER_LOCATION, so the matching line in registerLayers must
        // stay.
        event.registerEntityRenderer(ModEntities.BLIZZARD_WOLF.get(), BlizzardWolfRenderer::new);
        event.registerEntityRenderer(ModEntities.MUSK_OX.get(), MuskOxRenderer::new);
        event.registerEntityRenderer(ModEntities.ABYSS_JELLY.get(), AbyssJellyRenderer::new);
    }
}
