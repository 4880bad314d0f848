/*
 * Draws musk ox entities with MuskOxModel and one fixed texture.
 */
package com.jaltafen.client;

import com.jaltafen.entity.MuskOxEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MuskOxRenderer extends MobRenderer<MuskOxEntity, MuskOxModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("jaltafen", "textures/entity/musk_ox.png");

    public MuskOxRenderer(EntityRendererProvider.Context ctx) {
        // The model is built from the part tree baked under MuskOxModel.LAYER_LOCATION, which must
        // contain the six child names the model's constructor reads.
        super(ctx, new MuskOxModel(ctx.m_174023_(MuskOxModel.LAYER_LOCATION)), 0.9f);
    }

    @Override
    public ResourceLocation m_5478_(MuskOxEntity entity) {
        return TEXTURE;
    }
}
