// Stand-in for Minecraft 1.20.1 (not the real game): the sound set of a block
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone");
    /** GRASS */
    public static final SoundType f_56740_ = new SoundType("grass");
    /** GRAVEL */
    public static final SoundType f_56739_ = new SoundType("gravel");
    /** AMETHYST_CLUSTER */
    public static final SoundType f_154655_ = new SoundType("amethyst_cluster");
    /** MUD */
    public static final SoundType f_222469_ = new SoundType("mud");

    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
