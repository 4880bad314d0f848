/*
 * Draws the glacier brute from GlacierBruteModel, scaled up by SCALE, with a glow texture drawn
 * over the body. The scale is applied to the pose before the model and its layers are drawn.
 */
package com.jaltafen.client;

import com.jaltafen.entity.GlacierBruteEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class GlacierBruteRenderer extends MobRenderer<GlacierBruteEntity, GlacierBruteModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("jaltafen", "textures/entity/glacier_brute.png");
    private static final ResourceLocation GLOW    = new ResourceLocation("jaltafen", "textures/entity/glacier_brute_glow.png");
    /**
     * Applied to all three axes: the 10-unit-wide club renders 13 units wide.
     */
    private static final float SCALE = 1.3f;

    public GlacierBruteRenderer(EntityRendererProvider.Context context) {
        // 0.85f is the shadow radius; it is set directly and not derived from SCALE.
        super(context, new GlacierBruteModel(context.m_174023_(GlacierBruteModel.LAYER_LOCATION)), 0.85f);
        m_115326_(new GlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(GlacierBruteEntity entity) { return TEXTURE; }

    @Override
    protected void m_7546_(GlacierBruteEntity entity, PoseStack poseStack, float partialTick) {
        // Scaling here, ahead of the model and layer draws, also enlarges the glow pass, so it
        // stays aligned with the body.
        poseStack.m_85841_(SCALE, SCALE, SCALE);
    }

    private static class GlowLayer extends EyesLayer<GlacierBruteEntity, GlacierBruteModel> {
        GlowLayer(RenderLayerParent<GlacierBruteEntity, GlacierBruteModel> parent) {
            super(parent);
        }

        /**
         * Draws GLOW at full brightness over the scaled model.
         */
        @Override
        public RenderType m_5708_() { return RenderType.m_110488_(GLOW); }
    }
}
