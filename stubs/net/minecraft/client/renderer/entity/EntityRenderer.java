// Stand-in for Minecraft 1.20.1 (not the real game): base renderer of an entity
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    /** Block light for drawing; light propagation is not rebuilt, so blocks give none. */
    protected int m_6086_(T entity, BlockPos pos) {
        // The game reads the level's block light, 15 while burning.
        return 0;
    }

    /** Block light from m_6086_ and sky light from the level at the entity's block, packed as the game packs light. */
    public final int getPackedLightCoords(T entity, float partialTick) {
        BlockPos pos = entity.m_20183_();
        return m_6086_(entity, pos) << 4 | entity.m_9236_().m_45524_(pos, 0) << 20;
    }

    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffers, int packedLight) {
    }
}
