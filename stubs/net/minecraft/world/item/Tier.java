// Stand-in for Minecraft 1.20.1 (not the real game): tool material tier
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
    int getUses();

    float getAttackDamageBonus();

    Ingredient getRepairIngredient();
}
