/*
 * Holds three ForgeTier constants for tools, each taking, in order, a tier level, durability,
 * speed, damage bonus, enchantability, a block tag and a repair ingredient supplier.
 */
package com.jaltafen.item;

import com.jaltafen.registry.ModItems;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

public class ModTiers {

    /**
     * All three tiers share the same block tag; the repair lambda defers the sculk core lookup
     * until the ingredient is requested.
     */
    public static final ForgeTier SCULK = new ForgeTier(
            4,   // Netherite-level mining
            3000,
            9.0F,
            4.0F,
            25,
            BlockTags.f_144284_,
            () -> Ingredient.m_43929_(ModItems.SCULK_CORE.get())
    );

    // Frostite: diamond-level mining, repaired with frostite
    public static final ForgeTier FROSTITE = new ForgeTier(
            3,
            1800,
            8.5F,
            3.5F,
            12,
            BlockTags.f_144284_,
            () -> Ingredient.m_43929_(ModItems.FROSTITE.get())
    );

    // Giant Blade tool tier: 3500 durability, repaired with the ice giant heart.
    public static final ForgeTier GIANT = new ForgeTier(
            4,
            3500,
            9.0F,
            4.0F,
            20,
            BlockTags.f_144284_,
            () -> Ingredient.m_43929_(ModItems.ICE_GIANT_HEART.get())
    );
}
