/*
 * Renders the sporeling through AuroraSporelingModel with a base texture and a 0.4f shadow radius.
 * A GlowLayer draws a second texture via EyesLayer, and the default light level is kept because no
 * light override is present.
 */
package com.jaltafen.client;

import com.jaltafen.entity.AuroraSporelingEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class AuroraSporelingRenderer extends MobRenderer<AuroraSporelingEntity, AuroraSporelingModel> {

	private static final ResourceLocation TEXTURE =
			new ResourceLocation("jaltafen", "textures/entity/aurora_sporeling.png");
	private static final ResourceLocation GLOW =
			new ResourceLocation("jaltafen", "textures/entity/aurora_sporeling_glow.png");

	public AuroraSporelingRenderer(EntityRendererProvider.Context ctx) {
		super(ctx, new AuroraSporelingModel(ctx.m_174023_(AuroraSporelingModel.LAYER_LOCATION)), 0.4f);
		// GlowLayer receives this renderer as its parent, which supplies the model it draws on.
		this.m_115326_(new GlowLayer(this));
	}

	@Override
	public ResourceLocation m_5478_(AuroraSporelingEntity entity) {
		return TEXTURE;
	}

	// Светящийся слой поверх основной текстуры
	private static class GlowLayer extends EyesLayer<AuroraSporelingEntity, AuroraSporelingModel> {
		GlowLayer(RenderLayerParent<AuroraSporelingEntity, AuroraSporelingModel> parent) {
			super(parent);
		}

		@Override
		public RenderType m_5708_() {
			// Returning GLOW through m_110488_ is the only change this layer makes to EyesLayer.
			return RenderType.m_110488_(GLOW);
		}
	}
}
