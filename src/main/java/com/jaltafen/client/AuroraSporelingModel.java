/*
 * Builds the sporeling's parts (a body, a stacked cap, two arms and two legs) and animates the
 * cap, arms and legs each frame. The constructor fetches those five moving parts by the names
 * createBodyLayer gives them; body is drawn but never animated. m_6973_ drives the legs and arms
 * from the walk cycle and tilts the cap with head yaw and pitch plus a small age-based wobble. It
 * also switches the arm pose on entity.m_5912_().
 */
package com.jaltafen.client;

import com.jaltafen.entity.AuroraSporelingEntity;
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

public class AuroraSporelingModel extends EntityModel<AuroraSporelingEntity> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jaltafen", "aurora_sporeling"), "main");
	private final ModelPart root;
	private final ModelPart cap;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	public AuroraSporelingModel(ModelPart root) {
		this.root = root;
		this.cap = root.m_171324_("cap");
		this.rightArm = root.m_171324_("right_arm");
		this.leftArm = root.m_171324_("left_arm");
		this.rightLeg = root.m_171324_("right_leg");
		this.leftLeg = root.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();

		// The body box spans y -7 to 0 from a pivot at 21, which places it at y 14 to 21. The cap
		// pivot at 14 sits on its top, and the legs at 21 hang below it.
		root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171481_(-3.0F, -7.0F, -2.0F, 6.0F, 7.0F, 4.0F), PartPose.m_171419_(0.0F, 21.0F, 0.0F));

		PartDefinition cap = root.m_171599_("cap", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-6.0F, -3.0F, -6.0F, 12.0F, 3.0F, 12.0F), PartPose.m_171419_(0.0F, 14.0F, 0.0F));

		PartDefinition cap_upper = cap.m_171599_("cap_upper", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-4.0F, -3.0F, -4.0F, 8.0F, 3.0F, 8.0F), PartPose.m_171419_(0.0F, -3.0F, 0.0F));

		cap_upper.m_171599_("cap_tip", CubeListBuilder.m_171558_().m_171514_(34, 16).m_171481_(-1.5F, -2.0F, -1.5F, 3.0F, 2.0F, 3.0F), PartPose.m_171419_(0.0F, -3.0F, 0.0F));

		// The right arm box runs x -2 to 0 from a pivot at -3, so it lands at x -5 to -3, just
		// outside the body's -3 edge. The left arm mirrors it at x 3 to 5.
		root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(22, 28).m_171481_(-2.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(-3.0F, 15.0F, 0.0F));
		root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 28).m_171481_(0.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(3.0F, 15.0F, 0.0F));

		root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(42, 28).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171419_(-1.5F, 21.0F, 0.0F));
		root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(52, 28).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171419_(1.5F, 21.0F, 0.0F));

		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	@Override
	public void m_6973_(AuroraSporelingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
						float netHeadYaw, float headPitch) {
		// Ноги при ходьбе
		float walk = limbSwing * 0.6662f;
		// The factor 1.2 is scaled by limbSwingAmount, so when standing still (amount 0) the legs
		// get 0.
		rightLeg.f_104203_ = Mth.m_14089_(walk) * 1.2f * limbSwingAmount;
		// Adding π shifts the left leg's argument by half of 2π from the right leg's.
		leftLeg.f_104203_  = Mth.m_14089_(walk + (float) Math.PI) * 1.2f * limbSwingAmount;

		// Шапка слегка покачивается и следует за направлением взгляда
		cap.f_104204_ = netHeadYaw  * ((float) Math.PI / 180f) * 0.6f;
		cap.f_104203_ = headPitch   * ((float) Math.PI / 180f) * 0.4f
				+ Mth.m_14031_(ageInTicks * 0.1f) * 0.03f;
		cap.f_104205_ = Mth.m_14089_(walk) * 0.08f * limbSwingAmount
				+ Mth.m_14031_(ageInTicks * 0.07f) * 0.03f;

		// Руки раскачиваются натурально; в ярости вытягиваются вперёд
		if (entity.m_5912_()) {
			// While entity.m_5912_() is true, both arms rest at -1.2, and the 0.15 term moves them
			// in opposite directions.
			rightArm.f_104203_ = -1.2f + Mth.m_14089_(ageInTicks * 0.5f) * 0.15f;
			leftArm.f_104203_  = -1.2f - Mth.m_14089_(ageInTicks * 0.5f) * 0.15f;
		} else {
			// The right arm takes the left leg's argument (walk + π) and the left arm takes the
			// right leg's, so each arm pairs with the opposite leg.
			rightArm.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 0.8f * limbSwingAmount;
			leftArm.f_104203_  = Mth.m_14089_(walk)                   * 0.8f * limbSwingAmount;
		}
		// Лёгкое покачивание рук
		rightArm.f_104205_ =  0.08f + Mth.m_14089_(ageInTicks * 0.09f) * 0.04f;
		// These are set after the branch, so both arm poses get them. The 0.08 and -0.08 bases and
		// the opposite-signed terms keep the two values symmetric about zero.
		leftArm.f_104205_  = -0.08f - Mth.m_14089_(ageInTicks * 0.09f) * 0.04f;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
						float red, float green, float blue, float alpha) {
		root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}


}
