/*
 * Draws the abyss jelly with AbyssJellyModel and its base texture, then adds a GlowLayer that
 * renders GLOW through the EyesLayer path on top of the model.
 */
package com.jaltafen.client;

import com.jaltafen.entity.AbyssJellyEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class AbyssJellyRenderer extends MobRenderer<AbyssJellyEntity, AbyssJellyModel> {

	private static final ResourceLocation TEXTURE =
			new ResourceLocation("jaltafen", "textures/entity/abyss_jelly.png");
	private static final ResourceLocation GLOW =
			new ResourceLocation("jaltafen", "textures/entity/abyss_jelly_glow.png");

	public AbyssJellyRenderer(EntityRendererProvider.Context ctx) {
		// The model is built from the part baked for LAYER_LOCATION, and 0.3f is the shadow
		// radius.
		super(ctx, new AbyssJellyModel(ctx.m_174023_(AbyssJellyModel.LAYER_LOCATION)), 0.3f);
		this.m_115326_(new GlowLayer(this));
	}

	/**
	 * Both arguments are ignored, so the level never depends on the jelly's surroundings.
	 */
	@Override
	protected int m_6086_(AbyssJellyEntity entity, BlockPos pos) {
		return 10; // fixed block light level
	}

	@Override
	public ResourceLocation m_5478_(AbyssJellyEntity entity) {
		return TEXTURE;
	}

	private static class GlowLayer extends EyesLayer<AbyssJellyEntity, AbyssJellyModel> {
		GlowLayer(RenderLayerParent<AbyssJellyEntity, AbyssJellyModel> parent) {
			super(parent);
		}

		@Override
		public RenderType m_5708_() {
			// m_110488_ receives GLOW, the second texture, and EyesLayer draws the result over the
			// base pass.
			return RenderType.m_110488_(GLOW);
		}
	}
}
