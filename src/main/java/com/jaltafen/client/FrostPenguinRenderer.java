/*
 * Draws FrostPenguinEntity with a FrostPenguinModel baked from its LAYER_LOCATION and a 0.35
 * shadow radius, and m_5478_ returns the same texture for every entity.
 */
package com.jaltafen.client;

import com.jaltafen.entity.FrostPenguinEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FrostPenguinRenderer extends MobRenderer<FrostPenguinEntity, FrostPenguinModel> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("jaltafen", "textures/entity/frost_penguin.png");

    public FrostPenguinRenderer(EntityRendererProvider.Context context) {
        super(context, new FrostPenguinModel(context.m_174023_(FrostPenguinModel.LAYER_LOCATION)), 0.35f);
    }

    @Override
    public ResourceLocation m_5478_(FrostPenguinEntity entity) {
        return TEXTURE;
    }
}
