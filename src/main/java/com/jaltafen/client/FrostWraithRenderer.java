/*
 * Draws the frost wraith mob with the model baked from FrostWraithModel.LAYER_LOCATION and a base
 * texture, then a second pass that lays a glow texture over the same model. The render-type
 * override makes the visible body translucent, and the glow layer is drawn after the body on each
 * frame.
 */
package com.jaltafen.client;

import com.jaltafen.entity.FrostWraithEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class FrostWraithRenderer extends MobRenderer<FrostWraithEntity, FrostWraithModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("jaltafen", "textures/entity/frost_wraith.png");
    private static final ResourceLocation GLOW    = new ResourceLocation("jaltafen", "textures/entity/frost_wraith_glow.png");

    public FrostWraithRenderer(EntityRendererProvider.Context context) {
        // 0.3f is the shadow radius, and the model is built from the part tree baked for its layer
        // location, so that location has to be registered first.
        super(context, new FrostWraithModel(context.m_174023_(FrostWraithModel.LAYER_LOCATION)), 0.3f);
        // GlowLayer gets this renderer as its parent, so it reuses the same model and pose and the
        // glow texture lines up with the body.
        m_115326_(new GlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(FrostWraithEntity entity) { return TEXTURE; }

    // render the wraith translucent unless it is drawn as a glowing outline
    @Override
    protected RenderType m_7225_(FrostWraithEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Asking the superclass first keeps its visibility rules: a null result means the body is
        // not drawn at all, and a glowing outline type is passed through unchanged.
        RenderType base = super.m_7225_(entity, bodyVisible, translucent, glowing);
        if (base == null || glowing) return base;
        // Every other case is replaced by a translucent entity type on TEXTURE, so alpha in the
        // texture shows through.
        return RenderType.m_110473_(TEXTURE);
    }

    private static class GlowLayer extends EyesLayer<FrostWraithEntity, FrostWraithModel> {
        GlowLayer(RenderLayerParent<FrostWraithEntity, FrostWraithModel> parent) {
            super(parent);
        }

        /**
         * The eyes-style type draws GLOW at full brightness, so it stays lit in the dark.
         */
        @Override
        public RenderType m_5708_() { return RenderType.m_110488_(GLOW); }
    }
}
