// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla biome keys the mod and the levels use
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biomes {
    private static final ResourceKey<Registry<Biome>> BIOME_REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("worldgen/biome"));

    public static final ResourceKey<Biome> f_220594_ = ResourceKey.m_135785_(BIOME_REGISTRY, new ResourceLocation("deep_dark"));
    /** The biome of every level cell not set on its own. */
    public static final ResourceKey<Biome> PLAINS = ResourceKey.m_135785_(BIOME_REGISTRY, new ResourceLocation("plains"));
}
