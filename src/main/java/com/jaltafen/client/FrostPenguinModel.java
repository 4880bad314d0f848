/*
 * Builds and animates a small penguin model for FrostPenguinEntity. The head and both flippers are
 * children of body, while both feet hang from the root, so body's f_104205_ carries the head and
 * flippers but never the feet. m_6973_ derives all angles from walk, head and age inputs on every
 * call, and m_7695_ draws the whole tree from the root.
 */
package com.jaltafen.client;

import com.jaltafen.entity.FrostPenguinEntity;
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

public class FrostPenguinModel extends EntityModel<FrostPenguinEntity> {

    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("jaltafen", "frost_penguin"), "main");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart flipperRight;
    private final ModelPart flipperLeft;
    private final ModelPart footRight;
    private final ModelPart footLeft;

    public FrostPenguinModel(ModelPart root) {
        this.root = root;
        this.body = root.m_171324_("body");
        // The head and flippers must be fetched from body, not root, because createBodyLayer
        // registers them under body.
        this.head = body.m_171324_("head");
        this.flipperRight = body.m_171324_("flipper_right");
        this.flipperLeft = body.m_171324_("flipper_left");
        this.footRight = root.m_171324_("foot_right");
        this.footLeft = root.m_171324_("foot_left");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-3, -9, -2, 6, 9, 4), PartPose.m_171419_(0, 23, 0));

        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(22, 0).m_171481_(-2.5f, -4, -2, 5, 4, 4), PartPose.m_171419_(0, -9, 0));

        head.m_171599_("beak", CubeListBuilder.m_171558_()
                .m_171514_(42, 0).m_171481_(-1, -2, -4, 2, 1, 2), PartPose.f_171404_);

        body.m_171599_("flipper_right", CubeListBuilder.m_171558_()
                .m_171514_(0, 14).m_171481_(-1, 0, -1.5f, 1, 6, 3), PartPose.m_171419_(-3, -8, 0));

        // The left flipper reuses the right flipper's 0, 14 pair with an added m_171480_ call and
        // a box starting at x 0 instead of -1. It sits at x 3, against -3 for the right.
        body.m_171599_("flipper_left", CubeListBuilder.m_171558_()
                .m_171514_(0, 14).m_171480_().m_171481_(0, 0, -1.5f, 1, 6, 3), PartPose.m_171419_(3, -8, 0));

        // Both feet share the same box and m_171514_ pair and differ only in their x position,
        // -1.5 or 1.5.
        root.m_171599_("foot_right", CubeListBuilder.m_171558_()
                .m_171514_(10, 14).m_171481_(-1.5f, 0, -3, 3, 1, 4), PartPose.m_171419_(-1.5f, 23, 0));

        root.m_171599_("foot_left", CubeListBuilder.m_171558_()
                .m_171514_(10, 14).m_171481_(-1.5f, 0, -3, 3, 1, 4), PartPose.m_171419_(1.5f, 23, 0));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6973_(FrostPenguinEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180f);
        head.f_104203_ = headPitch * ((float) Math.PI / 180f);

        // walk drives body's f_104205_ and both feet. The feet use opposite signs, so one swings
        // forward while the other swings back, and with limbSwingAmount 0 all three values are 0.
        float walk = Mth.m_14089_(limbSwing * 0.6662f);
        body.f_104205_ = walk * 0.2f * limbSwingAmount;
        footRight.f_104203_ = walk * 0.9f * limbSwingAmount;
        footLeft.f_104203_ = -walk * 0.9f * limbSwingAmount;

        // Flippers rest at 0.15 rad; walking swings them and a small idle
        // sway is added over time.
        float flap = 0.15f
                + Mth.m_14089_(limbSwing * 0.6662f + (float) Math.PI) * 0.5f * limbSwingAmount
                + Mth.m_14089_(ageInTicks * 0.08f) * 0.04f;
        // The left flipper gets the negated value so the flippers move as mirror images. Standing
        // still, flap is 0.15 plus only the 0.04-scaled idle term.
        flipperRight.f_104205_ = flap;
        flipperLeft.f_104205_ = -flap;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay,
                        float r, float g, float b, float a) {
        root.m_104306_(poseStack, vertexConsumer, light, overlay, r, g, b, a);
    }
}
