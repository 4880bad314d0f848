// Stand-in for Minecraft 1.20.1 (not the real game): fixed base attribute values of an entity type
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    AttributeSupplier(Map<Attribute, Double> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static Builder builder() {
        return new Builder();
    }

    public double getBaseValue(Attribute attribute) {
        Double value = values.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("No such attribute: " + attribute);
        }
        return value;
    }

    public Set<Attribute> attributes() {
        return values.keySet();
    }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();
        private boolean built;

        public Builder add(Attribute attribute) {
            return m_22268_(attribute, attribute.getDefaultValue());
        }

        public Builder m_22268_(Attribute attribute, double value) {
            if (built) {
                throw new UnsupportedOperationException("The attributes were already built");
            }
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() {
            built = true;
            return new AttributeSupplier(values);
        }
    }
}
