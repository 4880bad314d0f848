/*
 * Builds the musk ox's part tree and poses it each frame. createBodyLayer describes the geometry
 * once; the constructor receives the baked root and keeps handles to the head, tail and four legs,
 * the only parts that m_6973_ moves. Muzzle, horns, horn tips and ears hang under the head, so
 * they follow its rotation, while body, hump, skirt and chest stay where the definition put them.
 * m_7695_ draws the whole tree from the root, so whatever poses m_6973_ last wrote are what gets
 * drawn.
 */
package com.jaltafen.client;

import com.jaltafen.entity.MuskOxEntity;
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

public class MuskOxModel extends EntityModel<MuskOxEntity> {
    /**
     * Key under which this model's layer is looked up; the renderer asks for the part tree by this
     * same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("jaltafen", "musk_ox"), "main");

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart frontRightLeg;
    private final ModelPart frontLeftLeg;
    private final ModelPart backRightLeg;
    private final ModelPart backLeftLeg;

    /**
     * Each name here must match a child added directly to the root in createBodyLayer; horns, ears
     * and muzzle are reached through head instead, so they need no field.
     */
    public MuskOxModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.tail = root.m_171324_("tail");
        this.frontRightLeg = root.m_171324_("front_right_leg");
        this.frontLeftLeg = root.m_171324_("front_left_leg");
        this.backRightLeg = root.m_171324_("back_right_leg");
        this.backLeftLeg = root.m_171324_("back_left_leg");
    }

    /**
     * Each part gets a box and a pivot pose relative to its parent. Parts added to head (muzzle,
     * both horns, both ears), and the horn tips added to each horn, inherit every rotation applied
     * above them. The tail's rest tilt of 0.2 is the same base value m_6973_ writes back every
     * frame, so the still pose and the animated pose at zero movement agree.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition r = mesh.m_171576_();

        // Body
        r.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-5f, -5.5f, -8.5f, 10, 11, 17),
                PartPose.m_171419_(0f, 10f, 0f));
        // Shaggy hump
        r.m_171599_("hump", CubeListBuilder.m_171558_()
                .m_171514_(68, 28).m_171481_(-4f, -3f, -4f, 8, 4, 8),
                PartPose.m_171419_(0f, 4.5f, -3f));
        // Shaggy skirt
        r.m_171599_("skirt", CubeListBuilder.m_171558_()
                .m_171514_(54, 0).m_171481_(-6f, 0f, -7.5f, 12, 7, 15),
                PartPose.m_171419_(0f, 12.5f, 0f));
        // Chest
        r.m_171599_("chest", CubeListBuilder.m_171558_()
                .m_171514_(0, 28).m_171481_(-4f, -1f, -3f, 8, 9, 5),
                PartPose.m_171419_(0f, 9.5f, -8f));
        // Head
        PartDefinition head = r.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(26, 28).m_171481_(-3f, -3.5f, -6f, 6, 7, 7),
                PartPose.m_171419_(0f, 8.5f, -11f));
        // The muzzle pivot sits at z -6, exactly on the front face of the head box, which spans z
        // -6 to 1, so the muzzle box runs from -9 to -6 in front of it.
        head.m_171599_("muzzle", CubeListBuilder.m_171558_()
                .m_171514_(100, 28).m_171481_(-2.5f, -0.5f, -3f, 5, 4, 3),
                PartPose.m_171419_(0f, 0f, -6f));

        // Right horn
        PartDefinition hornR = head.m_171599_("horn_right", CubeListBuilder.m_171558_()
                .m_171514_(8, 42).m_171481_(-4f, -1f, -1f, 4, 2, 2),
                PartPose.m_171423_(-3f, -2f, -2f, 0f, 0f, -0.3f));
        // Right horn tip extension
        hornR.m_171599_("horn_tip_right", CubeListBuilder.m_171558_()
                .m_171514_(116, 28).m_171481_(-1f, -5f, -1f, 2, 5, 2),
                PartPose.m_171423_(-4f, 0f, 0f, 0f, 0f, 0.2f));

        // Left horn — mirror of right horn
        PartDefinition hornL = head.m_171599_("horn_left", CubeListBuilder.m_171558_()
                .m_171514_(8, 42).m_171481_(0f, -1f, -1f, 4, 2, 2),
                PartPose.m_171423_(3f, -2f, -2f, 0f, 0f, 0.3f));
        // Left horn tip extension
        hornL.m_171599_("horn_tip_left", CubeListBuilder.m_171558_()
                .m_171514_(116, 28).m_171481_(-1f, -5f, -1f, 2, 5, 2),
                PartPose.m_171423_(4f, 0f, 0f, 0f, 0f, -0.2f));

        // Ears
        head.m_171599_("ear_right", CubeListBuilder.m_171558_()
                .m_171514_(20, 42).m_171481_(-2f, -1f, -0.5f, 2, 2, 1),
                PartPose.m_171423_(-3.2f, -2.5f, 0.5f, 0f, 0f, 0.25f));
        // The left ear mirrors the right one: the x offset and z rotation flip sign and the box
        // starts at 0 instead of -2, so it grows outward on the left side. The horns and horn tips
        // follow the same pattern.
        head.m_171599_("ear_left", CubeListBuilder.m_171558_()
                .m_171514_(20, 42).m_171481_(0f, -1f, -0.5f, 2, 2, 1),
                PartPose.m_171423_(3.2f, -2.5f, 0.5f, 0f, 0f, -0.25f));

        // Tail
        r.m_171599_("tail", CubeListBuilder.m_171558_()
                .m_171514_(0, 42).m_171481_(-1.5f, 0f, -0.5f, 3, 5, 1),
                PartPose.m_171423_(0f, 6.5f, 8.5f, 0.2f, 0f, 0f));
        // Legs
        r.m_171599_("front_right_leg", CubeListBuilder.m_171558_()
                .m_171514_(52, 28).m_171481_(-2f, 0f, -2f, 4, 9, 4),
                PartPose.m_171419_(-3.5f, 15f, -5.5f));
        // All four legs share one texture region and one 4 by 9 by 4 box hanging down from a pivot
        // at y 15; they differ only in pivot, ±3.5 in x and ±5.5 in z.
        r.m_171599_("front_left_leg", CubeListBuilder.m_171558_()
                .m_171514_(52, 28).m_171481_(-2f, 0f, -2f, 4, 9, 4),
                PartPose.m_171419_(3.5f, 15f, -5.5f));
        r.m_171599_("back_right_leg", CubeListBuilder.m_171558_()
                .m_171514_(52, 28).m_171481_(-2f, 0f, -2f, 4, 9, 4),
                PartPose.m_171419_(-3.5f, 15f, 5.5f));
        r.m_171599_("back_left_leg", CubeListBuilder.m_171558_()
                .m_171514_(52, 28).m_171481_(-2f, 0f, -2f, 4, 9, 4),
                PartPose.m_171419_(3.5f, 15f, 5.5f));

        // The two sizes given here bound the texture offsets used above; the furthest one, 116
        // across, is used by the horn tips.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Writes fresh rotations on every call rather than adding to old ones, so the pose depends
     * only on the arguments and the entity's current state.
     */
    @Override
    public void m_6973_(MuskOxEntity entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // The value from the entity's m_5912_() changes only how far the head is tipped.
        boolean charging = entity.m_5912_();

        // Head follows the look direction, lowered further while charging
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180f);
        // Degrees become radians before being stored. With headPitch 10 while charging the value
        // is about 0.175 + 0.45 = 0.625; the same pitch when not charging gives about 0.295.
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180f) + (charging ? 0.45f : 0.12f);

        float swing = limbSwing * 0.6662f;
        // Multiplying by 1.0 leaves limbSwingAmount unchanged, so it alone scales the leg arc; at
        // 0 every leg gets rotation 0.
        float amount = 1.0f * limbSwingAmount;

        // Front-right and back-left receive identical values, forming one diagonal pair.
        this.frontRightLeg.f_104203_ = Mth.m_14089_(swing) * amount;
        this.backLeftLeg.f_104203_ = Mth.m_14089_(swing) * amount;
        // The other diagonal feeds the same function an argument shifted by PI, so the two pairs
        // move apart from each other at the same swing.
        this.frontLeftLeg.f_104203_ = Mth.m_14089_(swing + (float) Math.PI) * amount;
        this.backRightLeg.f_104203_ = Mth.m_14089_(swing + (float) Math.PI) * amount;

        // Tail lifts with movement and sways gently over time
        this.tail.f_104203_ = 0.2f + limbSwingAmount * 0.3f;
        // Unlike the pitch above, which goes from 0.2 at rest to 0.5 when limbSwingAmount is 1,
        // this roll is driven by ageInTicks alone, so it keeps moving while the ox stands still.
        this.tail.f_104205_ = Mth.m_14089_(ageInTicks * 0.08f) * 0.1f;
    }

    /**
     * Draws the root with all given arguments, which carries every child part, static or animated,
     * in a single call.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
            int packedOverlay, float r, float g, float b, float alpha) {
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
    }
}
