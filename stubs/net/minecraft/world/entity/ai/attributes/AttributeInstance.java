// Stand-in for Minecraft 1.20.1 (not the real game): one attribute's value on an entity
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void m_22100_(double value) {
        this.baseValue = value;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public double getValue() {
        // No modifiers; only the clamped base.
        return attribute.sanitizeValue(baseValue);
    }
}
