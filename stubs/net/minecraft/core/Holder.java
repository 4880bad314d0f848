// Stand-in for Minecraft 1.20.1 (not the real game): a registry entry together with its key
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
    boolean m_203373_(ResourceLocation id);

    boolean m_203565_(ResourceKey<T> key);

    /** A holder that knows its key. */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;

        public Reference(ResourceKey<T> key) {
            this.key = key;
        }

        @Override
        public boolean m_203373_(ResourceLocation id) {
            return key.m_135782_().equals(id);
        }

        @Override
        public boolean m_203565_(ResourceKey<T> other) {
            return key == other;
        }
    }
}
