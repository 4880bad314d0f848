// Stand-in for Minecraft 1.20.1 (not the real game): a piece of chat text
package net.minecraft.network.chat;

public interface Component {
    /** The plain text; a translatable component gives its key (no language files are loaded). */
    String getString();

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, false);
    }
}
