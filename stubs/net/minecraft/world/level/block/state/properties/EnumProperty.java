// Stand-in for Minecraft 1.20.1 (not the real game): property over enum values
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name, Class<T> valueClass, Collection<T> values) {
        super(name, valueClass, values);
    }

    @SafeVarargs
    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> valueClass, T... values) {
        // No values means every constant here; the game keeps none.
        return new EnumProperty<>(name, valueClass,
                Arrays.asList(values.length == 0 ? valueClass.getEnumConstants() : values));
    }
}
