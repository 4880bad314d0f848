// Stand-in for Minecraft 1.20.1 (not the real game): mining tool
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public class DiggerItem extends TieredItem {
    public DiggerItem(Tier tier, float attackDamageModifier, float attackSpeed, Properties properties) {
        super(tier, attackDamageModifier, attackSpeed, properties);
    }

    /** hurtEnemy: tools wear twice as fast when used as weapons. */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }
}
