/*
 * Defines the glacier brute's cube geometry and animates it each frame. createBodyLayer builds a
 * part tree rooted at two legs and a body. The chest hangs off the body, and the head and both
 * arms hang off the chest, so turning the chest also carries the head, arms, club and spikes. The
 * constructor fetches the animated parts by the same names. m_6973_ rewrites their rotations and
 * the body height from walk speed, age, look angles, the aggressive flag and the attack swing, and
 * m_7695_ then draws the whole tree from the root.
 */
package com.jaltafen.client;

import com.jaltafen.entity.GlacierBruteEntity;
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
 * Hulking tank: forward-hunched torso with back spikes, head with two tusks,
 * bulky arms, and a spiked frost club on the right arm.
 */
public class GlacierBruteModel extends EntityModel<GlacierBruteEntity> {
    /**
     * The layer built by createBodyLayer has to be registered under this key, and the renderer
     * bakes the model from the same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("jaltafen", "glacier_brute"), "main");

    /**
     * root is kept only for drawing; the eight named parts below are the ones the animation writes
     * to, and every other part moves with its parent.
     */
    private final ModelPart root;
    private final ModelPart leftLeg, rightLeg, body, chest, head, jaw, leftArm, rightArm;

    /**
     * Each lookup follows the nesting from createBodyLayer (body, then chest, then head and arms),
     * so renaming or moving a part there needs the same change here, or the lookup fails.
     */
    public GlacierBruteModel(ModelPart root) {
        this.root = root;
        this.leftLeg = root.m_171324_("left_leg");
        this.rightLeg = root.m_171324_("right_leg");
        this.body = root.m_171324_("body");
        this.chest = body.m_171324_("chest");
        this.head = chest.m_171324_("head");
        this.jaw = head.m_171324_("jaw");
        this.leftArm = chest.m_171324_("left_arm");
        this.rightArm = chest.m_171324_("right_arm");
    }

    /**
     * Positions are in model units where y grows downward and y=24 is the ground: each leg pivots
     * at y=16 with an 8-tall box and so ends at 24.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // legs: hip pivot at y=16, boot cuff at the foot
        PartDefinition leftLeg = root.m_171599_("left_leg",
                CubeListBuilder.m_171558_().m_171514_(90, 20)
                        .m_171481_(-3f, 0f, -3f, 6f, 8f, 6f),
                PartPose.m_171419_(4f, 16f, 0f));
        // The boot is offset 5 down the leg and is 3 tall, so its bottom lands at 16+5+3=24, flush
        // with the foot; its 9-deep box reaches further forward (z from -5) than back (to 4).
        leftLeg.m_171599_("left_boot",
                CubeListBuilder.m_171558_().m_171514_(0, 50)
                        .m_171481_(-4f, 0f, -5f, 8f, 3f, 9f),
                PartPose.m_171419_(0f, 5f, 0f));

        // Mirror of the left leg at x=-4, using the same texture area and the same boot.
        PartDefinition rightLeg = root.m_171599_("right_leg",
                CubeListBuilder.m_171558_().m_171514_(90, 20)
                        .m_171481_(-3f, 0f, -3f, 6f, 8f, 6f),
                PartPose.m_171419_(-4f, 16f, 0f));
        rightLeg.m_171599_("right_boot",
                CubeListBuilder.m_171558_().m_171514_(0, 50)
                        .m_171481_(-4f, 0f, -5f, 8f, 3f, 9f),
                PartPose.m_171419_(0f, 5f, 0f));

        // pelvis + belt, and the chest pivoting from the hips
        PartDefinition body = root.m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(0, 20)
                        .m_171481_(-6f, -9f, -4f, 12f, 9f, 8f),
                PartPose.m_171419_(0f, 16f, 0f));
        // The pelvis box spans y -9 to 0 above its hip pivot at 16; the belt sits at that pivot
        // and is 1 unit wider on each side than the pelvis (x from -7 to 7).
        body.m_171599_("belt",
                CubeListBuilder.m_171558_().m_171514_(0, 37)
                        .m_171481_(-7f, -3f, -5f, 14f, 3f, 10f),
                PartPose.m_171419_(0f, 0f, 0f));

        // The chest pivots 8 above the hips (y=8 in root terms) and is tilted 0.32 rad forward;
        // m_6973_ uses the same 0.32 as its base each frame, so the rest pose and the animated
        // pose agree.
        PartDefinition chest = body.m_171599_("chest",
                CubeListBuilder.m_171558_().m_171514_(40, 20)
                        .m_171481_(-8f, -8f, -4f, 16f, 8f, 9f),
                PartPose.m_171423_(0f, -8f, 0f, 0.32f, 0f, 0f));

        // The head sits in front of the chest top at (0,-6,-3) in chest space, so it inherits the
        // chest's hunch and twist.
        PartDefinition head = chest.m_171599_("head",
                CubeListBuilder.m_171558_().m_171514_(48, 37)
                        .m_171481_(-4f, -5f, -4f, 8f, 6f, 7f),
                PartPose.m_171419_(0f, -6f, -3f));
        // The jaw shares the head's pivot, so opening it swings the lower box about the head
        // origin rather than a hinge of its own.
        head.m_171599_("jaw",
                CubeListBuilder.m_171558_().m_171514_(74, 50)
                        .m_171481_(-3f, 1f, -5f, 6f, 2f, 5f),
                PartPose.m_171419_(0f, 0f, 0f));

        // two tusks, one per side of the head
        head.m_171599_("tusk_l",
                CubeListBuilder.m_171558_().m_171514_(96, 50)
                        .m_171481_(-1f, -4f, -1f, 2f, 4f, 2f),
                PartPose.m_171423_(3f, 2f, -4f, 0.25f, 0f, 0.18f));
        // Mirror of tusk_l: same box and texture, with the x offset and z tilt negated.
        head.m_171599_("tusk_r",
                CubeListBuilder.m_171558_().m_171514_(96, 50)
                        .m_171481_(-1f, -4f, -1f, 2f, 4f, 2f),
                PartPose.m_171423_(-3f, 2f, -4f, 0.25f, 0f, -0.18f));

        // bulky arms hanging from the chest
        PartDefinition leftArm = chest.m_171599_("left_arm",
                CubeListBuilder.m_171558_().m_171514_(32, 0)
                        .m_171481_(-3f, 0f, -3f, 6f, 13f, 6f),
                PartPose.m_171419_(11f, -5f, 0f));
        // The fist starts at y=13, exactly the left arm's box length, so it caps the end of the
        // arm.
        leftArm.m_171599_("left_fist",
                CubeListBuilder.m_171558_().m_171514_(78, 37)
                        .m_171481_(-4f, 0f, -4f, 8f, 5f, 8f),
                PartPose.m_171419_(0f, 13f, 0f));

        // right arm carries the club at its end
        PartDefinition rightArm = chest.m_171599_("right_arm",
                CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171481_(-4f, 0f, -4f, 8f, 12f, 8f),
                PartPose.m_171419_(-12f, -5f, 0f));
        // The club starts at y=12, the end of the 12-tall right arm, and as its child it follows
        // every rotation written to rightArm, including the smash.
        PartDefinition club = rightArm.m_171599_("club",
                CubeListBuilder.m_171558_().m_171514_(56, 0)
                        .m_171481_(-5f, 0f, -5f, 10f, 8f, 10f),
                PartPose.m_171419_(0f, 12f, 0f));
        // ice spikes jutting from the club's side, front and back
        club.m_171599_("club_spike_side",
                CubeListBuilder.m_171558_().m_171514_(104, 50)
                        .m_171481_(-5f, -1f, -1f, 5f, 3f, 3f),
                PartPose.m_171419_(-5f, 3f, 0f));
        // This box runs from z -5 to 0 from a pivot on the club's front face, so it points
        // forward; the back spike below extends backward from z=5 and sits 2 units lower.
        club.m_171599_("club_spike_front",
                CubeListBuilder.m_171558_().m_171514_(58, 50)
                        .m_171481_(-1f, -1f, -5f, 3f, 3f, 5f),
                PartPose.m_171419_(0f, 3f, -5f));
        club.m_171599_("club_spike_back",
                CubeListBuilder.m_171558_().m_171514_(58, 50)
                        .m_171481_(-1f, -1f, 0f, 3f, 3f, 5f),
                PartPose.m_171419_(0f, 5f, 5f));

        // ice spikes erupting from the shoulders and back
        chest.m_171599_("spike_1",
                CubeListBuilder.m_171558_().m_171514_(34, 50)
                        .m_171481_(-1f, -8f, -1f, 3f, 8f, 3f),
                PartPose.m_171423_(-6f, -4f, 4f, -0.5f, 0f, -0.25f));
        // The five back spikes sit at x = -6, -3, 0, 3, 6 at or behind the chest's back face (z up
        // to 5), each tilted back 0.5 to 0.6 rad, and the outer pairs lean outward through z tilts
        // of opposite sign.
        chest.m_171599_("spike_2",
                CubeListBuilder.m_171558_().m_171514_(46, 50)
                        .m_171481_(-1f, -6f, -1f, 3f, 6f, 3f),
                PartPose.m_171423_(-3f, -1f, 5f, -0.55f, 0f, -0.1f));
        chest.m_171599_("spike_3",
                CubeListBuilder.m_171558_().m_171514_(34, 50)
                        .m_171481_(-1f, -8f, -1f, 3f, 8f, 3f),
                PartPose.m_171423_(0f, -3f, 5f, -0.6f, 0f, 0f));
        chest.m_171599_("spike_4",
                CubeListBuilder.m_171558_().m_171514_(46, 50)
                        .m_171481_(-1f, -6f, -1f, 3f, 6f, 3f),
                PartPose.m_171423_(3f, -1f, 5f, -0.55f, 0f, 0.1f));
        chest.m_171599_("spike_5",
                CubeListBuilder.m_171558_().m_171514_(34, 50)
                        .m_171481_(-1f, -8f, -1f, 3f, 8f, 3f),
                PartPose.m_171423_(6f, -4f, 4f, -0.5f, 0f, 0.25f));
        // The shoulder spikes sit over the arm pivots (x 11 and -12); the left one uses the
        // shorter 6-tall box and the right the taller 8-tall one.
        chest.m_171599_("shoulder_l",
                CubeListBuilder.m_171558_().m_171514_(46, 50)
                        .m_171481_(-1f, -6f, -1f, 3f, 6f, 3f),
                PartPose.m_171423_(11f, -8f, 0f, 0f, 0f, 0.45f));
        chest.m_171599_("shoulder_r",
                CubeListBuilder.m_171558_().m_171514_(34, 50)
                        .m_171481_(-1f, -8f, -1f, 3f, 8f, 3f),
                PartPose.m_171423_(-12f, -8f, 0f, 0f, 0f, -0.5f));

        // Every UV offset above is read against this 128 by 64 texture size.
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    /**
     * Every animated value is assigned rather than added to, so nothing builds up from one frame
     * to the next.
     */
    @Override
    public void m_6973_(GlacierBruteEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // 0.55 slows the stride: one full leg cycle takes about 11.4 units of limbSwing (2π/0.55).
        float w = limbSwing * 0.55f;
        boolean aggro = entity.m_5912_();

        // heavy plodding legs + rolling hips
        leftLeg.f_104203_  = Mth.m_14089_(w) * 1.1f * limbSwingAmount;
        // Adding π puts the right leg in opposite phase, and limbSwingAmount scales both legs down
        // to zero when standing still.
        rightLeg.f_104203_ = Mth.m_14089_(w + (float) Math.PI) * 1.1f * limbSwingAmount;
        // Since y grows downward, |cos w| drops the body up to 0.8 units twice per stride; at rest
        // it returns to 16, the layer's pivot.
        body.f_104201_ = 16f + Mth.m_14154_(Mth.m_14089_(w)) * 0.8f * limbSwingAmount;
        body.f_104204_ = Mth.m_14089_(w) * 0.08f * limbSwingAmount;

        // forward hunch + breath; head follows the look direction
        chest.f_104203_ = 0.32f + Mth.m_14031_(ageInTicks * 0.07f) * 0.015f
                + (aggro ? 0.12f : 0f);
        // The chest keeps the 0.32 rad hunch from the layer, breathes by ±0.015 and leans 0.12
        // further when aggressive; its yaw uses -cos w at 0.14 against the body's +cos w at 0.08,
        // so the shoulders twist against the hips.
        chest.f_104204_ = -Mth.m_14089_(w) * 0.14f * limbSwingAmount;
        // Look angles arrive in degrees, are turned into radians and damped to 70%: a 40° turn
        // gives 0.698·0.7 ≈ 0.49 rad.
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180f) * 0.7f;
        // The extra -0.2 rad tilts the head up, partly offsetting the forward chest tilt it
        // inherits.
        head.f_104203_ = headPitch * ((float) Math.PI / 180f) * 0.7f - 0.2f;

        // jaw: nearly closed at rest, open while aggressive
        jaw.f_104203_ = (aggro ? 0.4f : 0.06f) + Mth.m_14031_(ageInTicks * 0.07f) * 0.03f;

        // The jaw above rides the same 0.07 wave as the chest's breathing, so the two move in
        // step. The fractional part of ageInTicks is the partial tick, so swing is the attack
        // progress from 0 to 1, interpolated within the current tick.
        float swing = entity.m_21324_(ageInTicks - (int) ageInTicks);
        // smash is 0 at the start and end of a swing and peaks halfway: swing 0.5 gives
        // sin(π/2)=1.
        float smash = Mth.m_14031_(swing * (float) Math.PI);

        // slow swaying gait; both fists raised once aggressive
        leftArm.f_104203_ = (aggro ? -0.9f : Mth.m_14089_(w) * 0.6f * limbSwingAmount)
                + Mth.m_14031_(ageInTicks * 0.067f) * 0.03f;
        // The arms get small z tilts of opposite sign, and the left arm has no smash term.
        leftArm.f_104205_ = -0.06f;
        // When aggressive, the arm holds at -1.0 rad instead of swinging, and the smash subtracts
        // up to 1.7 more, so a mid-swing attack reaches -2.7 rad.
        rightArm.f_104203_ = (aggro ? -1.0f : Mth.m_14089_(w + (float) Math.PI) * 0.35f * limbSwingAmount)
                - smash * 1.7f;
        // A cos wave at 0.06 per tick wobbles the club arm's tilt by ±0.02 around 0.08.
        rightArm.f_104205_ = 0.08f + Mth.m_14089_(ageInTicks * 0.06f) * 0.02f;
    }

    /**
     * Drawing from the root renders every part in the tree, including those never animated, with
     * the caller's light, overlay and color.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
