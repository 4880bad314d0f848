/*
 * Draws FrostAxemanEntity with a FrostAxemanModel baked from its LAYER_LOCATION, a 0.6 shadow
 * radius and one fixed texture, and adds an ItemInHandLayer so held items appear on the model.
 */
package com.jaltafen.client;

import com.jaltafen.entity.FrostAxemanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class FrostAxemanRenderer extends MobRenderer<FrostAxemanEntity, FrostAxemanModel> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("jaltafen", "textures/entity/frost_axeman.png");

    public FrostAxemanRenderer(EntityRendererProvider.Context context) {
        super(context, new FrostAxemanModel(context.m_174023_(FrostAxemanModel.LAYER_LOCATION)), 0.6f);
        // ItemInHandLayer requires a model implementing ArmedModel, which FrostAxemanModel
        // supplies through m_6002_.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(FrostAxemanEntity entity) {
        return TEXTURE;
    }
}
