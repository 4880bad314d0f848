/*
 * Renders the frost stag with FrostStagModel, one fixed texture and a 0.7 shadow radius.
 */
package com.jaltafen.client;

import com.jaltafen.entity.FrostStagEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class FrostStagRenderer extends MobRenderer<FrostStagEntity, FrostStagModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("jaltafen", "textures/entity/frost_stag.png");

    public FrostStagRenderer(EntityRendererProvider.Context context) {
        // The model is built from the part tree stored under FrostStagModel.LAYER_LOCATION.
        super(context, new FrostStagModel(context.m_174023_(FrostStagModel.LAYER_LOCATION)), 0.7F);
    }

    /**
     * Every stag gets the same texture, whatever the entity's state.
     */
    @Override
    public ResourceLocation m_5478_(FrostStagEntity entity) {
        return TEXTURE;
    }
}
