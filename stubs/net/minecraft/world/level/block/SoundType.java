// Stand-in for Minecraft 1.20.1 (not the real game): the sound set of a block
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone", 1.0F, 1.0F);
    /** GRASS */
    public static final SoundType f_56740_ = new SoundType("grass", 1.0F, 1.0F);
    /** GRAVEL */
    public static final SoundType f_56739_ = new SoundType("gravel", 1.0F, 1.0F);
    /** AMETHYST_CLUSTER */
    public static final SoundType f_154655_ = new SoundType("amethyst_cluster", 1.0F, 1.0F);
    /** MUD */
    public static final SoundType f_222469_ = new SoundType("mud", 1.0F, 1.0F);

    private final String name;
    private final float volume;
    private final float pitch;

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    @Override
    public String toString() {
        return name;
    }
}
