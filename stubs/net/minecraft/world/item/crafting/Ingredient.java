// Stand-in for Minecraft 1.20.1 (not the real game): recipe ingredient matching items
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Matches by listed item only; unlike Minecraft, an empty ingredient never matches an empty stack.
 */
public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    /** of */
    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike like : items) list.add(like.m_5456_());
        return new Ingredient(List.copyOf(list));
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        return stack != null && !stack.isEmpty() && items.contains(stack.getItem());
    }
}
