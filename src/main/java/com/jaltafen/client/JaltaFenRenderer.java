/*
 * Draws the JaltaFen mob with the model baked from JaltaFenModel.LAYER_LOCATION and one fixed
 * texture, with no extra layers or scaling.
 */
package com.jaltafen.client;

import com.jaltafen.entity.JaltaFenEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class JaltaFenRenderer extends MobRenderer<JaltaFenEntity, JaltaFenModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("jaltafen", "textures/entity/mini_warden.png");

    public JaltaFenRenderer(EntityRendererProvider.Context context) {
        // JaltaFenModel.LAYER_LOCATION must be registered before this renderer is built, or the
        // bake lookup fails.
        super(context, new JaltaFenModel(context.m_174023_(JaltaFenModel.LAYER_LOCATION)), 0.4f);
    }

    /**
     * Every entity gets the same texture, so all instances look alike; the 0.4f passed above is
     * the shadow radius.
     */
    @Override
    public ResourceLocation m_5478_(JaltaFenEntity entity) {
        return TEXTURE;
    }
}
