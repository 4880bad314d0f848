// Stand-in for Minecraft 1.20.1 (not the real game): path navigation that may climb walls (path finding itself is inert)
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WallClimberNavigation extends PathNavigation {
    public WallClimberNavigation(Mob mob, Level level) {
        super(mob, level);
    }
}
