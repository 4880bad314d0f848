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

    private static final Random SEEDS = new Random(0L);

    /** A source with a fresh seed; the seeds follow one fixed sequence, so a run repeats itself. */
    public static synchronized RandomSource m_216327_() {
        return new RandomSource(SEEDS.nextLong());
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
