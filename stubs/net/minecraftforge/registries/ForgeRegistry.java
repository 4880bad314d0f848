// Stand-in for Forge 47 (not the real Forge): the store behind every registry, and the registration hook
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    /** Vanilla ids in the order the game fills its registries: blocks before entity types and items. */
    private static final List<String> VANILLA_ORDER = List.of(
            "sound_event", "block", "entity_type", "item", "worldgen/feature",
            "worldgen/structure_piece", "worldgen/structure_type", "creative_mode_tab");
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    private ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    /** The registry with this id, created empty on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> named(ResourceLocation name) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(name, ForgeRegistry::new);
    }

    /** Every known registry, vanilla ones in game order first, then the others in creation order. */
    public static synchronized List<ForgeRegistry<?>> all() {
        List<ForgeRegistry<?>> out = new ArrayList<>();
        for (String path : VANILLA_ORDER) {
            ForgeRegistry<?> r = REGISTRIES.get(new ResourceLocation("minecraft", path));
            if (r != null) {
                out.add(r);
            }
        }
        for (ForgeRegistry<?> r : REGISTRIES.values()) {
            if (!out.contains(r)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Host hook: posts one RegisterEvent per registry on the mod bus, in the order of all(). */
    public static void postRegisterEvents(IEventBus modBus) {
        for (ForgeRegistry<?> r : all()) {
            modBus.post(new RegisterEvent(r));
        }
    }

    /** Adds an entry; each id may be registered once. */
    public void register(ResourceLocation id, V value) {
        if (value == null) {
            throw new IllegalArgumentException("Null value for " + id + " in registry " + name);
        }
        if (entries.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + name);
        }
        entries.put(id, value);
    }

    public int size() {
        return entries.size();
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    public V getValue(ResourceLocation id) {
        return entries.get(id);
    }

    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    public Map<ResourceLocation, V> getEntries() {
        return Collections.unmodifiableMap(entries);
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}
