// Stand-in for Minecraft 1.20.1 (not the real game): an entity's attribute instances, made from its supplier
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        for (Attribute attribute : supplier.attributes()) {
            instances.put(attribute, new AttributeInstance(attribute, supplier.getBaseValue(attribute)));
        }
    }

    @Nullable
    public AttributeInstance getInstance(Attribute attribute) {
        return instances.get(attribute);
    }

    public boolean hasAttribute(Attribute attribute) {
        return instances.containsKey(attribute);
    }

    public double getValue(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("No such attribute: " + attribute);
        }
        return instance.getValue();
    }

    /** Each attribute's base value under its name, as a living entity saves them. */
    public CompoundTag save() {
        // A flat tag keyed by description id; the game saves a list of entries named by registry
        // key, with modifiers.
        CompoundTag tag = new CompoundTag();
        instances.forEach((attribute, instance) -> tag.putDouble(attribute.toString(), instance.getBaseValue()));
        return tag;
    }

    /** Sets the base value of each attribute the tag names. */
    public void load(CompoundTag tag) {
        instances.forEach((attribute, instance) -> {
            if (tag.contains(attribute.toString())) instance.m_22100_(tag.getDouble(attribute.toString()));
        });
    }
}
