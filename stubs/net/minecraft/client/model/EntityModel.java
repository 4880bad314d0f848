// Stand-in for Minecraft 1.20.1 (not the real game): model of an entity, posed each frame
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    /** Attack swing progress 0..1, set by the renderer before setupAnim. */
    public float f_102608_;

    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                                 float netHeadYaw, float headPitch);
}
