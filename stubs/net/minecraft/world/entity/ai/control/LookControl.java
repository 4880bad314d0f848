// Stand-in for Minecraft 1.20.1 (not the real game): a mob's look controller (turning the head is inert)
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    public LookControl(Mob mob) {
    }

    /** Look at the entity's eyes. */
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
    }
}
