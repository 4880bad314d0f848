// Stand-in for Minecraft 1.20.1 (not the real game): a count of one item with damage
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/**
 * Keeps the item, count and damage in plain fields, with no tags.
 */
public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);

    @Nullable
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /**
     * An empty stack gives null here, where Minecraft gives air.
     */
    @Nullable
    public Item getItem() { return isEmpty() ? null : item; }

    public boolean isEmpty() { return item == null || count <= 0; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void shrink(int amount) { count -= amount; }

    public int getDamageValue() { return damage; }

    public void setDamageValue(int damage) { this.damage = Math.max(0, damage); }

    /** hasFoil: the enchantment glint, as the item decides. */
    public boolean hasFoil() { return !isEmpty() && item.m_5812_(this); }

    /** The item's tooltip lines under its name. */
    public List<Component> getTooltipLines(@Nullable Level level, TooltipFlag flag) {
        // Only the item's own lines are collected; Minecraft puts the stack's name first.
        List<Component> lines = new ArrayList<>();
        if (!isEmpty()) item.m_7373_(this, level, lines, flag);
        return lines;
    }

    public int getMaxDamage() { return item == null ? 0 : item.getMaxDamage(); }

    public boolean isDamageableItem() { return !isEmpty() && getMaxDamage() > 0; }

    /** is(Item) */
    public boolean m_150930_(Item other) {
        return !isEmpty() && item == other;
    }

    /** hurtAndBreak: add damage; at max damage the stack loses one item and onBreak runs. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBreak) {
        // Unlike Minecraft, damage is also added on the client side, and Unbreaking never lowers
        // it.
        if (!isDamageableItem()) return;
        if (entity instanceof Player player && player.m_150110_().f_35937_) return;
        damage += amount;
        if (damage >= getMaxDamage()) {
            onBreak.accept(entity);
            shrink(1);
            damage = 0;
        }
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
