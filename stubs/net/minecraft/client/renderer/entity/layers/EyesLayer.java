// Stand-in for Minecraft 1.20.1 (not the real game): layer drawing the parent model full-bright in its own render type
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.Entity;

public abstract class EyesLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /** Packed light with block and sky light at 15. */
    private static final int FULL_BRIGHT = 0xF000F0;

    public EyesLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    public abstract RenderType m_5708_();

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        getParentModel().m_7695_(poseStack, buffers.getBuffer(m_5708_()), FULL_BRIGHT, 0, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
