package com.jaltafen.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Giant Blade: a frost broadsword. Every strike slows the target, freezes it and knocks it back
 * along the attacker's facing.
 */
public class GiantBladeItem extends SwordItem {

    public GiantBladeItem(Tier tier, int attackDamageBonus, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamageBonus, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Slow them down on every hit.
        target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 80, 1), attacker);

        // Push the frozen ticks past the freezing threshold.
        target.m_146917_(Math.max(target.m_146888_(), target.m_146891_() + 60));

        // Knock the target back along the attacker's facing.
        float yawRad = attacker.m_146908_() * ((float) Math.PI / 180F);
        // Strength 0.7. Passing sin and -cos of the yaw pushes the target away from the attacker
        // along its facing.
        target.m_147240_(0.7D, Mth.m_14031_(yawRad), -Mth.m_14089_(yawRad));

        // The parent hit handling runs last, and its result is returned.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.jaltafen.giant_blade.tooltip")
                .m_130940_(ChatFormatting.AQUA));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
