// Stand-in for Minecraft 1.20.1 (not the real game): swim-up goal (inert: no water movement here)
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        // Never starts here; the game swims up in water or lava.
        return false;
    }
}
