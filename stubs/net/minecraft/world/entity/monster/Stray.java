// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla stray skeleton
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Stray extends Monster {
    public Stray(EntityType<? extends Stray> type, Level level) {
        super(type, level);
    }
}
