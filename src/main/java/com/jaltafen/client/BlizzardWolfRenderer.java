/*
 * Draws each blizzard wolf with BlizzardWolfModel in two passes: MobRenderer applies the base
 * texture, then GlowLayer redraws the same posed model with the glow texture through EyesLayer.
 */
package com.jaltafen.client;

import com.jaltafen.entity.BlizzardWolfEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class BlizzardWolfRenderer extends MobRenderer<BlizzardWolfEntity, BlizzardWolfModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("jaltafen", "textures/entity/blizzard_wolf.png");
    private static final ResourceLocation GLOW = new ResourceLocation("jaltafen", "textures/entity/blizzard_wolf_glow.png");

    public BlizzardWolfRenderer(EntityRendererProvider.Context context) {
        // Bakes the layer that ClientEvents registers under LAYER_LOCATION, so that entry must
        // exist; 0.6 is the shadow radius.
        super(context, new BlizzardWolfModel(context.m_174023_(BlizzardWolfModel.LAYER_LOCATION)), 0.6F);
        this.m_115326_(new GlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(BlizzardWolfEntity entity) {
        return TEXTURE;
    }

    private static class GlowLayer extends EyesLayer<BlizzardWolfEntity, BlizzardWolfModel> {
        GlowLayer(RenderLayerParent<BlizzardWolfEntity, BlizzardWolfModel> parent) {
            super(parent);
        }

        @Override
        public RenderType m_5708_() {
            return RenderType.m_110488_(GLOW);
        }
    }
}
