// Stand-in for Minecraft 1.20.1 (not the real game): movement controller of a flying mob (movement itself is inert)
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class FlyingMoveControl extends MoveControl {
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        // maxTurn and hoversInPlace are ignored.
        super(mob);
    }
}
