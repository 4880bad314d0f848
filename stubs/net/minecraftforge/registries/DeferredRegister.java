// Stand-in for Forge 47 (not the real Forge): collects a mod's entries and registers them when its registry fires
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean attached;
    private boolean registered;

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(ForgeRegistry.named(registry.getRegistryName()), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(ForgeRegistry.named(key.m_135782_()), modid);
    }

    /** Queues modid:name; the supplier runs when this register's registry fires. */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (registered) {
            throw new IllegalStateException("Cannot register " + name + " after " + registry.getRegistryName() + " was filled");
        }
        ResourceLocation id = new ResourceLocation(modid, name);
        for (RegistryObject<T> existing : entries.keySet()) {
            if (existing.getId().equals(id)) {
                throw new IllegalArgumentException("Duplicate registration " + id);
            }
        }
        RegistryObject<I> handle = new RegistryObject<>(id);
        entries.put((RegistryObject<T>) handle, supplier);
        return handle;
    }

    /** Attaches to the mod bus: when the bus posts this registry's RegisterEvent, the entries are created. */
    public void register(IEventBus bus) {
        if (attached) {
            throw new IllegalStateException("DeferredRegister for " + registry.getRegistryName() + " attached twice");
        }
        attached = true;
        bus.addListener(RegisterEvent.class, this::addEntries);
    }

    private void addEntries(RegisterEvent event) {
        if (event.getRegistry() != registry) {
            return;
        }
        registered = true;
        for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
            T value = e.getValue().get();
            registry.register(e.getKey().getId(), value);
            e.getKey().bind(value);
        }
    }
}
