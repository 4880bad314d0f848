// Stand-in for Minecraft 1.20.1 (not the real game): all states of a block, one per value combination
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final List<S> states;

    private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> property : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> table = new LinkedHashMap<>();
        for (Map<Property<?>, Comparable<?>> combo : combos) {
            table.put(combo, factory.create(owner, combo));
        }
        for (S state : table.values()) state.setTable(table);
        this.states = List.copyOf(table.values());
    }

    /** any: the first state (every property at its first value). */
    public S m_61090_() {
        return states.get(0);
    }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... added) {
            // The game's builder throws on a bad name, on fewer than two values or on a name
            // already added; here nothing is checked and an equal property is just skipped.
            for (Property<?> property : added) {
                if (!properties.contains(property)) properties.add(property);
            }
            return this;
        }

        public StateDefinition<O, S> create(Factory<O, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
