// Stand-in for Minecraft 1.20.1 (not the real game): entries of one registry, by key
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public void register(ResourceKey<T> entryKey, T value) {
        if (entries.containsKey(entryKey)) {
            throw new IllegalStateException("Duplicate entry " + entryKey + " in " + key);
        }
        entries.put(entryKey, value);
    }

    @Nullable
    public T m_6246_(@Nullable ResourceKey<T> entryKey) {
        return entries.get(entryKey);
    }
}
