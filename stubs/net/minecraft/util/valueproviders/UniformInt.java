// Stand-in for Minecraft 1.20.1 (not the real game): an int drawn uniformly from [min, max]
package net.minecraft.util.valueproviders;

public class UniformInt extends IntProvider {
    private final int min;
    private final int max;

    private UniformInt(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public static UniformInt m_146622_(int min, int max) {
        if (max < min) {
            throw new IllegalArgumentException("Max must be at least min, min: " + min + ", max: " + max);
        }
        return new UniformInt(min, max);
    }
}
