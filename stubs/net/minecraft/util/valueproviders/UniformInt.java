// Stand-in for Minecraft 1.20.1 (not the real game): an int range [min, max] (drawing from it is not rebuilt)
package net.minecraft.util.valueproviders;

public class UniformInt {
    public static UniformInt m_146622_(int min, int max) {
        if (max < min) {
            throw new IllegalArgumentException("Range [" + min + ", " + max + "] is empty");
        }
        // Keeps no bounds, unlike Minecraft.
        return new UniformInt();
    }
}
