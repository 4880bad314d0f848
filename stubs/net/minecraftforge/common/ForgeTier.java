// Stand-in for Forge 47 (not the real Forge): a tool tier built from plain values
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public class ForgeTier implements Tier {
    private final int uses;
    private final float attackDamageBonus;
    private final Supplier<Ingredient> repairIngredient;

    public ForgeTier(int level, int uses, float speed, float attackDamageBonus, int enchantmentValue,
                     TagKey<Block> tag, Supplier<Ingredient> repairIngredient) {
        // Forge keeps level, speed, enchantmentValue and tag; this stub drops them.
        this.uses = uses;
        this.attackDamageBonus = attackDamageBonus;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int getUses() {
        return uses;
    }

    @Override
    public float getAttackDamageBonus() {
        return attackDamageBonus;
    }

    /** Built on first use, so the repair item may be registered after the tier was created. */
    @Override
    public Ingredient getRepairIngredient() {
        return repairIngredient.get();
    }
}
