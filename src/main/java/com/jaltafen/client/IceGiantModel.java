/*
 * Builds and poses a large blocky ice giant model for IceGiantEntity. createBodyLayer lays out a
 * named part tree of legs, body, loincloth flaps, chest, head, arms and many decorative spikes.
 * The constructor walks that same tree by name to keep handles on the parts that move. m_6973_
 * overwrites those parts' rotations, and the body's height, from gait phase, age, head angles and
 * the entity's slam and m_5912_ flags. m_7695_ then draws everything from root, so unstored
 * decorations follow whichever animated ancestor they hang from.
 */
package com.jaltafen.client;

import com.jaltafen.entity.IceGiantEntity;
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
 * 寒冰巨人模型：双腿、腰布、躯干（腹部、胸部）、头部与下颌、双臂与前臂，
 * 并带有肩甲、背刺、角冠与冰核等装饰部件。
 */
public class IceGiantModel extends EntityModel<IceGiantEntity> {

    /**
     * Key pairing namespace "jaltafen", path "ice_giant" and layer name "main" for this model's
     * layer definition.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("jaltafen", "ice_giant"), "main");

    /**
     * Top of the baked tree; m_7695_ renders through it alone, so every part reaches the screen
     * only through it.
     */
    private final ModelPart root;
    /**
     * Thigh parts ("left_thigh"/"right_thigh"); the shins, feet, toes and knee spikes below them
     * inherit their swing.
     */
    private final ModelPart leftLeg, rightLeg;
    private final ModelPart leftShin, rightShin;
    private final ModelPart body;
    /**
     * Abdomen sits between body and chest, so its rotation also tilts the chest, head and both
     * arms.
     */
    private final ModelPart abdomen, chest;
    private final ModelPart head, jaw;
    private final ModelPart leftArm, rightArm;
    private final ModelPart leftForearm, rightForearm;
    /**
     * The three front flaps and the back flap hang directly from body, so they bob with it but are
     * rotated on their own.
     */
    private final ModelPart loinF0, loinF1, loinF2, loinB;

    /**
     * Each field is reached by walking the same name path that createBodyLayer builds, e.g. head
     * is body, abdomen, chest, head. Renaming or re-parenting a part there without changing the
     * matching path here breaks this lookup.
     */
    public IceGiantModel(ModelPart root) {
        this.root = root;
        this.leftLeg = root.m_171324_("left_thigh");
        this.rightLeg = root.m_171324_("right_thigh");
        // The shin is found under the thigh, not under root, because createBodyLayer adds it as
        // the thigh's child.
        this.leftShin = root.m_171324_("left_thigh").m_171324_("left_shin");
        this.rightShin = root.m_171324_("right_thigh").m_171324_("right_shin");
        this.body = root.m_171324_("body");
        this.abdomen = root.m_171324_("body").m_171324_("abdomen");
        this.chest = root.m_171324_("body").m_171324_("abdomen").m_171324_("chest");
        this.head = root.m_171324_("body").m_171324_("abdomen").m_171324_("chest").m_171324_("head");
        this.jaw = root.m_171324_("body").m_171324_("abdomen").m_171324_("chest").m_171324_("head").m_171324_("jaw");
        // Arms hang from chest rather than body, so chest pitch and the breathing term move the
        // shoulders too.
        this.leftArm = root.m_171324_("body").m_171324_("abdomen").m_171324_("chest").m_171324_("left_arm");
        this.rightArm = root.m_171324_("body").m_171324_("abdomen").m_171324_("chest").m_171324_("right_arm");
        this.leftForearm = root.m_171324_("body").m_171324_("abdomen").m_171324_("chest").m_171324_("left_arm")
                .m_171324_("left_forearm");
        this.rightForearm = root.m_171324_("body").m_171324_("abdomen").m_171324_("chest").m_171324_("right_arm")
                .m_171324_("right_forearm");
        // Loin flaps are siblings of abdomen under body, so chest and abdomen rotations do not
        // carry them.
        this.loinF0 = root.m_171324_("body").m_171324_("loin_f0");
        this.loinF1 = root.m_171324_("body").m_171324_("loin_f1");
        this.loinF2 = root.m_171324_("body").m_171324_("loin_f2");
        this.loinB = root.m_171324_("body").m_171324_("loin_b");
    }

    /**
     * The geometry is built as a hierarchy where each child offset is measured from its parent's
     * pivot. Left and right pieces mirror each other with the same box sizes, negated x offsets
     * and, where a z rotation is given, a flipped sign.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // All top-level parts, the two thighs and the body, hang from this root.
        PartDefinition root = mesh.m_171576_();

        // Thighs pivot at y 6, the same height as the body's pivot, with x at plus or minus 7 so
        // the two 9-wide boxes sit side by side.
        PartDefinition leftLeg = root.m_171599_("left_thigh",
                CubeListBuilder.m_171558_().m_171514_(0, 26).m_171481_(-4.5f, 0f, -4.5f, 9f, 9f, 9f),
                PartPose.m_171419_(7f, 6f, 0f));
        leftLeg.m_171599_("left_cuisse",
                CubeListBuilder.m_171558_().m_171514_(144, 44).m_171481_(-5.5f, 1f, -5.5f, 11f, 4f, 11f),
                PartPose.m_171419_(0f, 0f, 0f));
        leftLeg.m_171599_("left_knee_spike",
                CubeListBuilder.m_171558_().m_171514_(32, 112).m_171481_(-1f, -1f, -4f, 2f, 2f, 4f),
                PartPose.m_171423_(0f, 8f, -4f, 0.35f, 0f, 0f));
        // The shin pivot at y 9 equals the thigh box height of 9, so the knee hinge sits at the
        // thigh's lower face.
        PartDefinition leftShin = leftLeg.m_171599_("left_shin",
                CubeListBuilder.m_171558_().m_171514_(172, 26).m_171481_(-4f, 0f, -4f, 8f, 9f, 8f),
                PartPose.m_171419_(0f, 9f, 0f));
        leftShin.m_171599_("left_greave",
                CubeListBuilder.m_171558_().m_171514_(144, 61).m_171481_(-5f, 2f, -5f, 10f, 4f, 10f),
                PartPose.m_171419_(0f, 0f, 0f));
        // Foot pivot y 7 plus its 2-tall box fills y 7 to 9, the bottom of the 9-tall shin; its
        // toes start at z -6, the foot's front face.
        PartDefinition leftFoot = leftShin.m_171599_("left_foot",
                CubeListBuilder.m_171558_().m_171514_(128, 76).m_171481_(-5f, 0f, -6f, 10f, 2f, 11f),
                PartPose.m_171419_(0f, 7f, 0f));
        leftFoot.m_171599_("left_toe_0",
                CubeListBuilder.m_171558_().m_171514_(70, 112).m_171481_(-1f, 0f, -3f, 2f, 2f, 3f),
                PartPose.m_171419_(-3f, 0f, -6f));
        leftFoot.m_171599_("left_toe_1",
                CubeListBuilder.m_171558_().m_171514_(80, 112).m_171481_(-1f, 0f, -3f, 2f, 2f, 3f),
                PartPose.m_171419_(0f, 0f, -6f));
        leftFoot.m_171599_("left_toe_2",
                CubeListBuilder.m_171558_().m_171514_(90, 112).m_171481_(-1f, 0f, -3f, 2f, 2f, 3f),
                PartPose.m_171419_(3f, 0f, -6f));

        // Mirror of the left leg at x -7; only the texture origins differ.
        PartDefinition rightLeg = root.m_171599_("right_thigh",
                CubeListBuilder.m_171558_().m_171514_(36, 26).m_171481_(-4.5f, 0f, -4.5f, 9f, 9f, 9f),
                PartPose.m_171419_(-7f, 6f, 0f));
        rightLeg.m_171599_("right_cuisse",
                CubeListBuilder.m_171558_().m_171514_(188, 44).m_171481_(-5.5f, 1f, -5.5f, 11f, 4f, 11f),
                PartPose.m_171419_(0f, 0f, 0f));
        rightLeg.m_171599_("right_knee_spike",
                CubeListBuilder.m_171558_().m_171514_(44, 112).m_171481_(-1f, -1f, -4f, 2f, 2f, 4f),
                PartPose.m_171423_(0f, 8f, -4f, 0.35f, 0f, 0f));
        PartDefinition rightShin = rightLeg.m_171599_("right_shin",
                CubeListBuilder.m_171558_().m_171514_(204, 26).m_171481_(-4f, 0f, -4f, 8f, 9f, 8f),
                PartPose.m_171419_(0f, 9f, 0f));
        rightShin.m_171599_("right_greave",
                CubeListBuilder.m_171558_().m_171514_(184, 61).m_171481_(-5f, 2f, -5f, 10f, 4f, 10f),
                PartPose.m_171419_(0f, 0f, 0f));
        PartDefinition rightFoot = rightShin.m_171599_("right_foot",
                CubeListBuilder.m_171558_().m_171514_(170, 76).m_171481_(-5f, 0f, -6f, 10f, 2f, 11f),
                PartPose.m_171419_(0f, 7f, 0f));
        rightFoot.m_171599_("right_toe_0",
                CubeListBuilder.m_171558_().m_171514_(100, 112).m_171481_(-1f, 0f, -3f, 2f, 2f, 3f),
                PartPose.m_171419_(-3f, 0f, -6f));
        rightFoot.m_171599_("right_toe_1",
                CubeListBuilder.m_171558_().m_171514_(110, 112).m_171481_(-1f, 0f, -3f, 2f, 2f, 3f),
                PartPose.m_171419_(0f, 0f, -6f));
        rightFoot.m_171599_("right_toe_2",
                CubeListBuilder.m_171558_().m_171514_(120, 112).m_171481_(-1f, 0f, -3f, 2f, 2f, 3f),
                PartPose.m_171419_(3f, 0f, -6f));

        // Body assembly
        PartDefinition body = root.m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(0, 61).m_171481_(-8f, -5f, -5f, 16f, 5f, 10f),
                PartPose.m_171419_(0f, 6f, 0f));

        // Belt and buckle have no field, so they move only with body.
        PartDefinition belt = body.m_171599_("belt",
                CubeListBuilder.m_171558_().m_171514_(52, 61).m_171481_(-9f, -4f, -6f, 18f, 3f, 12f),
                PartPose.m_171419_(0f, 0f, 0f));
        belt.m_171599_("buckle",
                CubeListBuilder.m_171558_().m_171514_(130, 112).m_171481_(-3f, -4f, -7f, 6f, 4f, 1f),
                PartPose.m_171419_(0f, 0f, 0f));

        // Each front flap hangs from y -1 at z -6 in front of the body and extends 8 down; loin_b
        // sits at z 6 behind. These four are the only body children re-rotated in m_6973_.
        body.m_171599_("loin_f0",
                CubeListBuilder.m_171558_().m_171514_(238, 90).m_171481_(-2f, 0f, -1f, 4f, 8f, 1f),
                PartPose.m_171419_(-6f, -1f, -6f));
        body.m_171599_("loin_f1",
                CubeListBuilder.m_171558_().m_171514_(0, 103).m_171481_(-2f, 0f, -1f, 4f, 8f, 1f),
                PartPose.m_171419_(0f, -1f, -6f));
        body.m_171599_("loin_f2",
                CubeListBuilder.m_171558_().m_171514_(10, 103).m_171481_(-2f, 0f, -1f, 4f, 8f, 1f),
                PartPose.m_171419_(6f, -1f, -6f));
        body.m_171599_("loin_b",
                CubeListBuilder.m_171558_().m_171514_(20, 103).m_171481_(-4f, 0f, 0f, 8f, 8f, 1f),
                PartPose.m_171419_(0f, -1f, 6f));

        // Stacked: body box spans y -5 to 0, abdomen pivots at -5 on its top, and its box spans -6
        // to 0 so the chest pivots at -6.
        PartDefinition abdomen = body.m_171599_("abdomen",
                CubeListBuilder.m_171558_().m_171514_(72, 26).m_171481_(-9f, -6f, -6f, 18f, 6f, 12f),
                PartPose.m_171419_(0f, -5f, 0f));

        // Built-in 0.2 pitch matches the 0.20 base that m_6973_ writes, so the hunch is kept once
        // animation overwrites this rotation.
        PartDefinition chest = abdomen.m_171599_("chest",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-11f, -12f, -7f, 22f, 12f, 14f),
                PartPose.m_171423_(0f, -6f, 0f, 0.2f, 0f, 0f));

        chest.m_171599_("chest_plate",
                CubeListBuilder.m_171558_().m_171514_(38, 103).m_171481_(-10f, -11f, -8f, 20f, 8f, 1f),
                PartPose.m_171419_(0f, 0f, 0f));
        chest.m_171599_("core_ring",
                CubeListBuilder.m_171558_().m_171514_(152, 103).m_171481_(-5f, -10f, -9f, 10f, 7f, 1f),
                PartPose.m_171419_(0f, 0f, 0f));
        chest.m_171599_("core",
                CubeListBuilder.m_171558_().m_171514_(56, 112).m_171481_(-3f, -9f, -10f, 6f, 5f, 1f),
                PartPose.m_171419_(0f, 0f, 0f));

        // Nine back spikes: spike 0 is central and spikes 1 to 8 come in mirrored pairs (x
        // negated, z roll sign flipped), all tilted back by negative x rotation.
        chest.m_171599_("back_spike_0",
                CubeListBuilder.m_171558_().m_171514_(236, 26).m_171481_(-2f, -13f, -2f, 4f, 13f, 4f),
                PartPose.m_171423_(0f, -10f, 7f, -0.5f, 0f, 0f));
        chest.m_171599_("back_spike_1",
                CubeListBuilder.m_171558_().m_171514_(112, 61).m_171481_(-2f, -11f, -2f, 4f, 11f, 4f),
                PartPose.m_171423_(-6f, -9f, 7f, -0.55f, 0f, -0.25f));
        chest.m_171599_("back_spike_2",
                CubeListBuilder.m_171558_().m_171514_(128, 61).m_171481_(-2f, -11f, -2f, 4f, 11f, 4f),
                PartPose.m_171423_(6f, -9f, 7f, -0.55f, 0f, 0.25f));
        chest.m_171599_("back_spike_3",
                CubeListBuilder.m_171558_().m_171514_(32, 90).m_171481_(-2f, -8f, -2f, 4f, 8f, 4f),
                PartPose.m_171423_(-10f, -6f, 5f, -0.4f, 0f, -0.5f));
        chest.m_171599_("back_spike_4",
                CubeListBuilder.m_171558_().m_171514_(48, 90).m_171481_(-2f, -8f, -2f, 4f, 8f, 4f),
                PartPose.m_171423_(10f, -6f, 5f, -0.4f, 0f, 0.5f));
        chest.m_171599_("back_spike_5",
                CubeListBuilder.m_171558_().m_171514_(212, 76).m_171481_(-2f, -9f, -2f, 4f, 9f, 4f),
                PartPose.m_171423_(-3f, -3f, 8f, -0.65f, 0f, -0.1f));
        chest.m_171599_("back_spike_6",
                CubeListBuilder.m_171558_().m_171514_(228, 76).m_171481_(-2f, -9f, -2f, 4f, 9f, 4f),
                PartPose.m_171423_(3f, -3f, 8f, -0.65f, 0f, 0.1f));
        chest.m_171599_("back_spike_7",
                CubeListBuilder.m_171558_().m_171514_(98, 90).m_171481_(-2f, -7f, -2f, 4f, 7f, 4f),
                PartPose.m_171423_(-7f, -2f, 7f, -0.6f, 0f, -0.3f));
        chest.m_171599_("back_spike_8",
                CubeListBuilder.m_171558_().m_171514_(114, 90).m_171481_(-2f, -7f, -2f, 4f, 7f, 4f),
                PartPose.m_171423_(7f, -2f, 7f, -0.6f, 0f, 0.3f));

        // Head pivots at y -12, the chest box's top, and z -3, slightly forward.
        PartDefinition head = chest.m_171599_("head",
                CubeListBuilder.m_171558_().m_171514_(132, 26).m_171481_(-5f, -8f, -5f, 10f, 8f, 10f),
                PartPose.m_171419_(0f, -12f, -3f));

        head.m_171599_("brow",
                CubeListBuilder.m_171558_().m_171514_(152, 112).m_171481_(-5f, -6f, -7f, 10f, 2f, 2f),
                PartPose.m_171419_(0f, 0f, 0f));
        head.m_171599_("nose",
                CubeListBuilder.m_171558_().m_171514_(144, 112).m_171481_(-1f, -3f, -7f, 2f, 3f, 2f),
                PartPose.m_171419_(0f, 0f, 0f));

        // The jaw pivot at z 4 lies near the back of the head, and its box runs to z -9. Rotating
        // it therefore swings the front end, carrying the tusks and icicles attached to it.
        PartDefinition jaw = head.m_171599_("jaw",
                CubeListBuilder.m_171558_().m_171514_(64, 90).m_171481_(-4f, 0f, -9f, 8f, 3f, 9f),
                PartPose.m_171419_(0f, -1f, 4f));

        jaw.m_171599_("tusk_l",
                CubeListBuilder.m_171558_().m_171514_(190, 103).m_171481_(-1f, -5f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(3f, 0f, -8f, 0.2f, 0f, 0.15f));
        jaw.m_171599_("tusk_r",
                CubeListBuilder.m_171558_().m_171514_(198, 103).m_171481_(-1f, -5f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(-3f, 0f, -8f, 0.2f, 0f, -0.15f));
        jaw.m_171599_("icicle_0",
                CubeListBuilder.m_171558_().m_171514_(174, 103).m_171481_(-1f, 0f, -1f, 2f, 6f, 2f),
                PartPose.m_171419_(-3f, 3f, -7f));
        jaw.m_171599_("icicle_1",
                CubeListBuilder.m_171558_().m_171514_(130, 90).m_171481_(-1f, 0f, -1f, 2f, 9f, 2f),
                PartPose.m_171419_(-1f, 3f, -7f));
        jaw.m_171599_("icicle_2",
                CubeListBuilder.m_171558_().m_171514_(138, 90).m_171481_(-1f, 0f, -1f, 2f, 9f, 2f),
                PartPose.m_171419_(1f, 3f, -7f));
        jaw.m_171599_("icicle_3",
                CubeListBuilder.m_171558_().m_171514_(182, 103).m_171481_(-1f, 0f, -1f, 2f, 6f, 2f),
                PartPose.m_171419_(3f, 3f, -7f));

        head.m_171599_("mane",
                CubeListBuilder.m_171558_().m_171514_(0, 90).m_171481_(-6f, -7f, 3f, 12f, 9f, 4f),
                PartPose.m_171423_(0f, 0f, 0f, 0.15f, 0f, 0f));

        // Each horn segment pivots at y -6, the top of the previous 6-tall box, and rolls the
        // opposite way. Accumulated roll on the left is 0.9, then 0.9 - 0.7 = 0.2, then 0.2 - 0.5
        // = -0.3, giving a curl.
        PartDefinition hornL0 = head.m_171599_("horn_l0",
                CubeListBuilder.m_171558_().m_171514_(158, 90).m_171481_(-2f, -6f, -2f, 4f, 6f, 4f),
                PartPose.m_171423_(5f, -6f, 0f, 0f, 0f, 0.9f));
        PartDefinition hornL1 = hornL0.m_171599_("horn_l1",
                CubeListBuilder.m_171558_().m_171514_(80, 103).m_171481_(-1.5f, -6f, -1.5f, 3f, 6f, 3f),
                PartPose.m_171423_(0f, -6f, 0f, 0f, 0f, -0.7f));
        hornL1.m_171599_("horn_l2",
                CubeListBuilder.m_171558_().m_171514_(206, 103).m_171481_(-1f, -5f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(0f, -6f, 0f, 0f, 0f, -0.5f));

        PartDefinition hornR0 = head.m_171599_("horn_r0",
                CubeListBuilder.m_171558_().m_171514_(174, 90).m_171481_(-2f, -6f, -2f, 4f, 6f, 4f),
                PartPose.m_171423_(-5f, -6f, 0f, 0f, 0f, -0.9f));
        PartDefinition hornR1 = hornR0.m_171599_("horn_r1",
                CubeListBuilder.m_171558_().m_171514_(92, 103).m_171481_(-1.5f, -6f, -1.5f, 3f, 6f, 3f),
                PartPose.m_171423_(0f, -6f, 0f, 0f, 0f, 0.7f));
        hornR1.m_171599_("horn_r2",
                CubeListBuilder.m_171558_().m_171514_(214, 103).m_171481_(-1f, -5f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(0f, -6f, 0f, 0f, 0f, 0.5f));

        // Crown spikes start at y -8, the top of the 8-tall head box; front and back lean opposite
        // ways by 0.35.
        head.m_171599_("crown_c",
                CubeListBuilder.m_171558_().m_171514_(146, 90).m_171481_(-1.5f, -8f, -1.5f, 3f, 8f, 3f),
                PartPose.m_171419_(0f, -8f, 0f));
        head.m_171599_("crown_f",
                CubeListBuilder.m_171558_().m_171514_(104, 103).m_171481_(-1.5f, -6f, -1.5f, 3f, 6f, 3f),
                PartPose.m_171423_(0f, -8f, -3f, -0.35f, 0f, 0f));
        head.m_171599_("crown_b",
                CubeListBuilder.m_171558_().m_171514_(116, 103).m_171481_(-1.5f, -6f, -1.5f, 3f, 6f, 3f),
                PartPose.m_171423_(0f, -8f, 3f, 0.35f, 0f, 0f));

        // Shoulder armour is a chest child beside, not above, the arm, so arm swing does not move
        // it.
        PartDefinition pauldronL = chest.m_171599_("pauldron_l",
                CubeListBuilder.m_171558_().m_171514_(72, 0).m_171481_(-7f, -4f, -7f, 14f, 6f, 14f),
                PartPose.m_171419_(14f, -10f, 0f));
        pauldronL.m_171599_("pauldron_cap_l",
                CubeListBuilder.m_171558_().m_171514_(0, 76).m_171481_(-6f, -6f, -6f, 12f, 2f, 12f),
                PartPose.m_171419_(0f, 0f, 0f));
        pauldronL.m_171599_("pauldron_spike_l0",
                CubeListBuilder.m_171558_().m_171514_(48, 76).m_171481_(-2f, -10f, -2f, 4f, 10f, 4f),
                PartPose.m_171423_(0f, -4f, 0f, 0f, 0f, 0.22f));
        pauldronL.m_171599_("pauldron_spike_l1",
                CubeListBuilder.m_171558_().m_171514_(190, 90).m_171481_(-1.5f, -7f, -1.5f, 3f, 7f, 3f),
                PartPose.m_171423_(3f, -4f, 4f, 0.35f, 0f, 0.35f));
        pauldronL.m_171599_("pauldron_spike_l2",
                CubeListBuilder.m_171558_().m_171514_(202, 90).m_171481_(-1.5f, -7f, -1.5f, 3f, 7f, 3f),
                PartPose.m_171423_(3f, -4f, -4f, -0.35f, 0f, 0.35f));

        // Arm pivot at x 15, y -8 sits just outside the pauldron's x 14.
        PartDefinition leftArm = chest.m_171599_("left_arm",
                CubeListBuilder.m_171558_().m_171514_(184, 0).m_171481_(-4.5f, 0f, -4.5f, 9f, 10f, 9f),
                PartPose.m_171419_(15f, -8f, 0f));
        // This -0.30 rest bend is overwritten by elbowBend in m_6973_, whose non-slam base is also
        // -0.30.
        PartDefinition leftForearm = leftArm.m_171599_("left_forearm",
                CubeListBuilder.m_171558_().m_171514_(0, 44).m_171481_(-4f, 0f, -4f, 8f, 9f, 8f),
                PartPose.m_171423_(0f, 10f, 0f, -0.30f, 0f, 0f));
        // Elbow spike hangs from the upper arm at y 10, the forearm's pivot, so it does not follow
        // the elbow bend.
        leftArm.m_171599_("left_elbow_spike",
                CubeListBuilder.m_171558_().m_171514_(128, 103).m_171481_(-1.5f, -6f, -1.5f, 3f, 6f, 3f),
                PartPose.m_171423_(4f, 10f, 3f, 0.5f, 0f, 0.7f));
        // Fist pivot y 9 equals forearm height 9; the four claws sit at y 6 near the fist's 7-tall
        // bottom.
        PartDefinition leftFist = leftForearm.m_171599_("left_fist",
                CubeListBuilder.m_171558_().m_171514_(32, 44).m_171481_(-5f, 0f, -5f, 10f, 7f, 10f),
                PartPose.m_171419_(0f, 9f, 0f));
        leftFist.m_171599_("left_claw_0",
                CubeListBuilder.m_171558_().m_171514_(222, 103).m_171481_(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(-3f, 6f, -4f, -0.25f, 0f, 0f));
        leftFist.m_171599_("left_claw_1",
                CubeListBuilder.m_171558_().m_171514_(230, 103).m_171481_(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(-1f, 6f, -4f, -0.25f, 0f, 0f));
        leftFist.m_171599_("left_claw_2",
                CubeListBuilder.m_171558_().m_171514_(238, 103).m_171481_(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(1f, 6f, -4f, -0.25f, 0f, 0f));
        leftFist.m_171599_("left_claw_3",
                CubeListBuilder.m_171558_().m_171514_(246, 103).m_171481_(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(3f, 6f, -4f, -0.25f, 0f, 0f));

        // Right shoulder mirrors the left at x -14 with z rolls negated.
        PartDefinition pauldronR = chest.m_171599_("pauldron_r",
                CubeListBuilder.m_171558_().m_171514_(128, 0).m_171481_(-7f, -4f, -7f, 14f, 6f, 14f),
                PartPose.m_171419_(-14f, -10f, 0f));
        pauldronR.m_171599_("pauldron_cap_r",
                CubeListBuilder.m_171558_().m_171514_(64, 76).m_171481_(-6f, -6f, -6f, 12f, 2f, 12f),
                PartPose.m_171419_(0f, 0f, 0f));
        pauldronR.m_171599_("pauldron_spike_r0",
                CubeListBuilder.m_171558_().m_171514_(112, 76).m_171481_(-2f, -10f, -2f, 4f, 10f, 4f),
                PartPose.m_171423_(0f, -4f, 0f, 0f, 0f, -0.22f));
        pauldronR.m_171599_("pauldron_spike_r1",
                CubeListBuilder.m_171558_().m_171514_(214, 90).m_171481_(-1.5f, -7f, -1.5f, 3f, 7f, 3f),
                PartPose.m_171423_(-3f, -4f, 4f, 0.35f, 0f, -0.35f));
        pauldronR.m_171599_("pauldron_spike_r2",
                CubeListBuilder.m_171558_().m_171514_(226, 90).m_171481_(-1.5f, -7f, -1.5f, 3f, 7f, 3f),
                PartPose.m_171423_(-3f, -4f, -4f, -0.35f, 0f, -0.35f));

        PartDefinition rightArm = chest.m_171599_("right_arm",
                CubeListBuilder.m_171558_().m_171514_(220, 0).m_171481_(-4.5f, 0f, -4.5f, 9f, 10f, 9f),
                PartPose.m_171419_(-15f, -8f, 0f));
        PartDefinition rightForearm = rightArm.m_171599_("right_forearm",
                CubeListBuilder.m_171558_().m_171514_(72, 44).m_171481_(-4f, 0f, -4f, 8f, 9f, 8f),
                PartPose.m_171423_(0f, 10f, 0f, -0.30f, 0f, 0f));
        rightArm.m_171599_("right_elbow_spike",
                CubeListBuilder.m_171558_().m_171514_(140, 103).m_171481_(-1.5f, -6f, -1.5f, 3f, 6f, 3f),
                PartPose.m_171423_(-4f, 10f, 3f, 0.5f, 0f, -0.7f));
        PartDefinition rightFist = rightForearm.m_171599_("right_fist",
                CubeListBuilder.m_171558_().m_171514_(104, 44).m_171481_(-5f, 0f, -5f, 10f, 7f, 10f),
                PartPose.m_171419_(0f, 9f, 0f));
        rightFist.m_171599_("right_claw_0",
                CubeListBuilder.m_171558_().m_171514_(0, 112).m_171481_(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(-3f, 6f, -4f, -0.25f, 0f, 0f));
        rightFist.m_171599_("right_claw_1",
                CubeListBuilder.m_171558_().m_171514_(8, 112).m_171481_(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(-1f, 6f, -4f, -0.25f, 0f, 0f));
        rightFist.m_171599_("right_claw_2",
                CubeListBuilder.m_171558_().m_171514_(16, 112).m_171481_(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(1f, 6f, -4f, -0.25f, 0f, 0f));
        rightFist.m_171599_("right_claw_3",
                CubeListBuilder.m_171558_().m_171514_(24, 112).m_171481_(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.m_171423_(3f, 6f, -4f, -0.25f, 0f, 0f));

        // The mesh returned here is the tree the constructor later looks parts up in, so names and
        // parentage must stay in step with it.
        return LayerDefinition.m_171565_(mesh, 256, 256);
    }

    /**
     * Every rotation below is assigned outright rather than added to, so values from an earlier
     * call never carry over. Each branch sets every field it touches.
     */
    @Override
    public void m_6973_(IceGiantEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {

        // One shared phase t drives legs, shins, body, loin and idle arms so they stay in step;
        // 0.42 sets how fast the cycle advances per unit of limbSwing.
        float t   = limbSwing * 0.42f;
        boolean aggro = entity.m_5912_();
        boolean slam = entity.isSlamming();
        // Depends only on ageInTicks, so the breathing motion continues while standing still;
        // chest, jaw and arms all read it.
        float breathe = Mth.m_14031_(ageInTicks * 0.06f);

        // Legs — alternating swing
        this.leftLeg.f_104203_  = Mth.m_14089_(t)                * 0.95f * limbSwingAmount;
        // Adding π puts the right leg half a cycle behind the left, so one thigh swings forward
        // while the other swings back; at limbSwingAmount = 1 each thigh reaches at most ±0.95 rad.
        this.rightLeg.f_104203_ = Mth.m_14089_(t + (float) Math.PI)   * 0.95f * limbSwingAmount;
        // shin bends with foot lift
        this.leftShin.f_104203_  = Math.max(0f, Mth.m_14031_(t)) * 1.00f * limbSwingAmount;
        // The left shin takes max(0, x) and the right takes max(0, -x) of the same value, so at
        // most one shin bends at a time and neither ever bends backward past 0.
        this.rightShin.f_104203_ = Math.max(0f, -Mth.m_14031_(t)) * 1.00f * limbSwingAmount;

        // Body bob on step
        this.body.f_104201_ = 6f + Mth.m_14154_(Mth.m_14089_(t)) * 0.9f * limbSwingAmount;
        // Base 6 equals the body's built pivot y, so with limbSwingAmount 0 the body sits where
        // createBodyLayer put it; both terms scale to 0 with no movement.
        this.body.f_104204_ = Mth.m_14089_(t) * 0.07f * limbSwingAmount;

        // Loincloth — three front pieces and a back piece swing with the gait
        float srcRot = Mth.m_14089_(t) * 0.12f * limbSwingAmount;
        // Front flaps start at -0.05 and only subtract non-negative terms, so they never rise
        // above -0.05. The extra 0.25 term goes to loinF0 or loinF2, never both at once, since
        // they use max(0, x) and max(0, -x).
        this.loinF0.f_104203_ = -0.05f - Math.abs(srcRot) - Math.max(0f, Mth.m_14089_(t)) * 0.25f * limbSwingAmount;
        // The centre flap follows neither leg, only the shared term scaled by 1.3, so it never
        // exceeds about 0.21 rad at limbSwingAmount = 1.
        this.loinF1.f_104203_ = -0.05f - Math.abs(srcRot) * 1.3f;
        this.loinF2.f_104203_ = -0.05f - Math.abs(srcRot) - Math.max(0f, -Mth.m_14089_(t)) * 0.25f * limbSwingAmount;
        // The back flap only adds a non-negative term to 0.08, so it never tilts below 0.08.
        this.loinB.f_104203_  = 0.08f + Math.abs(srcRot);

        // Abdomen/chest — slight breath oscillation; hunched-forward predator stance
        this.abdomen.f_104203_ = 0.05f + (slam ? -0.10f : 0f);
        // Flags stack: aggro with slam gives 0.20 + 0.10 - 0.25 = 0.05 plus the small breathing
        // term.
        this.chest.f_104203_ =
                0.20f + breathe * 0.018f + (aggro ? 0.10f : 0f) + (slam ? -0.25f : 0f);
        // Counter-twist against the body yaw (0.12 vs 0.07 per unit), so the chest ends with net
        // -0.05·cos(t)·limbSwingAmount relative to the world and turns against the hips.
        this.chest.f_104204_ = -Mth.m_14089_(t) * 0.12f * limbSwingAmount;

        // Head — follow yaw/pitch
        this.head.f_104204_ = netHeadYaw  * ((float) Math.PI / 180f) * 0.6f;
        // Degrees are converted to radians and scaled by 0.6. A 50 degree yaw gives about 0.8727
        // times 0.6, roughly 0.524 rad. With headPitch 0 and slam, the pitch is -0.10 - 0.35 =
        // -0.45.
        this.head.f_104203_ = headPitch   * ((float) Math.PI / 180f) * 0.6f - 0.10f + (slam ? -0.35f : 0f);

        // Jaw — passive slight open + breath micro-wobble; opens widely on slam
        this.jaw.f_104203_ = (aggro ? 0.30f : 0.05f) + breathe * 0.03f + (slam ? 0.65f : 0f);

        // Arms
        float attack = entity.m_21324_(ageInTicks - (int)ageInTicks);

        // attack is read with the fractional part of ageInTicks, e.g. 37.25 gives 0.25. Branch
        // order matters: slam overrides any attack value, and the idle swing runs only when attack
        // is exactly 0 or less.
        float leftRaise, rightRaise, elbowBend;
        if (slam) {
            // 双臂高举下拍
            float slamWave = Mth.m_14031_(ageInTicks * 1.1f) * 0.06f;
            // slamWave is added on the left and subtracted on the right, so the raised arms waver
            // in opposition around -2.7.
            leftRaise  = -2.7f + slamWave;
            rightRaise = -2.7f - slamWave;
            elbowBend  = -0.35f;
        } else if (attack > 0f) {
            // 攻击：双臂由高举向前挥下
            leftRaise  = -2.6f * (1f - attack);
            rightRaise = -2.6f * (1f - attack);
            // The elbow bends further as the swing proceeds: attack 0.5 gives -0.55, and 1 gives
            // -0.8.
            elbowBend  = -0.30f - 0.5f * attack;
        } else {
            // 自然摆动；aggro 时双臂前抬、肘部更弯
            leftRaise  = Mth.m_14089_(t + (float) Math.PI) * 0.5f * limbSwingAmount
                              - (aggro ? 0.45f : 0f);
            // The right arm uses t and the left arm t + PI, the reverse of the legs, so each arm
            // shares the opposite leg's phase. m_5912_ lifts both by a constant 0.45.
            rightRaise = Mth.m_14089_(t) * 0.5f * limbSwingAmount
                              - (aggro ? 0.45f : 0f);
            // Elbows bend further at each stride peak, by up to 0.2 more at limbSwingAmount = 1, on
            // top of the fixed -0.30 and the -0.5 for aggression.
            elbowBend  = -0.30f - (aggro ? 0.5f : 0f) - Math.abs(Mth.m_14089_(t)) * 0.2f * limbSwingAmount;
        }

        // Breathing is added on the left and subtracted on the right, so the arms drift in
        // opposite directions in every branch, slam included.
        this.leftArm.f_104203_  = leftRaise  + breathe * 0.03f;
        this.rightArm.f_104203_ = rightRaise - breathe * 0.03f;
        // roll offset: 双臂轻微侧倾
        this.leftArm.f_104205_  = -0.06f;
        this.rightArm.f_104205_ =  0.06f;
        // Both forearms share the one branch-chosen bend; the fists and claws beneath follow it.
        this.leftForearm.f_104203_  = elbowBend;
        this.rightForearm.f_104203_ = elbowBend;
    }

    @Override
    public void m_7695_(PoseStack ps, VertexConsumer vc, int packedLight,
                               int packedOverlay, float r, float g, float b, float alpha) {
        // Only root is drawn; the tree walk below it renders every part, so no child needs its own
        // call here.
        this.root.m_104306_(ps, vc, packedLight, packedOverlay, r, g, b, alpha);
    }
}
