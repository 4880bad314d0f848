/*
 * Defines a hooded, scarfed humanoid archer mesh on a 128 by 128 texture and animates it each
 * frame. createBodyLayer builds the part tree once under LAYER_LOCATION, and the constructor
 * receives the baked root and looks up the parts it animates, so every name it asks for must exist
 * in that tree. The animation method rewrites head, leg, arm and scarf-tail angles from walk
 * phase, age and head turn, and it switches the arms to a raised pose when the entity reports that
 * state. Rendering draws the whole tree from root, and the hand-transform method lets held-item
 * rendering follow either arm.
 */
package com.jaltafen.client;

import com.jaltafen.entity.FrostArcherEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ArmedModel;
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
import net.minecraft.world.entity.HumanoidArm;

public class FrostArcherModel extends EntityModel<FrostArcherEntity> implements ArmedModel {
	/**
	 * Key under which createBodyLayer's definition is registered; the renderer fetches it to bake
	 * the root that this constructor receives.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jaltafen", "frost_archer"), "main");

    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    private final ModelPart scarfTail;

    public FrostArcherModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
        // scarf_tail was added as a child of body, not of root, so it has to be reached through
        // body.
        this.scarfTail = root.m_171324_("body").m_171324_("scarf_tail");
    }

    /**
     * Offsets are in model pixels with y growing downward: the head box spans y -8 to 0 above the
     * origin, and the legs hang from pivots at y 12. Child pieces such as hoods, gloves and boots
     * share their parent's pivot and rotation, so they move with that limb.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(40, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        
        // Hood pieces are wider than the 8-wide head box (10 wide, from -5 to 5), so they wrap
        // around the head rather than sitting inside it.
        head.m_171599_("hood_top", CubeListBuilder.m_171558_()
                .m_171514_(32, 17).m_171481_(-5.0F, -10.0F, -5.0F, 10.0F, 2.0F, 10.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        head.m_171599_("hood_trim", CubeListBuilder.m_171558_()
                .m_171514_(36, 53).m_171481_(-5.0F, -9.0F, -5.0F, 10.0F, 2.0F, 1.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        head.m_171599_("hood_back", CubeListBuilder.m_171558_()
                .m_171514_(0, 33).m_171481_(-5.0F, -9.0F, 4.0F, 10.0F, 9.0F, 2.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        head.m_171599_("hood_l", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(4.0F, -9.0F, -4.0F, 2.0F, 9.0F, 8.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        head.m_171599_("hood_r", CubeListBuilder.m_171558_()
                .m_171514_(20, 0).m_171481_(-6.0F, -9.0F, -4.0F, 2.0F, 9.0F, 8.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(72, 0).m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        body.m_171599_("coat_skirt", CubeListBuilder.m_171558_()
                .m_171514_(72, 17).m_171481_(-5.0F, 10.0F, -3.0F, 10.0F, 6.0F, 6.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        body.m_171599_("belt", CubeListBuilder.m_171558_()
                .m_171514_(0, 53).m_171481_(-4.5F, 8.0F, -2.5F, 9.0F, 2.0F, 5.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        body.m_171599_("scarf", CubeListBuilder.m_171558_()
                .m_171514_(32, 33).m_171481_(-5.0F, -1.0F, -3.0F, 10.0F, 3.0F, 6.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The tail hangs from a pivot at the back of the body with a 0.12 base tilt. The animation
        // method overwrites this angle every frame, starting from the same 0.12.
        body.m_171599_("scarf_tail", CubeListBuilder.m_171558_()
                .m_171514_(24, 33).m_171481_(-1.5F, 0.0F, 0.0F, 3.0F, 9.0F, 1.0F),
                PartPose.m_171423_(-2.0F, 1.0F, 2.5F, 0.12F, 0.0F, 0.0F));

        // The quiver is tilted 0.35 on its third angle, and its two arrows, placed one unit either
        // side of its centre, inherit that tilt. Neither the quiver nor the arrows are animated.
        PartDefinition quiver = body.m_171599_("quiver", CubeListBuilder.m_171558_()
                .m_171514_(104, 17).m_171481_(-2.0F, 0.0F, 0.0F, 4.0F, 9.0F, 3.0F),
                PartPose.m_171423_(2.0F, 1.0F, 2.0F, 0.0F, 0.0F, 0.35F));

        quiver.m_171599_("arrow_a", CubeListBuilder.m_171558_()
                .m_171514_(28, 53).m_171481_(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F),
                PartPose.m_171419_(-1.0F, 0.0F, 1.5F));

        quiver.m_171599_("arrow_b", CubeListBuilder.m_171558_()
                .m_171514_(32, 53).m_171481_(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F),
                PartPose.m_171419_(1.0F, 0.0F, 1.5F));

        // The arms mirror each other: the right pivots at x -5 with its box from -3 to 1, and the
        // left pivots at x 5 with its box from -1 to 3, so each box extends outward from its
        // shoulder.
        PartDefinition rightArm = root.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(96, 0).m_171481_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

        rightArm.m_171599_("right_glove", CubeListBuilder.m_171558_()
                .m_171514_(64, 33).m_171481_(-3.5F, 7.0F, -2.5F, 5.0F, 5.0F, 5.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        rightArm.m_171599_("right_shoulder_fur", CubeListBuilder.m_171558_()
                .m_171514_(20, 44).m_171481_(-4.0F, -3.0F, -3.0F, 6.0F, 2.0F, 6.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The legs pivot at x -1.9 and 1.9 at the bottom of the 12-tall body, so their boxes hang
        // downward from the hip.
        PartDefinition rightLeg = root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(112, 0).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

        rightLeg.m_171599_("right_boot", CubeListBuilder.m_171558_()
                .m_171514_(84, 33).m_171481_(-2.5F, 8.0F, -2.5F, 5.0F, 4.0F, 5.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        rightLeg.m_171599_("right_boot_fur", CubeListBuilder.m_171558_()
                .m_171514_(44, 44).m_171481_(-3.0F, 6.0F, -3.0F, 6.0F, 2.0F, 6.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition leftArm = root.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(0, 17).m_171481_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));

        leftArm.m_171599_("left_glove", CubeListBuilder.m_171558_()
                .m_171514_(104, 33).m_171481_(-1.5F, 7.0F, -2.5F, 5.0F, 5.0F, 5.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        leftArm.m_171599_("left_shoulder_fur", CubeListBuilder.m_171558_()
                .m_171514_(68, 44).m_171481_(-2.0F, -3.0F, -3.0F, 6.0F, 2.0F, 6.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        PartDefinition leftLeg = root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(16, 17).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        leftLeg.m_171599_("left_boot", CubeListBuilder.m_171558_()
                .m_171514_(0, 44).m_171481_(-2.5F, 8.0F, -2.5F, 5.0F, 4.0F, 5.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        leftLeg.m_171599_("left_boot_fur", CubeListBuilder.m_171558_()
                .m_171514_(92, 44).m_171481_(-3.0F, 6.0F, -3.0F, 6.0F, 2.0F, 6.0F),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The 128 by 128 size must match the texture image, because every first number pair above
        // is a pixel position within it.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    @Override
    public void m_6973_(FrostArcherEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // 0.6662 scales limb-swing distance into a walk phase. The legs use walk and walk + PI, so
        // they swing in opposite directions, and limbSwingAmount scales the swing down to nothing
        // when the entity stands still.
        float walk = limbSwing * 0.6662F;
        // Head angles arrive in degrees and are converted to radians; for example, a yaw of 90
        // becomes about 1.571.
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180.0F);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180.0F);
        this.rightLeg.f_104203_ = Mth.m_14089_(walk) * 1.3F * limbSwingAmount;
        this.leftLeg.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 1.3F * limbSwingAmount;
        // The head angles must already be set, because this branch adds them onto fixed
        // near-horizontal offsets of -1.55 and -1.45. The left arm also gets 0.45 of yaw against
        // the right arm's -0.12.
        if (entity.m_5912_()) {
            // Aiming pose: both arms raised and following the head
            this.rightArm.f_104203_ = -1.55F + this.head.f_104203_;
            this.rightArm.f_104204_ = -0.12F + this.head.f_104204_;
            this.rightArm.f_104205_ = 0.0F;
            this.leftArm.f_104203_ = -1.45F + this.head.f_104203_;
            this.leftArm.f_104204_ = 0.45F + this.head.f_104204_;
            this.leftArm.f_104205_ = 0.0F;
        } else {
            // The arms swing opposite to the leg on their own side, using 0.9 instead of 1.3.
            // Every angle is written explicitly, so no values from the raised pose carry over from
            // an earlier frame. The third angle adds a mirrored idle sway of 0.05 plus or minus
            // 0.03, driven by ageInTicks.
            this.rightArm.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 0.9F * limbSwingAmount;
            this.rightArm.f_104204_ = 0.0F;
            this.rightArm.f_104205_ = 0.05F + Mth.m_14031_(ageInTicks * 0.09F) * 0.03F;
            this.leftArm.f_104203_ = Mth.m_14089_(walk) * 0.9F * limbSwingAmount;
            this.leftArm.f_104204_ = 0.0F;
            this.leftArm.f_104205_ = -0.05F - Mth.m_14031_(ageInTicks * 0.09F) * 0.03F;
        }
        // The tail keeps its 0.12 rest tilt and adds up to 0.35 times limbSwingAmount. The
        // absolute value makes it lift the same way on both strides, and a 0.05 idle flutter is
        // added on top.
        this.scarfTail.f_104203_ = 0.12F + Math.abs(Mth.m_14089_(walk)) * 0.35F * limbSwingAmount + Mth.m_14031_(ageInTicks * 0.1F) * 0.05F;
    }

    /**
     * Applies the chosen arm's transform to poseStack so a held item sits at that hand; any value
     * other than RIGHT selects the left arm.
     */
    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        (arm == HumanoidArm.RIGHT ? this.rightArm : this.leftArm).m_104299_(poseStack);
    }

    /**
     * Drawing from root renders every child, including parts never looked up in the constructor
     * such as the quiver and hood pieces, with the given light, overlay and colour.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
