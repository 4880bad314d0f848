// Stand-in for Minecraft 1.20.1 (not the real game): keys of vanilla structures the mod names
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BuiltinStructures {
    public static final ResourceKey<Structure> f_226492_ =
            ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("minecraft", "ancient_city"));
}
