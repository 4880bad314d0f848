// Stand-in for Forge 47 (not the real Forge): a registry of game objects keyed by ResourceLocation
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** The registry's own id, e.g. minecraft:block. */
    ResourceLocation getRegistryName();
}
