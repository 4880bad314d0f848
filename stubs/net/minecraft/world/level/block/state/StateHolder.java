// Stand-in for Minecraft 1.20.1 (not the real game): one combination of property values of an owner
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    /** All states of the owner by their values; shared, set by StateDefinition. */
    private Map<Map<Property<?>, Comparable<?>>, S> table;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    void setTable(Map<Map<Property<?>, Comparable<?>>, S> table) {
        this.table = table;
    }

    /** getValue */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException(property + " is not a property of " + owner);
        }
        return property.getValueClass().cast(value);
    }

    /** setValue: the state of the same owner with this one value changed. */
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException(property + " is not a property of " + owner);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException(value + " is not a value of " + property + " on " + owner);
        }
        Map<Property<?>, Comparable<?>> key = new LinkedHashMap<>(values);
        key.put(property, value);
        return table.get(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(owner));
        if (!values.isEmpty()) {
            StringJoiner joiner = new StringJoiner(",", "[", "]");
            values.forEach((property, value) -> joiner.add(property.getName() + "=" + value));
            sb.append(joiner);
        }
        return sb.toString();
    }
}
