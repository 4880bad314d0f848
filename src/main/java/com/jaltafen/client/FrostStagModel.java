/*
 * Defines the geometry of a four-legged stag and animates it. createBodyLayer builds a mesh on a
 * 128x64 texture: a body, a neck, a head with snout and ears, two antlers with two tines each, a
 * tail and four legs. The constructor then picks the head, legs and tail out of the root part it
 * is given, using the same names. The animation method writes head angles, paired leg swing and
 * tail sway into those cached parts. The render method draws the whole tree from the root, so
 * children such as the antlers follow the head.
 */
package com.jaltafen.client;

import com.jaltafen.entity.FrostStagEntity;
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
 * Frost stag model. Quadruped: long body, elongated neck, broad head and
 * antlers branching off the top of the skull.
 */
public class FrostStagModel extends EntityModel<FrostStagEntity> {
    /**
     * Key naming this model's layer; the renderer looks up the part tree with it, so both sides
     * must use this same value.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("jaltafen", "frost_stag"), "main");

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart frontRightLeg;
    private final ModelPart frontLeftLeg;
    private final ModelPart backRightLeg;
    private final ModelPart backLeftLeg;
    private final ModelPart tail;

    /**
     * Each string must match a part name given in createBodyLayer. Body and neck are not cached
     * because the animation never moves them.
     */
    public FrostStagModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.frontRightLeg = root.m_171324_("front_right_leg");
        this.frontLeftLeg = root.m_171324_("front_left_leg");
        this.backRightLeg = root.m_171324_("back_right_leg");
        this.backLeftLeg = root.m_171324_("back_left_leg");
        this.tail = root.m_171324_("tail");
    }

    // texture size 128x64
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // long body
        root.m_171599_("body", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-5.0F, -9.0F, -8.0F, 10.0F, 9.0F, 16.0F),
                PartPose.m_171419_(0.0F, 14.0F, 0.0F));

        // elongated neck rising out of the chest at the front
        root.m_171599_("neck", CubeListBuilder.m_171558_()
                        .m_171514_(0, 26).m_171481_(-2.0F, -8.0F, -2.0F, 4.0F, 9.0F, 4.0F),
                PartPose.m_171423_(0.0F, 7.0F, -7.0F, 0.5F, 0.0F, 0.0F));

        // broad elongated head hanging off the end of the neck
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                        .m_171514_(56, 0).m_171481_(-3.0F, -3.0F, -5.0F, 6.0F, 6.0F, 7.0F)
                        .m_171514_(56, 14).m_171481_(-2.0F, -0.5F, -9.0F, 4.0F, 3.0F, 4.0F) // snout
                        .m_171514_(84, 0).m_171481_(-6.0F, -3.0F, -1.0F, 3.0F, 2.0F, 1.0F) // ear
                        .m_171514_(84, 0).m_171481_(3.0F, -3.0F, -1.0F, 3.0F, 2.0F, 1.0F), // ear
                PartPose.m_171419_(0.0F, 0.5F, -10.5F));

        // Antlers hang off the head, not the root, so they inherit its look rotation. The mirrored
        // roll of -0.35 and 0.35 tilts each beam outward.
        antler(head, -1.0F, -3.0F, 0.0F, -0.25F, 0.0F, -0.35F);
        antler(head, 1.0F, -3.0F, 0.0F, -0.25F, 0.0F, 0.35F);

        // short tail nub
        root.m_171599_("tail", CubeListBuilder.m_171558_()
                        .m_171514_(84, 14).m_171481_(-1.5F, -1.0F, 0.0F, 3.0F, 3.0F, 3.0F),
                PartPose.m_171423_(0.0F, 6.0F, 8.0F, -0.4F, 0.0F, 0.0F));

        // All four legs share one cube list. Each pivots at y 14, the bottom edge of the body, and
        // reaches 10 units down to y 24.
        CubeListBuilder leg = CubeListBuilder.m_171558_()
                .m_171514_(0, 40).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 10.0F, 3.0F);
        root.m_171599_("front_right_leg", leg, PartPose.m_171419_(-3.5F, 14.0F, -5.5F));
        root.m_171599_("front_left_leg", leg, PartPose.m_171419_(3.5F, 14.0F, -5.5F));
        root.m_171599_("back_right_leg", leg, PartPose.m_171419_(-3.5F, 14.0F, 5.5F));
        root.m_171599_("back_left_leg", leg, PartPose.m_171419_(3.5F, 14.0F, 5.5F));

        // These texture dimensions must fit the UV offsets used above.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /** One antler: a main beam with two tines. Everything is a child of
     *  the head so it tracks look/animation automatically. */
    private static void antler(PartDefinition head, float side, float y, float z,
                               float pitch, float yaw, float roll) {
        // side sets both the name and the mirror. For example, side -1 gives antler_right at x -2,
        // and side 1 gives antler_left at x 2. Any side that is not negative, including 0, gets
        // the left name.
        PartDefinition antler = head.m_171599_("antler_" + (side < 0 ? "right" : "left"),
                CubeListBuilder.m_171558_().m_171514_(92, 0)
                        .m_171481_(-0.5F, -7.0F, -0.5F, 1.0F, 7.0F, 1.0F),
                PartPose.m_171423_(side * 2.0F, y, z, pitch, yaw, roll));
        // The lower tine branches 4 units up the beam and rolls by side * 0.8, so it leans toward
        // opposite sides on the two antlers.
        antler.m_171599_("tine_low", CubeListBuilder.m_171558_().m_171514_(92, 0)
                        .m_171481_(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F),
                PartPose.m_171423_(0.0F, -4.0F, 0.0F, 0.0F, 0.0F, side * 0.8F));
        // The upper tine sits near the beam tip at -6.5 and uses a fixed 0.8 pitch, so it is not
        // mirrored by side.
        antler.m_171599_("tine_high", CubeListBuilder.m_171558_().m_171514_(92, 0)
                        .m_171481_(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F),
                PartPose.m_171423_(0.0F, -6.5F, 0.0F, 0.8F, 0.0F, 0.0F));
    }

    /**
     * Overwrites the angles of the cached parts from the entity's motion and look values. Every
     * value is recomputed on each call, so nothing builds up between calls.
     */
    @Override
    public void m_6973_(FrostStagEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // Look angles arrive in degrees and are converted to radians; a netHeadYaw of 90 becomes
        // about 1.571.
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);

        // 0.6662 scales the distance walked into the swing phase, and 1.2 scales the peak. For
        // example, at limbSwingAmount 0.5 the multiplier is 0.6.
        float swing = limbSwing * 0.6662F;
        float amount = 1.2F * limbSwingAmount;
        this.frontRightLeg.f_104203_ = Mth.m_14089_(swing) * amount;
        this.backLeftLeg.f_104203_ = Mth.m_14089_(swing) * amount;
        // The other diagonal pair is offset by π, so it swings opposite the first pair and
        // diagonal legs move together.
        this.frontLeftLeg.f_104203_ = Mth.m_14089_(swing + (float) Math.PI) * amount;
        this.backRightLeg.f_104203_ = Mth.m_14089_(swing + (float) Math.PI) * amount;

        // Starts from the -0.4 rest pitch set in createBodyLayer, adds a slow age-driven sway
        // scaled by 0.05, and lifts by up to 0.3 with movement. At limbSwingAmount 1 and a zero
        // sway term it is -0.1.
        this.tail.f_104203_ = -0.4F + Mth.m_14089_(ageInTicks * 0.1F) * 0.05F + limbSwingAmount * 0.3F;
    }

    /**
     * Draws only the root; every other part, including the antlers and tines, is reached through
     * it as a child. Light, overlay and color pass through unchanged.
     */
    public void m_7695_(PoseStack poseStack,
                        VertexConsumer buffer,
                        int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
