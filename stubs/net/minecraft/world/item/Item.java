// Stand-in for Minecraft 1.20.1 (not the real game): item type with its properties
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** Block -> the item that places it; filled by BlockItem. */
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    /** Vanilla id for the Items constants (null for mod items, whose id is their registry name). */
    String vanillaId;

    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    private final boolean fireResistant;
    @Nullable
    private final FoodProperties foodProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.fireResistant = properties.fireResistant;
        this.foodProperties = properties.foodProperties;
    }

    @Nullable
    public static Item byBlock(Block block) {
        // A block with no item gives null in this stub, unlike Minecraft, which gives air.
        return BY_BLOCK.get(block);
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int getMaxStackSize() { return maxStackSize; }

    public int getMaxDamage() { return maxDamage; }

    public Rarity getRarity() { return rarity; }

    public boolean isFireResistant() { return fireResistant; }

    @Nullable
    public FoodProperties getFoodProperties() { return foodProperties; }

    /** use: right-click with the item; food starts being eaten if the player may eat. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (foodProperties == null) {
            return new InteractionResultHolder<>(InteractionResult.PASS, stack);
        }
        if (!player.canEat()) {
            return new InteractionResultHolder<>(InteractionResult.FAIL, stack);
        }
        player.startUsingItem(hand);
        return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
    }

    /** Ticks of use before finishUsingItem: food takes 32, fast food 16. */
    public int getUseDuration(ItemStack stack) {
        return foodProperties == null ? 0 : foodProperties.isFastFood() ? 16 : 32;
    }

    /** finishUsingItem: food is eaten; the returned stack goes back to the hand. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        return foodProperties != null ? entity.eat(level, stack) : stack;
    }

    /** Damage a hit with this item adds to the holder's own attack damage. */
    public float getAttackDamage() {
        return 0.0F;
    }

    /** Can repair mend this item on an anvil. */
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) {
        return false;
    }

    /** useOn: right-click on a block; plain items do nothing. */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** hurtEnemy: after a melee hit; plain items do nothing. */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    /** isFoil: enchantment glint (no enchantments in the stand-in). */
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    @Override
    public String toString() {
        return vanillaId != null ? vanillaId : super.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        @Nullable
        FoodProperties foodProperties;

        /** stacksTo */
        public Properties m_41487_(int size) {
            // This stub takes any size even with durability set, unlike Minecraft, which throws
            // then.
            this.maxStackSize = size;
            return this;
        }

        /** durability: max damage, stack of one */
        public Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

        /** Durability from a tier or material unless one was given already. */
        public Properties defaultDurability(int damage) {
            return maxDamage == 0 ? m_41503_(damage) : this;
        }

        /** rarity */
        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /** fireResistant */
        public Properties m_41486_() {
            this.fireResistant = true;
            return this;
        }

        /** food */
        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }
    }
}
