package com.jaltafen.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/**
 * Sculk Spear: the sculk weapon. The damage and speed passed in are added to the tier's values by
 * SwordItem, and like every sculk item it always glints.
 */
public class SculkSpearItem extends SwordItem {

    public SculkSpearItem(Tier tier, int attackDamageBonus, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamageBonus, attackSpeed, properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // This returns true whatever the stack holds, so every spear glints, enchanted or not.
        return true;
    }
}
