/*
 * Defines the jellyfish-like entity's part tree and animates it each frame. createBodyLayer builds
 * a body group that holds a bell, a skirt and four two-segment tentacles. The constructor then
 * looks up the body and the eight tentacle segments by those same string names, so the names in
 * both places must match. m_6973_ writes numeric fields on these parts from the entity's age,
 * movement and yaw, and m_7695_ draws the whole tree from root.
 */
package com.jaltafen.client;

import com.jaltafen.entity.AbyssJellyEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class AbyssJellyModel extends EntityModel<AbyssJellyEntity> {
	/**
	 * Names the layer "jaltafen:abyss_jelly" with variant "main". AbyssJellyRenderer passes it to
	 * ctx.m_174023_ to get the root that this constructor receives.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jaltafen", "abyss_jelly"), "main");
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart upper1;
	private final ModelPart lower1;
	private final ModelPart upper2;
	private final ModelPart lower2;
	private final ModelPart upper3;
	private final ModelPart lower3;
	private final ModelPart upper4;
	private final ModelPart lower4;

	public AbyssJellyModel(ModelPart root) {
		this.root = root;
		this.body = root.m_171324_("body");
		this.upper1 = root.m_171324_("body").m_171324_("tentacle_1_upper");
		// Each lower segment is reached through its upper segment because createBodyLayer adds it
		// to that segment, not to body.
		this.lower1 = root.m_171324_("body").m_171324_("tentacle_1_upper").m_171324_("tentacle_1_lower");
		this.upper2 = root.m_171324_("body").m_171324_("tentacle_2_upper");
		this.lower2 = root.m_171324_("body").m_171324_("tentacle_2_upper").m_171324_("tentacle_2_lower");
		this.upper3 = root.m_171324_("body").m_171324_("tentacle_3_upper");
		this.lower3 = root.m_171324_("body").m_171324_("tentacle_3_upper").m_171324_("tentacle_3_lower");
		this.upper4 = root.m_171324_("body").m_171324_("tentacle_4_upper");
		this.lower4 = root.m_171324_("body").m_171324_("tentacle_4_upper").m_171324_("tentacle_4_lower");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The bell box spans y -4 to 2 around a pivot at y 6, so it covers y 2 to 8. That ends
		// exactly where the skirt starts, since the skirt's pivot is at 8 and its box runs y 0 to
		// 2.
		body.m_171599_("bell", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -4.0F, 8.0F, 6.0F, 8.0F), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		body.m_171599_("skirt", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171481_(-5.0F, 0.0F, -5.0F, 10.0F, 2.0F, 10.0F), PartPose.m_171419_(0.0F, 8.0F, 0.0F));

		// Tentacles start at y 10, the skirt's bottom (8 + 2), at the corners ±2.5 on x and z. All
		// eight segments share one 2x6x2 box and the pair 40, 14.
		PartDefinition tentacle_1_upper = body.m_171599_("tentacle_1_upper", CubeListBuilder.m_171558_().m_171514_(40, 14).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(-2.5F, 10.0F, -2.5F));

		// The pivot at y 6 equals the upper box height, so the lower segment begins at the upper
		// segment's tip.
		tentacle_1_upper.m_171599_("tentacle_1_lower", CubeListBuilder.m_171558_().m_171514_(40, 14).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		PartDefinition tentacle_2_upper = body.m_171599_("tentacle_2_upper", CubeListBuilder.m_171558_().m_171514_(40, 14).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(2.5F, 10.0F, -2.5F));

		tentacle_2_upper.m_171599_("tentacle_2_lower", CubeListBuilder.m_171558_().m_171514_(40, 14).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		PartDefinition tentacle_3_upper = body.m_171599_("tentacle_3_upper", CubeListBuilder.m_171558_().m_171514_(40, 14).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(-2.5F, 10.0F, 2.5F));

		tentacle_3_upper.m_171599_("tentacle_3_lower", CubeListBuilder.m_171558_().m_171514_(40, 14).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		PartDefinition tentacle_4_upper = body.m_171599_("tentacle_4_upper", CubeListBuilder.m_171558_().m_171514_(40, 14).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(2.5F, 10.0F, 2.5F));

		tentacle_4_upper.m_171599_("tentacle_4_lower", CubeListBuilder.m_171558_().m_171514_(40, 14).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

		return LayerDefinition.m_171565_(mesh, 64, 32);
	}

	@Override
	public void m_6973_(AbyssJellyEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
						float netHeadYaw, float headPitch) {
		// Слабое покачивание всего тела
		float t = ageInTicks * 0.10f;
		body.f_104201_ = Mth.m_14031_(t) * 1.2f;
		body.f_104203_ = limbSwingAmount * 0.25f;
		// Multiplying by π/180 turns degrees into radians. A netHeadYaw of 40 gives about 0.698,
		// then 0.175 after the 0.25 factor.
		body.f_104204_ = netHeadYaw * ((float) Math.PI / 180f) * 0.25f;

		// Гибкие тентакли: каждый со своей фазой, амплитуда зависит от скорости движения
		ModelPart[] up    = {upper1, upper2, upper3, upper4};
		ModelPart[] lower = {lower1, lower2, lower3, lower4};
		for (int i = 0; i < 4; i++) {
			// The phases 0, 1.6, 3.2 and 4.8 keep the four tentacles out of step.
			float phase = i * 1.6f;
			up[i].f_104203_    = Mth.m_14031_(t * 1.6f + phase) * 0.22f + limbSwingAmount * 0.5f;
			up[i].f_104205_    = Mth.m_14089_(t * 1.3f + phase) * 0.22f;
			// The lower segment reuses the upper waves shifted back by 0.9 and scaled by 0.38
			// instead of 0.22, so it trails the upper segment and swings wider. Its movement term
			// of 0.4 is below the upper's 0.5.
			lower[i].f_104203_ = Mth.m_14031_(t * 1.6f + phase - 0.9f) * 0.38f + limbSwingAmount * 0.4f;
			lower[i].f_104205_ = Mth.m_14089_(t * 1.3f + phase - 0.9f) * 0.38f;
		}
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay,
						float r, float g, float b, float a) {
		// Drawing from root also covers the bell and skirt, which have no fields of their own.
		root.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
	}


}
