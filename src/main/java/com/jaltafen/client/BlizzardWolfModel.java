/*
 * Builds the blizzard wolf's part tree and poses it each frame. createBodyLayer defines the parts
 * once: snout, ears and fangs are children of head so they turn with it, and everything else hangs
 * off the root. The constructor keeps handles to the six parts that move, m_6973_ rewrites their
 * rotations from movement, look direction and aggression, and m_7695_ draws the whole tree from
 * root.
 */
package com.jaltafen.client;

import com.jaltafen.entity.BlizzardWolfEntity;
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

public class BlizzardWolfModel extends EntityModel<BlizzardWolfEntity> {

    /**
     * ClientEvents registers createBodyLayer under this location and BlizzardWolfRenderer bakes
     * the model from it, so both must use this same value.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("jaltafen", "blizzard_wolf"), "main");

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart frontRightLeg;
    private final ModelPart frontLeftLeg;
    private final ModelPart backRightLeg;
    private final ModelPart backLeftLeg;

    public BlizzardWolfModel(ModelPart root) {
        this.root = root;
        // Each name must match a part added in createBodyLayer; body, mane and spikes get no field
        // because nothing here animates them.
        this.head = root.m_171324_("head");
        this.tail = root.m_171324_("tail");
        this.frontRightLeg = root.m_171324_("front_right_leg");
        this.frontLeftLeg = root.m_171324_("front_left_leg");
        this.backRightLeg = root.m_171324_("back_right_leg");
        this.backLeftLeg = root.m_171324_("back_left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Y grows downward in model space: the 7 by 7 by 14 body box around pivot y 13 spans y 9.5
        // to 16.5, and z from -7 at the chest to 7 at the rump. Its texture footprint of
        // 2*(14+7)=42 by 14+7=21 texels ends just above the mane's row 21.
        PartDefinition parts = mesh.m_171576_();

        // Body - long horizontal form
        parts.m_171599_("body",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-3.5F, -3.5F, -7.0F, 7.0F, 7.0F, 14.0F),
                PartPose.m_171419_(0.0F, 13.0F, 0.0F));

        // Mane around the front of the body
        parts.m_171599_("mane",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 21)
                        .m_171481_(-4.5F, -4.5F, -3.0F, 9.0F, 9.0F, 6.0F),
                PartPose.m_171419_(0.0F, 12.0F, -4.5F));

        // Head
        PartDefinition head = parts.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(30, 21)
                        .m_171481_(-3.0F, -3.0F, -4.5F, 6.0F, 6.0F, 5.0F),
                PartPose.m_171419_(0.0F, 10.5F, -8.0F));

        // Snout - long and defined
        head.m_171599_("snout",
                CubeListBuilder.m_171558_()
                        .m_171514_(12, 36)
                        .m_171481_(-1.5F, -0.5F, -4.0F, 3.0F, 3.0F, 4.0F),
                PartPose.m_171419_(0.0F, 0.0F, -4.5F));

        // Ears - tilted outward
        head.m_171599_("ear_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(34, 36)
                        .m_171481_(-1.0F, -3.0F, -0.5F, 2.0F, 3.0F, 1.0F),
                PartPose.m_171423_(-2.2F, -3.0F, -1.5F, 0.0F, 0.0F, -0.15F));
        // Mirrors the right ear: same box and texture offset, with x pivot -2.2 becoming 2.2 and
        // roll -0.15 becoming 0.15.
        head.m_171599_("ear_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(34, 36)
                        .m_171481_(-1.0F, -3.0F, -0.5F, 2.0F, 3.0F, 1.0F),
                PartPose.m_171423_(2.2F, -3.0F, -1.5F, 0.0F, 0.0F, 0.15F));

        // Fangs - down-facing protrusions below the snout
        head.m_171599_("fang_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 36)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F),
                PartPose.m_171419_(-1.0F, 2.5F, -7.8F));
        // In the head's frame, y 2.5 is the underside of the snout box (pivot 0, box -0.5 to 2.5),
        // and z -7.8 lies within the snout's span of -4.5 to -8.5, so both fangs hang just behind
        // the snout tip.
        head.m_171599_("fang_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 36)
                        .m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F),
                PartPose.m_171419_(1.0F, 2.5F, -7.8F));

        // Back spikes - three separate elements along the spine
        parts.m_171599_("spike_1",
                CubeListBuilder.m_171558_()
                        .m_171514_(26, 36)
                        .m_171481_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.m_171423_(0.0F, 8.0F, -4.5F, -0.3F, 0.0F, 0.0F));
        // The spikes share one box and texture offset; only the pivot and the backward tilt
        // differ, with x rotation growing from -0.3 to -0.4 toward the tail.
        parts.m_171599_("spike_2",
                CubeListBuilder.m_171558_()
                        .m_171514_(26, 36)
                        .m_171481_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.m_171423_(0.0F, 9.2F, -0.5F, -0.35F, 0.0F, 0.0F));
        parts.m_171599_("spike_3",
                CubeListBuilder.m_171558_()
                        .m_171514_(26, 36)
                        .m_171481_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.m_171423_(0.0F, 9.2F, 3.5F, -0.4F, 0.0F, 0.0F));

        // Tail
        parts.m_171599_("tail",
                CubeListBuilder.m_171558_()
                        .m_171514_(52, 21)
                        .m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F),
                PartPose.m_171423_(0.0F, 10.0F, 7.0F, 0.9F, 0.0F, 0.0F));

        // Four legs
        parts.m_171599_("front_right_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 36)
                        .m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F),
                PartPose.m_171419_(-2.5F, 16.0F, -5.0F));
        // A pivot at y 16 with an 8-tall box hanging from it puts each paw at y 24, below every
        // other part; the legs sit at x ±2.5 and z ±5.
        parts.m_171599_("front_left_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 36)
                        .m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F),
                PartPose.m_171419_(2.5F, 16.0F, -5.0F));
        parts.m_171599_("back_right_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 36)
                        .m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F),
                PartPose.m_171419_(-2.5F, 16.0F, 5.0F));
        parts.m_171599_("back_left_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 36)
                        .m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F),
                PartPose.m_171419_(2.5F, 16.0F, 5.0F));

        // All texture offsets above fit this 64 by 64 sheet; for example, the tail at 52,21 needs
        // 2*(3+3)=12 by 3+8=11 texels, reaching exactly column 64.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * Overwrites the stored rotations on every call, so nothing builds up between frames; any axis
     * not set here keeps its createBodyLayer value.
     */
    @Override
    public void m_6973_(BlizzardWolfEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        boolean aggressive = entity.m_5912_();

        // Head tracking with a downward tilt when aggressive
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        // Pitch is in radians, so the 0.2 offset tilts the head about 11.5 degrees further down
        // while aggressive. The pi/180 factor converts the incoming degrees; a 30 degree pitch
        // becomes about 0.52.
        this.head.f_104203_ = (headPitch * ((float) Math.PI / 180F)) + (aggressive ? 0.2F : 0.0F);

        // Diagonal leg pairs swing in opposite phase
        float swing = limbSwing * 0.6662F;
        // At limbSwingAmount 0 the amplitude is 0 and the legs hang straight; at 1 each leg swings
        // up to 1.4 radians, about 80 degrees, either way.
        float amplitude = 1.4F * limbSwingAmount;

        this.frontRightLeg.f_104203_ = Mth.m_14089_(swing) * amplitude;
        this.backLeftLeg.f_104203_ = Mth.m_14089_(swing) * amplitude;
        // Adding π moves the wave half a cycle, which negates it, so front left and back right
        // reach back by the same angle that the other pair reaches forward.
        this.frontLeftLeg.f_104203_ = Mth.m_14089_(swing + (float) Math.PI) * amplitude;
        this.backRightLeg.f_104203_ = Mth.m_14089_(swing + (float) Math.PI) * amplitude;

        // Tail pose depends on aggression and movement, with a slow idle sway
        this.tail.f_104203_ = (aggressive ? 0.35F : 0.9F) - (limbSwingAmount * 0.3F) + Mth.m_14089_(ageInTicks * 0.12F) * 0.05F;
        // The pitch set above is 0.9 at rest, matching the baked pose, or 0.35 when aggressive,
        // less 0.3 at full movement. An aggressive running wolf therefore holds about 0.05, plus
        // an idle sway of at most 0.05. This roll runs at half the leg phase and is 0 when
        // standing still.
        this.tail.f_104205_ = Mth.m_14089_(swing * 0.5F) * 0.2F * limbSwingAmount;
    }

    /**
     * Draws from root so every part, animated or not, is emitted with the renderer's light,
     * overlay and colour; GlowLayer's pass also ends here.
     */
    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay,
                        float r, float g, float b, float a) {
        root.m_104306_(pose, buffer, light, overlay, r, g, b, a);
    }
}
