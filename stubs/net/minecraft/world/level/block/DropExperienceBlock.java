// Stand-in for Minecraft 1.20.1 (not the real game): block dropping experience when mined (ores)
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;

public class DropExperienceBlock extends Block {
    private final UniformInt xpRange;

    public DropExperienceBlock(Properties properties, UniformInt xpRange) {
        super(properties);
        this.xpRange = xpRange;
    }
}
