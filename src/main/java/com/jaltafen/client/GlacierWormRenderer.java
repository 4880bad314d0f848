/*
 * Draws the glacier worm with the model baked from GlacierWormModel.LAYER_LOCATION and one
 * texture, with a shadow radius of 0.6 and no layers or scaling.
 */
package com.jaltafen.client;

import com.jaltafen.entity.GlacierWormEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GlacierWormRenderer extends MobRenderer<GlacierWormEntity, GlacierWormModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("jaltafen", "textures/entity/glacier_worm.png");

    public GlacierWormRenderer(EntityRendererProvider.Context context) {
        super(context, new GlacierWormModel(context.m_174023_(GlacierWormModel.LAYER_LOCATION)), 0.6f);
    }

    /**
     * Every worm gets the same texture, whatever its state.
     */
    @Override
    public ResourceLocation m_5478_(GlacierWormEntity entity) { return TEXTURE; }
}
