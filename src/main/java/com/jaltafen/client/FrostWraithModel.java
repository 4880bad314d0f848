/*
 * Builds and animates the client model for FrostWraithEntity. createBodyLayer defines a part tree:
 * a hooded, crowned head, a chest carrying five ribs, a three-segment cloak ending in a wisp, two
 * jointed clawed arms, and three root-level shards. The constructor takes the baked root and keeps
 * references to the parts that move, using the same names and nesting. On each call, m_6973_
 * overwrites their angles and offsets from age, movement, head angles, the entity's m_5912_ flag
 * and its m_21324_ value. m_7695_ then draws everything from the root.
 */
package com.jaltafen.client;

import com.jaltafen.entity.FrostWraithEntity;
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

public class FrostWraithModel extends EntityModel<FrostWraithEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jaltafen", "frost_wraith"), "main");
    /**
     * Only these parts are animated. Hood, crown, band, shoulder, hand, claw, tip, hilt and grip
     * parts have no field, so they move only as their parent moves.
     */
    private final ModelPart root, head, chest, cloak1, cloak2, cloak3, wisp;
    private final ModelPart armR, forearmR, armL, forearmL;
    /**
     * Array order fixes each shard's index i in the orbit loop of m_6973_, and i sets its phase.
     */
    private final ModelPart[] shards;
    /**
     * The loop in m_6973_ indexes RIB_YAW with each rib's position here. Adding a rib means
     * extending RIB_YAW too, or that indexing runs past its end.
     */
    private final ModelPart[] ribs;
    // Base yaw of each rib, matching the poses in createBodyLayer
    private static final float[] RIB_YAW = {0.18F, -0.22F, 0.28F, -0.12F, 0.20F};

    /**
     * The string names here must match those given in createBodyLayer, and so must the nesting.
     * cloak2 is fetched from cloak1, cloak3 from cloak2, the wisp from cloak3, and each forearm
     * from its arm, just as they are defined there.
     */
    public FrostWraithModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.chest = root.m_171324_("chest");
        this.cloak1 = chest.m_171324_("cloak1");
        this.cloak2 = cloak1.m_171324_("cloak2");
        this.cloak3 = cloak2.m_171324_("cloak3");
        this.wisp   = cloak3.m_171324_("wisp");
        this.armR = chest.m_171324_("arm_r");
        this.forearmR = armR.m_171324_("forearm_r");
        this.armL = chest.m_171324_("arm_l");
        this.forearmL = armL.m_171324_("forearm_l");
        this.ribs = new ModelPart[] {
            chest.m_171324_("rib1"), chest.m_171324_("rib2"), chest.m_171324_("rib3"),
            chest.m_171324_("rib4"), chest.m_171324_("rib5")
        };
        this.shards = new ModelPart[] {
            root.m_171324_("shard1"), root.m_171324_("shard2"), root.m_171324_("shard3")
        };
    }

    /**
     * Each part below is created under the PartDefinition it is called on, so the model is a tree
     * whose top level holds head, chest and the three shards.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition part = mesh.m_171576_();

        // Head and chest share the pivot offset (0, 1, 0), so head turning swings about the top of
        // the chest.
        PartDefinition head = part.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171481_(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 5.0F), PartPose.m_171419_(0.0F, 1.0F, 0.0F));
        head.m_171599_("hood_back", CubeListBuilder.m_171558_().m_171514_(40, 0).m_171481_(-3.0F, -8.0F, 3.0F, 6.0F, 13.0F, 2.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        head.m_171599_("hood_l", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(3.0F, -8.0F, -4.0F, 1.0F, 13.0F, 9.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        head.m_171599_("hood_r", CubeListBuilder.m_171558_().m_171514_(20, 0).m_171481_(-4.0F, -8.0F, -4.0F, 1.0F, 13.0F, 9.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Every hood, brow and band cube is posed at zero under the head, so all of them turn with
        // the head and need no code of their own.
        head.m_171599_("hood_top", CubeListBuilder.m_171558_().m_171514_(56, 22).m_171481_(-3.0F, -8.0F, -4.0F, 6.0F, 1.0F, 9.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        head.m_171599_("brow", CubeListBuilder.m_171558_().m_171514_(68, 65).m_171481_(-3.0F, -8.0F, -4.0F, 6.0F, 2.0F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        head.m_171599_("band", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171481_(-5.0F, -10.0F, -5.0F, 10.0F, 2.0F, 11.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        head.m_171599_("band2", CubeListBuilder.m_171558_().m_171514_(22, 22).m_171481_(-4.0F, -12.0F, -4.0F, 8.0F, 2.0F, 9.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The crown pieces sit at y -12, the top face of band2, which spans -12 to -10. The four
        // corner spikes lean outward by 0.35 on two axes, with signs mirrored per corner.
        head.m_171599_("crown_c", CubeListBuilder.m_171558_().m_171514_(66, 33).m_171481_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F), PartPose.m_171423_(0.0F, -12.0F, 0.0F, -0.12F, 0.0F, 0.0F));
        head.m_171599_("crown_fl", CubeListBuilder.m_171558_().m_171514_(78, 33).m_171481_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F), PartPose.m_171423_(2.5F, -12.0F, -2.5F, 0.35F, 0.0F, 0.35F));
        head.m_171599_("crown_fr", CubeListBuilder.m_171558_().m_171514_(90, 33).m_171481_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F), PartPose.m_171423_(-2.5F, -12.0F, -2.5F, 0.35F, 0.0F, -0.35F));
        head.m_171599_("crown_bl", CubeListBuilder.m_171558_().m_171514_(52, 43).m_171481_(-1.5F, -4.0F, -1.5F, 3.0F, 4.0F, 3.0F), PartPose.m_171423_(2.5F, -12.0F, 2.5F, -0.35F, 0.0F, 0.35F));
        head.m_171599_("crown_br", CubeListBuilder.m_171558_().m_171514_(64, 43).m_171481_(-1.5F, -4.0F, -1.5F, 3.0F, 4.0F, 3.0F), PartPose.m_171423_(-2.5F, -12.0F, 2.5F, -0.35F, 0.0F, -0.35F));

        PartDefinition chest = part.m_171599_("chest", CubeListBuilder.m_171558_().m_171514_(86, 22).m_171481_(-3.0F, 0.0F, -2.0F, 6.0F, 6.0F, 4.0F), PartPose.m_171419_(0.0F, 1.0F, 0.0F));
        // All ribs pivot at the chest origin, and each cube is shifted 1.2 further down: 0, 1.2,
        // 2.4, 3.6, 4.8. The lowest rib ends at 5.8, inside the chest's 6-unit height. The yaw
        // values here are repeated in RIB_YAW, so a change must be made in both places.
        chest.m_171599_("rib1", CubeListBuilder.m_171558_().m_171514_(76, 43).m_171481_(-7.0F, 0.0F, -3.0F, 14.0F, 1.0F, 6.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.18F, 0.0F));
        chest.m_171599_("rib2", CubeListBuilder.m_171558_().m_171514_(0, 51).m_171481_(-7.0F, 1.2F, -3.0F, 14.0F, 1.0F, 6.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.22F, 0.0F));
        chest.m_171599_("rib3", CubeListBuilder.m_171558_().m_171514_(40, 51).m_171481_(-7.0F, 2.4F, -3.0F, 14.0F, 1.0F, 6.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.28F, 0.0F));
        chest.m_171599_("rib4", CubeListBuilder.m_171558_().m_171514_(80, 51).m_171481_(-7.0F, 3.6F, -3.0F, 14.0F, 1.0F, 6.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.12F, 0.0F));
        chest.m_171599_("rib5", CubeListBuilder.m_171558_().m_171514_(0, 58).m_171481_(-7.0F, 4.8F, -3.0F, 14.0F, 1.0F, 6.0F), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.20F, 0.0F));
        // cloak1 hangs from y 6, the bottom of the chest cube. cloak2, cloak3 and the wisp each
        // sit 4 below their parent, at the bottom of the parent's 4-tall cube. The angles set in
        // m_6973_ therefore stack down the chain.
        PartDefinition cloak1 = chest.m_171599_("cloak1", CubeListBuilder.m_171558_().m_171514_(0, 33).m_171481_(-4.0F, 0.0F, -3.0F, 8.0F, 4.0F, 6.0F), PartPose.m_171419_(0.0F, 6.0F, 0.0F));
        cloak1.m_171599_("t1a", CubeListBuilder.m_171558_().m_171514_(72, 58).m_171481_(-4.0F, 3.0F, -3.5F, 2.0F, 3.0F, 2.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        cloak1.m_171599_("t1b", CubeListBuilder.m_171558_().m_171514_(80, 58).m_171481_(2.0F, 3.0F, 1.5F, 2.0F, 3.0F, 2.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        cloak1.m_171599_("t1c", CubeListBuilder.m_171558_().m_171514_(88, 58).m_171481_(-1.5F, 2.0F, 3.0F, 3.0F, 4.0F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition cloak2 = cloak1.m_171599_("cloak2", CubeListBuilder.m_171558_().m_171514_(28, 33).m_171481_(-3.0F, 0.0F, -2.0F, 6.0F, 4.0F, 5.0F), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        cloak2.m_171599_("t2a", CubeListBuilder.m_171558_().m_171514_(96, 58).m_171481_(-3.5F, 3.0F, -2.5F, 2.0F, 3.0F, 2.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        cloak2.m_171599_("t2b", CubeListBuilder.m_171558_().m_171514_(40, 58).m_171481_(1.5F, 3.0F, 1.0F, 2.0F, 4.0F, 2.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition cloak3 = cloak2.m_171599_("cloak3", CubeListBuilder.m_171558_().m_171514_(102, 33).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        cloak3.m_171599_("t3a", CubeListBuilder.m_171558_().m_171514_(104, 58).m_171481_(-2.5F, 3.0F, -1.0F, 1.0F, 3.0F, 2.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        cloak3.m_171599_("t3b", CubeListBuilder.m_171558_().m_171514_(110, 58).m_171481_(1.5F, 3.0F, -2.0F, 1.0F, 3.0F, 2.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        cloak3.m_171599_("wisp", CubeListBuilder.m_171558_().m_171514_(116, 58).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F), PartPose.m_171419_(0.0F, 4.0F, 0.0F));

        // The arms sit 5.5 to each side of the chest. Each forearm is placed 7 down, the arm
        // cube's length, and each hand 6 down, the forearm's length.
        PartDefinition arm_r = chest.m_171599_("arm_r", CubeListBuilder.m_171558_().m_171514_(50, 33).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F), PartPose.m_171419_(-5.5F, 1.0F, 0.0F));
        arm_r.m_171599_("shoulder_r", CubeListBuilder.m_171558_().m_171514_(0, 43).m_171481_(-2.0F, -2.0F, -2.5F, 4.0F, 3.0F, 5.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition arm_r_forearm = arm_r.m_171599_("forearm_r", CubeListBuilder.m_171558_().m_171514_(18, 43).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(0.0F, 7.0F, 0.0F));
        PartDefinition arm_r_hand = arm_r_forearm.m_171599_("hand_r", CubeListBuilder.m_171558_().m_171514_(48, 58).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 3.0F, 3.0F), PartPose.m_171419_(0.0F, 6.0F, 0.0F));
        // The three claws start at the hand's underside, y 3. They are spread at x -1.5, -0.5 and
        // 0.5 across the 3-wide hand and each is tilted by -0.3.
        arm_r_hand.m_171599_("claw_r1", CubeListBuilder.m_171558_().m_171514_(124, 58).m_171481_(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(-1.5F, 3.0F, -1.5F, -0.3F, 0.0F, 0.0F));
        arm_r_hand.m_171599_("claw_r2", CubeListBuilder.m_171558_().m_171514_(0, 65).m_171481_(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(-0.5F, 3.0F, -1.5F, -0.3F, 0.0F, 0.0F));
        arm_r_hand.m_171599_("claw_r3", CubeListBuilder.m_171558_().m_171514_(4, 65).m_171481_(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(0.5F, 3.0F, -1.5F, -0.3F, 0.0F, 0.0F));

        PartDefinition arm_l = chest.m_171599_("arm_l", CubeListBuilder.m_171558_().m_171514_(58, 33).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 7.0F, 2.0F), PartPose.m_171419_(5.5F, 1.0F, 0.0F));
        arm_l.m_171599_("shoulder_l", CubeListBuilder.m_171558_().m_171514_(26, 43).m_171481_(-2.0F, -2.0F, -2.5F, 4.0F, 3.0F, 5.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition arm_l_forearm = arm_l.m_171599_("forearm_l", CubeListBuilder.m_171558_().m_171514_(44, 43).m_171481_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F), PartPose.m_171419_(0.0F, 7.0F, 0.0F));
        PartDefinition arm_l_hand = arm_l_forearm.m_171599_("hand_l", CubeListBuilder.m_171558_().m_171514_(60, 58).m_171481_(-1.5F, 0.0F, -1.5F, 3.0F, 3.0F, 3.0F), PartPose.m_171419_(0.0F, 6.0F, 0.0F));
        arm_l_hand.m_171599_("claw_l1", CubeListBuilder.m_171558_().m_171514_(8, 65).m_171481_(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(-1.5F, 3.0F, -1.5F, -0.3F, 0.0F, 0.0F));
        arm_l_hand.m_171599_("claw_l2", CubeListBuilder.m_171558_().m_171514_(12, 65).m_171481_(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(-0.5F, 3.0F, -1.5F, -0.3F, 0.0F, 0.0F));
        arm_l_hand.m_171599_("claw_l3", CubeListBuilder.m_171558_().m_171514_(16, 65).m_171481_(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F), PartPose.m_171423_(0.5F, 3.0F, -1.5F, -0.3F, 0.0F, 0.0F));

        // All three shards share the starting pose (0, 8, 11). m_6973_ replaces their positions
        // every call, and its radius of 11 and base height of 8 match this pose.
        PartDefinition shard1 = part.m_171599_("shard1", CubeListBuilder.m_171558_().m_171514_(98, 0).m_171481_(-1.5F, -5.0F, -1.0F, 3.0F, 10.0F, 2.0F), PartPose.m_171419_(0.0F, 8.0F, 11.0F));
        // The tip hangs from the blade's lower end, at +5 of its 10-unit height. The hilt and grip
        // attach at the upper end, at -5.
        shard1.m_171599_("shard1_tip", CubeListBuilder.m_171558_().m_171514_(82, 65).m_171481_(-1.0F, 0.0F, -0.5F, 2.0F, 2.0F, 1.0F), PartPose.m_171419_(0.0F, 5.0F, 0.0F));
        shard1.m_171599_("shard1_hilt", CubeListBuilder.m_171558_().m_171514_(20, 65).m_171481_(-2.5F, -1.0F, -1.5F, 5.0F, 1.0F, 3.0F), PartPose.m_171419_(0.0F, -5.0F, 0.0F));
        shard1.m_171599_("shard1_grip", CubeListBuilder.m_171558_().m_171514_(88, 65).m_171481_(-0.5F, -3.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.m_171419_(0.0F, -5.0F, 0.0F));
        PartDefinition shard2 = part.m_171599_("shard2", CubeListBuilder.m_171558_().m_171514_(108, 0).m_171481_(-1.5F, -5.0F, -1.0F, 3.0F, 10.0F, 2.0F), PartPose.m_171419_(0.0F, 8.0F, 11.0F));
        shard2.m_171599_("shard2_tip", CubeListBuilder.m_171558_().m_171514_(92, 65).m_171481_(-1.0F, 0.0F, -0.5F, 2.0F, 2.0F, 1.0F), PartPose.m_171419_(0.0F, 5.0F, 0.0F));
        shard2.m_171599_("shard2_hilt", CubeListBuilder.m_171558_().m_171514_(36, 65).m_171481_(-2.5F, -1.0F, -1.5F, 5.0F, 1.0F, 3.0F), PartPose.m_171419_(0.0F, -5.0F, 0.0F));
        shard2.m_171599_("shard2_grip", CubeListBuilder.m_171558_().m_171514_(98, 65).m_171481_(-0.5F, -3.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.m_171419_(0.0F, -5.0F, 0.0F));
        PartDefinition shard3 = part.m_171599_("shard3", CubeListBuilder.m_171558_().m_171514_(118, 0).m_171481_(-1.5F, -5.0F, -1.0F, 3.0F, 10.0F, 2.0F), PartPose.m_171419_(0.0F, 8.0F, 11.0F));
        shard3.m_171599_("shard3_tip", CubeListBuilder.m_171558_().m_171514_(102, 65).m_171481_(-1.0F, 0.0F, -0.5F, 2.0F, 2.0F, 1.0F), PartPose.m_171419_(0.0F, 5.0F, 0.0F));
        shard3.m_171599_("shard3_hilt", CubeListBuilder.m_171558_().m_171514_(52, 65).m_171481_(-2.5F, -1.0F, -1.5F, 5.0F, 1.0F, 3.0F), PartPose.m_171419_(0.0F, -5.0F, 0.0F));
        shard3.m_171599_("shard3_grip", CubeListBuilder.m_171558_().m_171514_(108, 65).m_171481_(-0.5F, -3.0F, -0.5F, 1.0F, 2.0F, 1.0F), PartPose.m_171419_(0.0F, -5.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    @Override
    public void m_6973_(FrostWraithEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        boolean aggressive = entity.m_5912_();
        // The sine keeps the result between -2.5 and 0.5, so the root bobs around -1 with a period
        // of 2π/0.12, about 52 ticks.
        root.f_104201_ = Mth.m_14031_(ageInTicks * 0.12F) * 1.5F - 1.0F;
        // This scales linearly with limbSwingAmount; at 1.0 the whole body is set to 0.30.
        root.f_104203_ = limbSwingAmount * 0.30F;
        // pi/180 turns the degree input into radians. The 0.7 damps head turning: a 30 degree yaw
        // becomes about 0.37 rad.
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F) * 0.7F;
        // Moving tilts the head down slightly while the root leans forward by limbSwingAmount * 0.30.
        head.f_104203_ = headPitch * ((float) Math.PI / 180F) * 0.7F - limbSwingAmount * 0.15F;
        // The result stays between 0.07 and 0.13.
        chest.f_104203_ = 0.10F + Mth.m_14031_(ageInTicks * 0.09F) * 0.03F;
        // Each cloak segment lags the one above it, so the cloak ripples downward
        cloak1.f_104203_ = limbSwingAmount * 0.30F + Mth.m_14031_(ageInTicks * 0.10F) * 0.05F;
        cloak1.f_104205_ = Mth.m_14031_(ageInTicks * 0.08F) * 0.06F;
        // Each step down adds a phase lag of 0.8 and a larger amplitude. For f_104203_ the
        // amplitude runs 0.05, 0.09, 0.12, 0.16, and for f_104205_ it runs 0.06, 0.10, 0.14, 0.20.
        // Lower segments therefore move later and further.
        cloak2.f_104203_ = limbSwingAmount * 0.25F + Mth.m_14031_(ageInTicks * 0.10F - 0.8F) * 0.09F;
        cloak2.f_104205_ = Mth.m_14031_(ageInTicks * 0.08F - 0.8F) * 0.10F;
        cloak3.f_104203_ = limbSwingAmount * 0.25F + Mth.m_14031_(ageInTicks * 0.10F - 1.6F) * 0.12F;
        cloak3.f_104205_ = Mth.m_14031_(ageInTicks * 0.08F - 1.6F) * 0.14F;
        wisp.f_104203_ = limbSwingAmount * 0.25F + Mth.m_14031_(ageInTicks * 0.10F - 2.4F) * 0.16F;
        wisp.f_104205_ = Mth.m_14031_(ageInTicks * 0.08F - 2.4F) * 0.20F;
        // This shared term is added to the right arm and subtracted from the left, so in the idle
        // pose the arms sway in opposite directions.
        float swing = Mth.m_14031_(ageInTicks * 0.08F) * 0.05F;
        // The fractional part of ageInTicks is passed in; for example, an age of 105.4 passes 0.4.
        float attack = entity.m_21324_(ageInTicks - (int) ageInTicks);
        // pull is 0 when attack is 0 or 1 and peaks at 0.9 when attack is 0.5. The arms therefore
        // return to their base pose at both ends.
        float pull = Mth.m_14031_(attack * (float) Math.PI) * 0.9F;
        // When aggressive, the arms sit near -1.35 and oscillate 0.12 in opposite directions at a
        // faster rate of 0.6. When idle, they sit at -0.55 ± 0.05. As an example, an aggressive
        // right arm with a zero sine term and attack 0.5 ends at -1.35 - 0.9 = -2.25.
        armR.f_104203_ = (aggressive ? -1.35F + Mth.m_14031_(ageInTicks * 0.6F) * 0.12F : -0.55F + swing) - pull;
        armL.f_104203_ = (aggressive ? -1.35F - Mth.m_14031_(ageInTicks * 0.6F) * 0.12F : -0.55F - swing) - pull;
        // In the aggressive branch swing is not added, so f_104205_ stays fixed at ±0.08 while
        // aggressive.
        armR.f_104205_ = aggressive ? 0.08F : 0.12F + swing;
        armL.f_104205_ = aggressive ? -0.08F : -0.12F - swing;
        // The forearm bend is constant within each mode and changes only when the flag flips.
        forearmR.f_104203_ = aggressive ? -0.7F : -0.8F;
        forearmL.f_104203_ = aggressive ? -0.7F : -0.8F;
        for (int i = 0; i < ribs.length; i++) {
            // Each rib's phase is 1.3 apart and its sway amplitude is 0.18 around its base yaw. At
            // age 0, rib1 gets 0.18 + sin(0)·0.18 = 0.18, and rib2 gets -0.22 + sin(1.3)·0.18 ≈
            // -0.05.
            ribs[i].f_104204_ = RIB_YAW[i] + Mth.m_14031_(ageInTicks * 0.09F + i * 1.3F) * 0.18F;
        }
        // Shards orbit the body, spaced a third of a circle apart
        for (int i = 0; i < shards.length; i++) {
            // The offset 2π/3 is about 2.094, so at age 0 the three shards sit at angles 0, 2.094
            // and 4.189. The whole ring advances 0.07 per tick.
            float angle = ageInTicks * 0.07F + i * (float) (2.0F * Math.PI / 3.0F);
            ModelPart shard = shards[i];
            // cos and sin of the same angle place the shard on a circle of radius 11 around the
            // root origin. At angle 0 it is at x 11, z 0.
            shard.f_104200_ = Mth.m_14089_(angle) * 11.0F;
            shard.f_104202_ = Mth.m_14031_(angle) * 11.0F;
            // Each shard bobs between 5.5 and 10.5 on its own phase, 2.1 apart, independently of
            // its orbit.
            shard.f_104201_ = 8.0F + Mth.m_14031_(ageInTicks * 0.11F + i * 2.1F) * 2.5F;
            // Setting this to the negated orbit angle makes each shard turn in step with its
            // position around the ring.
            shard.f_104204_ = -angle;
            shard.f_104205_ = 0.35F;
            // This grows without bound as age increases, and i offsets each shard by one unit.
            shard.f_104203_ = ageInTicks * 0.05F + i;
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Every part defined in createBodyLayer lies under the root, so this single call on root
        // is the only draw step here. Any new part must be attached somewhere in that tree to be
        // drawn.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
