// Stand-in for Minecraft 1.20.1 (not the real game): an int range [min, max] (drawing from it is not rebuilt)
package net.minecraft.util.valueproviders;

public class UniformInt extends IntProvider {
    public static UniformInt m_146622_(int min, int max) {
        if (max < min) {
            throw new IllegalArgumentException("Max must be at least min, min: " + min + ", max: " + max);
        }
        return new UniformInt();
    }
}
