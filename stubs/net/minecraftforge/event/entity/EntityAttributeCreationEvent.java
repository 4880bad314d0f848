// Stand-in for Forge 47 (not the real Forge): collects the attribute sets of new living entity types
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;

    /** Each put lands in the given map, which the host keeps. */
    public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) {
        this.map = map;
    }

    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        // Forge also rejects vanilla types; here only this map counts.
        if (map.containsKey(type)) {
            throw new IllegalStateException("Duplicate attributes for entity type " + type);
        }
        map.put(type, attributes);
    }
}
