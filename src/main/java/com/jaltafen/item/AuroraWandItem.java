package com.jaltafen.item;

import com.jaltafen.entity.AuroraSporelingEntity;
import com.jaltafen.registry.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Aurora Wand: a use-item that bursts a cloud of spores around the player. Each use costs one
 * durability and puts the wand on an item cooldown. The burst applies effects to nearby living
 * entities but spares the player and aurora sporelings.
 */
public class AuroraWandItem extends Item {

    /** Cooldown between bursts, in ticks (8 s). */
    public static final int COOLDOWN_TICKS = 160;
    /** Burst radius. */
    private static final double RADIUS = 4.0D;

    public AuroraWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Sound, effects and durability loss happen only on the server side of this flag.
        if (!level.f_46443_) {
            burst(level, player);
            // Costs one durability. The callback runs only when the stack breaks and uses the hand
            // that held it.
            stack.m_41622_(1, player, owner -> owner.m_21190_(hand));
        }
        // The cooldown is set on both sides so the client shows it too.
        player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /** Pop the cloud: a sound, particles, and an AoE on everything but the player and aurora
     *  sporelings. */
    private static void burst(Level level, Player player) {
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.SPORELING_BURST.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        // Particles are sent only from a ServerLevel.
        if (level instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_123785_,
                    player.m_20185_(), player.m_20186_() + 0.9D, player.m_20189_(), 90, 1.6D, 0.6D, 1.6D, 0.02D);
            server.m_8767_(ParticleTypes.f_123810_,
                    player.m_20185_(), player.m_20186_() + 1.1D, player.m_20189_(), 16, 1.4D, 0.6D, 1.4D, 0.03D);
        }
        // The player's box is grown by 4 on every side, so the area is a cube, not a sphere.
        AABB box = player.m_20191_().m_82400_(RADIUS);
        for (LivingEntity affected : level.m_6443_(LivingEntity.class, box,
                target -> target != player && !(target instanceof AuroraSporelingEntity))) {
            // 100 ticks is 5 s at amplifier 1. The next effect lasts 160 ticks, 8 s at amplifier
            // 0, matching the cooldown.
            affected.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 100, 1), player);
            affected.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 160, 0), player);
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.jaltafen.aurora_wand.tooltip"));
    }
}
