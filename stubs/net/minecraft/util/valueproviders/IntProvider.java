// Stand-in for Minecraft 1.20.1 (not the real game): something that yields an int from a random source
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int sample(RandomSource random);

    public abstract int getMinValue();

    public abstract int getMaxValue();
}
