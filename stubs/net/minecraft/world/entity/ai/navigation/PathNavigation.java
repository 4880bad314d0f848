// Stand-in for Minecraft 1.20.1 (not the real game): a mob's path navigation (path finding itself is inert)
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private boolean canFloat;
    private boolean inProgress;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public void m_7008_(boolean canFloat) {
        this.canFloat = canFloat;
    }

    public void m_26573_() {
        this.inProgress = false;
    }
}
