// Stand-in for Minecraft 1.20.1 (not the real game): block dropping experience when mined (ores)
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;

public class DropExperienceBlock extends Block {
    /**
     * The xp range is ignored here; Minecraft keeps it for mining drops.
     */
    public DropExperienceBlock(Properties properties, UniformInt xpRange) {
        super(properties);
    }
}
