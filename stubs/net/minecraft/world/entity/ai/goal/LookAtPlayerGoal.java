// Stand-in for Minecraft 1.20.1 (not the real game): look at a nearby entity (inert: no head turning here)
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Never starts; the game looks at a nearby entity by chance.
        return false;
    }
}
