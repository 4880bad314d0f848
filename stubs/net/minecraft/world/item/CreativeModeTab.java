// Stand-in for Minecraft 1.20.1 (not the real game): creative inventory tab
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Builder builder) {
        this.displayName = builder.displayName;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    public ItemStack getIconItem() {
        // Calls the supplier on every call; the game's tab builds the icon once and keeps it.
        return iconGenerator.get();
    }

    /** Runs the tab's generator and returns the stacks in the order it accepted them. */
    public List<ItemStack> buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> contents = new ArrayList<>();
        // Accepts repeats and every item; the game's tab throws on the same stack added twice and
        // skips items whose feature flags are off.
        displayItemsGenerator.accept(parameters, item -> contents.add(new ItemStack(item)));
        return contents;
    }

    public static class Builder {
        private Component displayName;
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        /** title */
        public Builder m_257941_(Component title) {
            this.displayName = title;
            return this;
        }

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        /** build */
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        /** accept */
        void m_246326_(ItemLike item);
    }

    /** What the game tells the generator about the viewer; the stand-in has nothing to tell. */
    public static final class ItemDisplayParameters {
    }
}
