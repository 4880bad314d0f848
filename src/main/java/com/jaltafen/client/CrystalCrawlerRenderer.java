/*
 * Renders the crystal crawler in two passes: the constructor builds a CrystalCrawlerModel from the
 * layer baked under its LAYER_LOCATION, the base pass uses TEXTURE, and a glow layer redraws the
 * same posed model with the GLOW texture.
 */
package com.jaltafen.client;

import com.jaltafen.entity.CrystalCrawlerEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class CrystalCrawlerRenderer extends MobRenderer<CrystalCrawlerEntity, CrystalCrawlerModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("jaltafen", "textures/entity/crystal_crawler.png");
    private static final ResourceLocation GLOW    = new ResourceLocation("jaltafen", "textures/entity/crystal_crawler_glow.png");

    public CrystalCrawlerRenderer(EntityRendererProvider.Context context) {
        // The final argument is the radius of the shadow drawn under the mob.
        super(context, new CrystalCrawlerModel(context.m_174023_(CrystalCrawlerModel.LAYER_LOCATION)), 0.6F);
        this.m_115326_(new GlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(CrystalCrawlerEntity entity) {
        // Every entity gets the same texture, whatever its state.
        return TEXTURE;
    }

    /** Crystal tissue stays lit. */
    private static class GlowLayer extends EyesLayer<CrystalCrawlerEntity, CrystalCrawlerModel> {
        GlowLayer(RenderLayerParent<CrystalCrawlerEntity, CrystalCrawlerModel> parent) {
            super(parent);
        }
        @Override
        public RenderType m_5708_() {
            // This render type is the only thing the glow pass changes; EyesLayer does the rest of
            // the drawing.
            return RenderType.m_110488_(CrystalCrawlerRenderer.GLOW);
        }
    }
}
