// Stand-in for Minecraft 1.20.1 (not the real game): sword
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeed, Properties properties) {
        super(tier, attackDamageModifier, attackSpeed, properties);
    }

    /** hurtEnemy: a hit costs the sword one durability. */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }
}
