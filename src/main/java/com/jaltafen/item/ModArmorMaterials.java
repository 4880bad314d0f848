/*
 * Describes one armor material whose per-slot numbers live in arrays ordered boots, leggings,
 * chestplate, helmet. The index method maps each slot to its position in those arrays. The
 * durability getter multiplies a shared base table by the material's multiplier, and the other
 * getters return the constructor values. The repair ingredient is built from a supplier on every
 * call.
 */
package com.jaltafen.item;

import com.jaltafen.registry.ModItems;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {

    /**
     * With multiplier 35, durability is 13, 15, 16 and 11 times 35: boots 455, leggings 525,
     * chestplate 560 and helmet 385; defense follows the same slot order.
     */
    FROSTITE("jaltafen:frostite", 35, new int[]{3, 6, 8, 3}, 12,
            SoundEvents.f_11673_, 2.5F, 0.05F,
            () -> Ingredient.m_43929_(ModItems.FROSTITE.get()));

    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] defense;
    private final int enchantability;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repair;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantability,
                      SoundEvent equipSound, float toughness, float knockbackResistance,
                      Supplier<Ingredient> repair) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repair = repair;
    }

    /**
     * Any array passed for defense must follow this order, or its values land on the wrong slot.
     */
    private static int index(ArmorItem.Type type) {
        return switch (type) {
            case BOOTS -> 0;
            case LEGGINGS -> 1;
            case CHESTPLATE -> 2;
            case HELMET -> 3;
        };
    }

    @Override public int m_266425_(ArmorItem.Type slot) { return BASE_DURABILITY[index(slot)] * durabilityMultiplier; }
    @Override public int m_7366_(ArmorItem.Type slot) { return defense[index(slot)]; }
    @Override public int m_6646_() { return enchantability; }
    @Override public SoundEvent m_7344_() { return equipSound; }
    /**
     * Calls the supplier each time, so the frostite item is looked up only when the ingredient is
     * requested, not when the enum loads.
     */
    @Override public Ingredient m_6230_() { return repair.get(); }
    @Override public String m_6082_() { return name; }
    @Override public float m_6651_() { return toughness; }
    @Override public float m_6649_() { return knockbackResistance; }
}
