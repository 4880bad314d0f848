// Stand-in for Minecraft 1.20.1 (not the real game): a seeded random number source
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }

    /** A source with a fresh random seed. */
    public static RandomSource m_216327_() {
        return new RandomSource(new Random().nextLong());
    }

    public double m_188500_() {
        return random.nextDouble();
    }

    public float m_188501_() {
        return random.nextFloat();
    }

    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }
}
