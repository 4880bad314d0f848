/*
 * Builds and animates a horned, armored humanoid model for FrostAxemanEntity. createBodyLayer
 * declares six joints under one root, each carrying its pieces as children, and the constructor
 * fetches those joints back by name. m_6973_ sets joint angles from walk, head and age inputs,
 * with a separate axe-chop pose while m_5912_ is true. m_7695_ draws the whole tree from the root,
 * and m_6002_ places held items on an arm.
 */
package com.jaltafen.client;

import com.jaltafen.entity.FrostAxemanEntity;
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

/**
 * Humanoid frost axeman. Helm, horns, beard, armor and fur pieces are child
 * parts of the head, body, arm and leg joints, so they move with those joints.
 */
public class FrostAxemanModel extends EntityModel<FrostAxemanEntity> implements ArmedModel {

    /**
     * The renderer bakes this model from this key, so the layer from createBodyLayer must be known
     * under the same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("jaltafen", "frost_axeman"), "main");

    private final ModelPart root;
    /**
     * Only these six joints get angles; pieces such as the helm or bracers have no fields and move
     * only with their parent joint.
     */
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * Each name here must match a root-level name in createBodyLayer; renaming one side alone
     * breaks the lookup.
     */
    public FrostAxemanModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    /**
     * Every piece uses PartPose.f_171404_ under its joint, so its placement comes from that joint.
     * Only the arms (x -8.5 and 8.5, y 2) and legs (x -3 and 3, y 12) get an m_171419_ pose. Right
     * and left limb pieces share box numbers and differ only in their m_171514_ pair.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 18).m_171481_(-4, -8, -4, 8, 8, 8), PartPose.f_171404_);
        head.m_171599_("helm", CubeListBuilder.m_171558_()
                .m_171514_(32, 18).m_171481_(-4.5f, -9, -4.5f, 9, 4, 9), PartPose.f_171404_);
        head.m_171599_("nasal", CubeListBuilder.m_171558_()
                .m_171514_(118, 56).m_171481_(-1, -8, -5, 2, 5, 1), PartPose.f_171404_);
        head.m_171599_("horn_r_base", CubeListBuilder.m_171558_()
                .m_171514_(94, 65).m_171481_(-6.5f, -8, -1, 2, 2, 2), PartPose.f_171404_);
        head.m_171599_("horn_r_tip", CubeListBuilder.m_171558_()
                .m_171514_(0, 65).m_171481_(-7, -12, -1, 2, 4, 2), PartPose.f_171404_);
        head.m_171599_("horn_l_base", CubeListBuilder.m_171558_()
                .m_171514_(102, 65).m_171481_(4.5f, -8, -1, 2, 2, 2), PartPose.f_171404_);
        head.m_171599_("horn_l_tip", CubeListBuilder.m_171558_()
                .m_171514_(8, 65).m_171481_(5, -12, -1, 2, 4, 2), PartPose.f_171404_);
        head.m_171599_("beard", CubeListBuilder.m_171558_()
                .m_171514_(98, 56).m_171481_(-4, -2, -5, 8, 5, 2), PartPose.f_171404_);

        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171481_(-6, 0, -3, 12, 12, 6), PartPose.f_171404_);
        body.m_171599_("chest_plate", CubeListBuilder.m_171558_()
                .m_171514_(24, 56).m_171481_(-5, 1, -4, 10, 7, 1), PartPose.f_171404_);
        body.m_171599_("belt", CubeListBuilder.m_171558_()
                .m_171514_(52, 46).m_171481_(-6.5f, 9, -3.5f, 13, 2, 7), PartPose.f_171404_);
        body.m_171599_("buckle", CubeListBuilder.m_171558_()
                .m_171514_(14, 71).m_171481_(-1.5f, 9, -4.5f, 3, 2, 1), PartPose.f_171404_);
        body.m_171599_("tasset_front", CubeListBuilder.m_171558_()
                .m_171514_(42, 65).m_171481_(-4, 11, -4, 8, 4, 1), PartPose.f_171404_);
        body.m_171599_("tasset_back", CubeListBuilder.m_171558_()
                .m_171514_(60, 65).m_171481_(-4, 11, 3, 8, 4, 1), PartPose.f_171404_);
        body.m_171599_("mantle", CubeListBuilder.m_171558_()
                .m_171514_(68, 18).m_171481_(-8, -2, -5, 16, 3, 10), PartPose.f_171404_);
        // Bedroll strapped across the upper back.
        body.m_171599_("bedroll", CubeListBuilder.m_171558_()
                .m_171514_(16, 65).m_171481_(-5, 0, 3, 10, 3, 3), PartPose.f_171404_);

        PartDefinition rightArm = root.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(36, 0).m_171481_(-2.5f, -2, -2.5f, 5, 12, 5), PartPose.m_171419_(-8.5f, 2, 0));
        rightArm.m_171599_("right_pauldron", CubeListBuilder.m_171558_()
                .m_171514_(52, 34).m_171481_(-3.5f, -3.5f, -3.5f, 7, 3, 7), PartPose.f_171404_);
        rightArm.m_171599_("right_spike", CubeListBuilder.m_171558_()
                .m_171514_(78, 65).m_171481_(-1, -6.5f, -1, 2, 3, 2), PartPose.f_171404_);
        rightArm.m_171599_("right_bracer", CubeListBuilder.m_171558_()
                .m_171514_(80, 34).m_171481_(-3, 5, -3, 6, 4, 6), PartPose.f_171404_);
        rightArm.m_171599_("right_glove", CubeListBuilder.m_171558_()
                .m_171514_(92, 46).m_171481_(-3, 9, -3, 6, 3, 6), PartPose.f_171404_);

        PartDefinition rightLeg = root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(56, 0).m_171481_(-2.5f, 0, -2.5f, 5, 12, 5), PartPose.m_171419_(-3, 12, 0));
        rightLeg.m_171599_("right_knee", CubeListBuilder.m_171558_()
                .m_171514_(110, 65).m_171481_(-3, 3, -3.5f, 6, 3, 1), PartPose.f_171404_);
        rightLeg.m_171599_("right_boot", CubeListBuilder.m_171558_()
                .m_171514_(0, 34).m_171481_(-3, 7, -4, 6, 5, 7), PartPose.f_171404_);
        rightLeg.m_171599_("right_boot_fur", CubeListBuilder.m_171558_()
                .m_171514_(46, 56).m_171481_(-3.5f, 5, -3, 7, 2, 6), PartPose.f_171404_);

        PartDefinition leftArm = root.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(76, 0).m_171481_(-2.5f, -2, -2.5f, 5, 12, 5), PartPose.m_171419_(8.5f, 2, 0));
        leftArm.m_171599_("left_pauldron", CubeListBuilder.m_171558_()
                .m_171514_(0, 46).m_171481_(-3.5f, -3.5f, -3.5f, 7, 3, 7), PartPose.f_171404_);
        leftArm.m_171599_("left_spike", CubeListBuilder.m_171558_()
                .m_171514_(86, 65).m_171481_(-1, -6.5f, -1, 2, 3, 2), PartPose.f_171404_);
        leftArm.m_171599_("left_bracer", CubeListBuilder.m_171558_()
                .m_171514_(28, 46).m_171481_(-3, 5, -3, 6, 4, 6), PartPose.f_171404_);
        leftArm.m_171599_("left_glove", CubeListBuilder.m_171558_()
                .m_171514_(0, 56).m_171481_(-3, 9, -3, 6, 3, 6), PartPose.f_171404_);

        PartDefinition leftLeg = root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(96, 0).m_171481_(-2.5f, 0, -2.5f, 5, 12, 5), PartPose.m_171419_(3, 12, 0));
        leftLeg.m_171599_("left_knee", CubeListBuilder.m_171558_()
                .m_171514_(0, 71).m_171481_(-3, 3, -3.5f, 6, 3, 1), PartPose.f_171404_);
        leftLeg.m_171599_("left_boot", CubeListBuilder.m_171558_()
                .m_171514_(26, 34).m_171481_(-3, 7, -4, 6, 5, 7), PartPose.f_171404_);
        leftLeg.m_171599_("left_boot_fur", CubeListBuilder.m_171558_()
                .m_171514_(72, 56).m_171481_(-3.5f, 5, -3, 7, 2, 6), PartPose.f_171404_);

        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    /**
     * The renderer keeps one instance of this model, so values written here persist between calls.
     * That is why body.f_104204_ is reset before the branches, and why each branch writes
     * f_104203_, f_104204_ and f_104205_ on both arms.
     */
    @Override
    public void m_6973_(FrostAxemanEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Shared walk phase for legs and arms; each walk swing is scaled by limbSwingAmount, so at
        // 0 that swing is 0.
        float walk = limbSwing * 0.6662f;

        // Every piece follows the joint it hangs from.
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180f);
        // Both head angles go from degrees to radians by PI/180, so a netHeadYaw of 90 becomes
        // about 1.571.
        head.f_104203_ = headPitch * ((float) Math.PI / 180f);
        // Only the aggressive branch writes a value here; without this reset the last chop value
        // would stay after attacking stops.
        body.f_104204_ = 0;

        // Legs swing with amplitude 1.2, and the left leg adds PI to the phase so the two legs
        // move out of step.
        rightLeg.f_104203_ = Mth.m_14089_(walk) * 1.2f * limbSwingAmount;
        leftLeg.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 1.2f * limbSwingAmount;

        // Age-driven offset that only the idle arm branch uses.
        float breathe = Mth.m_14031_(ageInTicks * 0.08f) * 0.03f;

        // Arms swing opposite to the same-side leg unless m_5912_ is true, which switches them to
        // a fixed stance timed by f_102608_.
        if (entity.m_5912_()) {
            float t = this.f_102608_;
            // Wind-up raises the axe, then it chops down with an ease-out.
            float arcSwing;
            // At t of 0 or less the axe rests at -1.0, the same start value the wind-up stage is
            // given.
            if (t <= 0.0f) {
                arcSwing = -1.0f;
            } else if (t < 0.3f) {
                // The wind-up spans t below 0.3, with t / 0.3 going from 0 toward 1 between -1.0
                // and -2.4; t = 0.15 gives 0.5.
                arcSwing = Mth.m_14179_(t / 0.3f, -1.0f, -2.4f);
            } else {
                // The chop spans the remaining 0.7 of t, so p goes from 0 at t = 0.3 to 1 at t =
                // 1.0. eased = 1 - (1 - p)^2 moves fast, then slows: t = 0.65 gives p = 0.5 and
                // eased = 0.75.
                float p = (t - 0.3f) / 0.7f;
                float eased = 1.0f - (1.0f - p) * (1.0f - p);
                arcSwing = Mth.m_14179_(eased, -2.4f, -0.1f);
            }
            rightArm.f_104203_ = arcSwing;
            rightArm.f_104204_ = -0.1f;
            rightArm.f_104205_ = 0.1f;
            // The off arm is held at -0.7 and keeps a walk sway of only 0.2, against 0.8 when
            // idle.
            leftArm.f_104203_ = -0.7f + Mth.m_14089_(walk) * 0.2f * limbSwingAmount;
            leftArm.f_104204_ = 0.3f;
            leftArm.f_104205_ = -0.2f;
            // During the chop, t passes through m_14116_ and is scaled by 2·PI, and the result
            // times 0.25 goes into body.f_104204_. At t of 0 or below the value stays 0.
            body.f_104204_ = t > 0.0f ? Mth.m_14031_(Mth.m_14116_(t) * ((float) Math.PI * 2f)) * 0.25f : 0;
        } else {
            // f_104204_ goes back to 0 here to clear the attack values, and f_104205_ is 0.08 plus
            // breathe on the right and its negation on the left.
            rightArm.f_104203_ = Mth.m_14089_(walk + (float) Math.PI) * 0.8f * limbSwingAmount;
            rightArm.f_104204_ = 0;
            rightArm.f_104205_ = 0.08f + breathe;
            leftArm.f_104203_ = Mth.m_14089_(walk) * 0.8f * limbSwingAmount;
            leftArm.f_104204_ = 0;
            leftArm.f_104205_ = -0.08f - breathe;
        }

    }

    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        // Any value other than HumanoidArm.RIGHT selects the left arm, and that arm's transform is
        // applied to poseStack so a held item follows the arm.
        ModelPart part = arm == HumanoidArm.RIGHT ? rightArm : leftArm;
        part.m_104299_(poseStack);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int light, int overlay,
                        float r, float g, float b, float a) {
        // Drawing the root passes pose, light, overlay and color down to all joints and pieces,
        // since each was added under it.
        root.m_104306_(poseStack, vertexConsumer, light, overlay, r, g, b, a);
    }
}
