// Stand-in for Minecraft 1.20.1 (not the real game): the fluid in a block position (none or water)
package net.minecraft.world.level.material;

public class FluidState {
    public static final FluidState EMPTY = new FluidState("minecraft:empty", true);
    public static final FluidState WATER = new FluidState("minecraft:water", false);

    private final String name;
    private final boolean empty;

    private FluidState(String name, boolean empty) {
        this.name = name;
        this.empty = empty;
    }

    public boolean m_76178_() {
        return empty;
    }

    @Override
    public String toString() {
        return name;
    }
}
