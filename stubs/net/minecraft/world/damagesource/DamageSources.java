// Stand-in for Minecraft 1.20.1 (not the real game): factory for the standard damage sources
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }
}
