// Stand-in for Forge 47 (not the real Forge): a handle to an entry that exists once registration ran
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    void bind(T registered) {
        value = registered;
    }

    /** The registered object; fails before its registry was filled. */
    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Not registered yet: " + id);
        }
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + id + "]";
    }
}
