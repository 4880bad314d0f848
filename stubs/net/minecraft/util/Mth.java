// Stand-in for Minecraft 1.20.1 (not the real game): small math helpers
package net.minecraft.util;

public class Mth {
    /**
     * Exact here; the game's sine and cosine read a precomputed table.
     */
    public static float m_14031_(float x) {
        return (float) Math.sin(x);
    }

    public static float m_14089_(float x) {
        return (float) Math.cos(x);
    }

    public static float m_14116_(float x) {
        return (float) Math.sqrt(x);
    }

    public static int m_14107_(double x) {
        return (int) Math.floor(x);
    }

    public static float m_14154_(float x) {
        return Math.abs(x);
    }

    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
