// Stand-in for Minecraft 1.20.1 (not the real game): base renderer of an entity
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    /** Block light for drawing; light propagation is not rebuilt, so blocks give none. */
    protected int m_6086_(T entity, BlockPos pos) {
        return 0;
    }

    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffers, int packedLight) {
    }
}
