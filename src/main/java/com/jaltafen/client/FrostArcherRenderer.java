/*
 * Draws the archer with a model baked from its layer location, a 0.5 shadow radius and a single
 * base texture for every entity. The constructor adds two layers: one renders held items at the
 * model's arms, and one redraws the model with a separate glow texture.
 */
package com.jaltafen.client;

import com.jaltafen.entity.FrostArcherEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class FrostArcherRenderer extends MobRenderer<FrostArcherEntity, FrostArcherModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("jaltafen", "textures/entity/frost_archer.png");
    private static final ResourceLocation GLOW = new ResourceLocation("jaltafen", "textures/entity/frost_archer_glow.png");

    public FrostArcherRenderer(EntityRendererProvider.Context context) {
        super(context, new FrostArcherModel(context.m_174023_(FrostArcherModel.LAYER_LOCATION)), 0.5F);
        // ItemInHandLayer relies on FrostArcherModel being an ArmedModel to place items at each
        // arm.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
        this.m_115326_(new GlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(FrostArcherEntity entity) {
        return TEXTURE;
    }

    /**
     * EyesLayer redraws the parent model using the render type returned below, which is built from
     * the GLOW texture, so that texture appears unaffected by world light.
     */
    private static class GlowLayer extends EyesLayer<FrostArcherEntity, FrostArcherModel> {
        GlowLayer(RenderLayerParent<FrostArcherEntity, FrostArcherModel> parent) {
            super(parent);
        }

        @Override
        public RenderType m_5708_() {
            return RenderType.m_110488_(GLOW);
        }
    }
}
