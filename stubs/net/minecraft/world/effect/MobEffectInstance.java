// Stand-in for Minecraft 1.20.1 (not the real game): an effect with its remaining duration and amplifier
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect m_19544_() {
        return effect;
    }

    public int m_19557_() {
        return duration;
    }

    public int m_19564_() {
        return amplifier;
    }

    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() {
        // -1 ends at once, unlike Minecraft's endless -1.
        if (duration > 0) {
            duration--;
        }
        return duration > 0;
    }

    @Override
    public String toString() {
        return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
