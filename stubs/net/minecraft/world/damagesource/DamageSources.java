// Stand-in for Minecraft 1.20.1 (not the real game): factory for the standard damage sources
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource(mob);
    }

    /** playerAttack: a player's melee hit. */
    public DamageSource playerAttack(Player player) {
        return new DamageSource(player);
    }
}
