// Stand-in for Minecraft 1.20.1 (not the real game): a mob's path navigation (path finding itself is inert)
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
    public PathNavigation(Mob mob, Level level) {
    }

    public void m_7008_(boolean canFloat) {
    }

    /**
     * Does nothing here.
     */
    public void m_26573_() {
    }
}
