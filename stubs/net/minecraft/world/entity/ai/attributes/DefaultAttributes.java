// Stand-in for Minecraft 1.20.1 (not the real game): attribute suppliers per living entity type
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        // Only these two types start registered here, while the game's table covers every built-in
        // living entity type.
        SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().m_22265_());
        SUPPLIERS.put(EntityType.f_20481_, Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25D).m_22265_());
    }

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for entity type " + type);
        }
        return supplier;
    }

    /** Host hook: where EntityAttributeCreationEvent's entries end up. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
