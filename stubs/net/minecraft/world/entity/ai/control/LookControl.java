// Stand-in for Minecraft 1.20.1 (not the real game): where a mob wants to look (head turning itself is inert)
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    protected float yMaxRotSpeed;
    protected float xMaxRotAngle;
    protected boolean hasWanted;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** Look at the entity's eyes. */
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        this.wantedX = entity.m_20185_();
        this.wantedY = entity.getEyeY();
        this.wantedZ = entity.m_20189_();
        this.yMaxRotSpeed = maxYaw;
        this.xMaxRotAngle = maxPitch;
        this.hasWanted = true;
    }
}
