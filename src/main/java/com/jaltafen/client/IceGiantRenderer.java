/*
 * Supplies the ice giant's texture, model and shadow, and hooks a pose-stack scale and a glow pass
 * into the mob rendering steps.
 */
package com.jaltafen.client;

import com.jaltafen.entity.IceGiantEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

// rendered at twice the model size, with a glow layer
public class IceGiantRenderer extends MobRenderer<IceGiantEntity, IceGiantModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("jaltafen", "textures/entity/ice_giant.png");
    private static final ResourceLocation GLOW    = new ResourceLocation("jaltafen", "textures/entity/ice_giant_glow.png");
    /**
     * Applied to all three axes, so a part 1 unit wide renders 2 units wide and the volume grows
     * eightfold.
     */
    private static final float SCALE = 2.0f;

    public IceGiantRenderer(EntityRendererProvider.Context context) {
        // 1.8f is the shadow radius and is not multiplied by SCALE, so changing SCALE leaves the
        // shadow as it is.
        super(context, new IceGiantModel(context.m_174023_(IceGiantModel.LAYER_LOCATION)), 1.8f);
        m_115326_(new GlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(IceGiantEntity entity) { return TEXTURE; }

    @Override
    protected void m_7546_(IceGiantEntity entity, PoseStack poseStack, float partialTick) {
        // Scaling here, ahead of the model and layer draws, also enlarges the glow pass, so it
        // stays aligned with the body.
        poseStack.m_85841_(SCALE, SCALE, SCALE);
    }

    private static class GlowLayer extends EyesLayer<IceGiantEntity, IceGiantModel> {
        GlowLayer(RenderLayerParent<IceGiantEntity, IceGiantModel> parent) {
            super(parent);
        }

        /**
         * The eyes-style type renders GLOW at full brightness, so it stays lit in the dark.
         */
        @Override
        public RenderType m_5708_() { return RenderType.m_110488_(GLOW); }
    }
}
