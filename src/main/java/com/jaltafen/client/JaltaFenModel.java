package com.jaltafen.client;

import com.jaltafen.entity.JaltaFenEntity;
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

/**
 * Model for the mini warden: a small warden-like biped about 1.4 blocks tall. The head and arms
 * hang from the body, the two tendrils from the head, and the legs from the root.
 */
public class JaltaFenModel extends EntityModel<JaltaFenEntity> {

    /**
     * Registering createBodyLayer and baking this model must both use this one location.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("jaltafen", "mini_warden"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightTendril;
    private final ModelPart leftTendril;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * Head and arms are looked up on body and the tendrils on head, because that is where
     * createBodyLayer attaches them; the legs are children of root.
     */
    public JaltaFenModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        this.head = body.m_171324_("head");
        this.rightTendril = head.m_171324_("right_tendril");
        this.leftTendril = head.m_171324_("left_tendril");
        this.rightArm = body.m_171324_("right_arm");
        this.leftArm = body.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    /**
     * y 24 is the ground: legs span 16..24, the body 8..16 and the head 2..8, so the model stands
     * 22 units tall, and the raised tendril tips reach about y 1.25 (close to the 1.4-block hitbox).
     */
    public static LayerDefinition createBodyLayer() {
        // Texture boxes: body u 0..26 v 0..13, head u 26..56 v 0..13, tendrils u 24..34 v 13..17,
        // arms u 0..12 v 13..26, legs u 12..24 v 13..24. They abut without overlapping, and the
        // left parts reuse the right parts' boxes.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The body pivots at the hips, so its sway leans the whole upper half.
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-4, -8, -2.5f, 8, 8, 5), PartPose.m_171419_(0, 16, 0));

        // The head pivots at the neck, on top of the 8-tall body.
        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(26, 0).m_171481_(-4, -6, -3.5f, 8, 6, 7), PartPose.m_171419_(0, -8, 0));

        // Tendrils stick out of the sides of the head. Their rest roll of 0.2 rad lifts the outer
        // ends, and setupAnim must start from the same 0.2 or they jump on the first frame.
        head.m_171599_("right_tendril", CubeListBuilder.m_171558_()
                .m_171514_(24, 13).m_171481_(-4, -2, -0.5f, 4, 3, 1), PartPose.m_171423_(-4, -4, 0, 0, 0, 0.2f));
        // The pivot is at x 4, the head's side, and the cube runs 0..4 outward from it. This
        // mirrors the right tendril's -4..0 from x -4.
        head.m_171599_("left_tendril", CubeListBuilder.m_171558_()
                .m_171514_(24, 13).m_171480_().m_171481_(0, -2, -0.5f, 4, 3, 1), PartPose.m_171423_(4, -4, 0, 0, 0, -0.2f));

        // Arm pivots sit at the shoulders, just outside the 8-wide body; the long arms hang down
        // to y 18.
        body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(0, 13).m_171481_(-1.5f, -1, -1.5f, 3, 10, 3), PartPose.m_171419_(-5.5f, -7, 0));
        body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(0, 13).m_171480_().m_171481_(-1.5f, -1, -1.5f, 3, 10, 3), PartPose.m_171419_(5.5f, -7, 0));

        // Leg pivots sit at y 16, the bottom of the body, so leg pitch swings each leg from the
        // hip and the 8-tall leg ends on the ground.
        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(12, 13).m_171481_(-1.5f, 0, -1.5f, 3, 8, 3), PartPose.m_171419_(-2, 16, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(12, 13).m_171480_().m_171481_(-1.5f, 0, -1.5f, 3, 8, 3), PartPose.m_171419_(2, 16, 0));

        // UV offsets must fit inside a 64 x 64 texture.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * Every angle written here is assigned, not added to, so nothing builds up between calls.
     * Angles never written, such as body pitch, keep their rest values.
     */
    @Override
    public void m_6973_(JaltaFenEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // 0.6662 sets the stride frequency, and limbSwingAmount scales the amplitude, so a mob
        // standing still gets zero swing.
        float walk = limbSwing * 0.6662f;

        // Degrees to radians.
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180f);
        head.f_104203_ = headPitch * ((float) Math.PI / 180f);

        // Adding pi puts the left leg half a cycle out of phase with the right.
        rightLeg.f_104203_ = Mth.m_14089_(walk) * 1.4f * limbSwingAmount;
        // At full limbSwingAmount each leg swings up to 1.4 rad, about 80 degrees, either way.
        leftLeg.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 1.4f * limbSwingAmount;

        // Each arm swings opposite to the leg on its own side, with a slight idle sway outward.
        float breathe = Mth.m_14089_(ageInTicks * 0.09f) * 0.03f;
        // The arms peak at 0.9 rad, about 52 degrees, which is less than the legs.
        rightArm.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 0.9f * limbSwingAmount;
        // breathe repeats every 2π / 0.09 ≈ 70 ticks, so this roll stays between 0.05 and 0.11 rad
        // and never turns inward.
        rightArm.f_104205_ = 0.08f + breathe;
        leftArm.f_104203_ = Mth.m_14089_(walk) * 0.9f * limbSwingAmount;
        leftArm.f_104205_ = -0.08f - breathe;

        // The upper body rolls a little with each step.
        body.f_104205_ = Mth.m_14089_(walk) * 0.06f * limbSwingAmount;

        // Tendrils flick around their 0.2 rad rest roll; the left one mirrors the right.
        float flick = Mth.m_14031_(ageInTicks * 0.15f) * 0.12f;
        // flick repeats every 2π / 0.15 ≈ 42 ticks and keeps the roll between 0.08 and 0.32 rad.
        rightTendril.f_104205_ = 0.2f + flick;
        leftTendril.f_104205_ = -0.2f - flick;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay,
                        float r, float g, float b, float a) {
        // Only root is passed on and its children come along through it. The other fields are
        // needed only for posing.
        root.m_104306_(poseStack, vertexConsumer, light, overlay, r, g, b, a);
    }
}
