// Stand-in for Forge 47 (not the real Forge): a registry of game objects keyed by ResourceLocation
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** The registry's own id, e.g. minecraft:block. */
    ResourceLocation getRegistryName();

    /** The entry registered under id, or null. */
    V getValue(ResourceLocation id);

    boolean containsKey(ResourceLocation id);

    /** Every entry in registration order (read-only). */
    Map<ResourceLocation, V> getEntries();
}
