// Stand-in for Minecraft 1.20.1 (not the real game): an entity's attribute instances, made from its supplier
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;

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
}
