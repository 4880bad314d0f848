// Stand-in for Minecraft 1.20.1 (not the real game): a map of named tag values
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    /** Numbers (booleans as bytes), strings and nested tags by name. */
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Nullable
    public Tag m_128365_(String key, Tag value) {
        Object old = values.put(key, value);
        // Numbers and strings are not stored as tags here, so replacing one gives null; the game
        // returns the old tag.
        return old instanceof Tag t ? t : null;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public float getFloat(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0.0F;
    }

    public double getDouble(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0.0D;
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && t.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Prints a Java map such as {a=1}, not the game's text form {a:1}.
        return values.toString();
    }
}
