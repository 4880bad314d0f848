// Stand-in for Minecraft 1.20.1 (not the real game): a mob's movement controller (movement itself is inert)
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    public MoveControl(Mob mob) {
    }
}
