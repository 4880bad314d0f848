/*
 * Declares the mod's world-gen features under ids such as jaltafen:icicle, so configured features
 * in data can refer to them by name. Each entry pairs a name with a supplier that builds the
 * feature from its config codec only when the register fires. The RegistryObject fields hold no
 * value before then.
 */
package com.jaltafen.worldgen;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Deferred register for JaltaFen's features under the "jaltafen" namespace; it must be
 * registered on the mod event bus for these entries to exist.
 */
public class ModFeatures {
    /**
     * Every entry below attaches to this register, so they all register together.
     */
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "jaltafen");

    /**
     * Takes the record codec, so biome, top, filler and depth are supplied by data.
     */
    public static final RegistryObject<Feature<SurfacePaintFeature.Config>> SURFACE_PAINT =
            FEATURES.register("surface_paint", () -> new SurfacePaintFeature(SurfacePaintFeature.Config.CODEC));

    /**
     * Configless features share the none-config codec, so their data needs no config fields.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> CRYSTAL_SPIRE =
            FEATURES.register("crystal_spire", () -> new CrystalSpireFeature(NoneFeatureConfiguration.f_67815_));

    /**
     * Whether an icicle hangs or grows is set in each configured feature through its boolean
     * config.
     */
    public static final RegistryObject<Feature<IcicleFeature.Config>> ICICLE =
            FEATURES.register("icicle", () -> new IcicleFeature(IcicleFeature.Config.CODEC));

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> FROST_DUNGEON =
            FEATURES.register("frost_dungeon", () -> new FrostDungeonFeature(NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> AURORA_MUSHROOM =
            FEATURES.register("aurora_mushroom", () -> new AuroraMushroomFeature(NoneFeatureConfiguration.f_67815_));
}
