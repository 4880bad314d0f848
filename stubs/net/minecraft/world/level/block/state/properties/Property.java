// Stand-in for Minecraft 1.20.1 (not the real game): a named block-state property with its values
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> possibleValues;

    protected Property(String name, Class<T> valueClass, Collection<T> possibleValues) {
        this.name = name;
        this.valueClass = valueClass;
        this.possibleValues = List.copyOf(possibleValues);
    }

    public String getName() { return name; }

    public Class<T> getValueClass() { return valueClass; }

    /** In declaration order; the first is the default of a fresh state definition. */
    public List<T> getPossibleValues() { return possibleValues; }

    @Override
    public String toString() {
        return name + possibleValues;
    }
}
