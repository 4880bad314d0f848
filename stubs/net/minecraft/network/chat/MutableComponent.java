// Stand-in for Minecraft 1.20.1 (not the real game): a text component with formatting
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<ChatFormatting> formatting = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        // Each call appends, so repeated or reordered formats compare unequal here; the game
        // merges them into one style.
        formatting.add(format);
        return this;
    }

    public List<ChatFormatting> getFormatting() {
        return Collections.unmodifiableList(formatting);
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.text.equals(text) && c.translatable == translatable
                && c.formatting.equals(formatting);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, translatable, formatting);
    }

    @Override
    public String toString() {
        return (translatable ? "translation{" : "literal{") + text + "}";
    }
}
