// Stand-in for Minecraft 1.20.1 (not the real game): the registries a world can read, by registry key
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

    public void add(Registry<?> registry) {
        registries.put(registry.key(), registry);
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) {
            throw new IllegalStateException("No registry " + key);
        }
        return (Registry<E>) registry;
    }
}
