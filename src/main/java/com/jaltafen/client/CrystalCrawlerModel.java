package com.jaltafen.client;

import com.jaltafen.entity.CrystalCrawlerEntity;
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
 * Crystal Crawler — 64x56 texture.
 *
 * Procedural bits:
 *  - 6 legs swing in phase-opposed pairs (leg gait)
 *  - mandibles open/snap, faster when aggro
 *  - tail sways slowly and arches higher when aggro
 */
public class CrystalCrawlerModel extends EntityModel<CrystalCrawlerEntity> {

    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("jaltafen", "crystal_crawler"), "main");

    // Front pair, mid pair, hind pair
    private static final float[] YAW = {-0.5F, 0.0F, 0.5F};
    private static final float LEG_TILT = 0.55F;   // rest tilt of the upper leg
    private static final float KNEE    = 0.35F;    // rest angle of lower leg

    private final ModelPart root, head, mandR, mandL, tail1, tail2, stinger;
    private final ModelPart[] legR = new ModelPart[3], legL = new ModelPart[3];
    private final ModelPart[] kneeR = new ModelPart[3], kneeL = new ModelPart[3];

    public CrystalCrawlerModel(ModelPart root) {
        this.root     = root;
        // Every child name looked up here must match a name registered in createBodyLayer; a
        // mismatch fails when the model is built, not at compile time.
        this.head     = root.m_171324_("head");
        this.mandR    = head.m_171324_("mand_r");
        this.mandL    = head.m_171324_("mand_l");
        this.tail1    = root.m_171324_("tail1");
        this.tail2    = tail1.m_171324_("tail2");
        this.stinger  = tail2.m_171324_("stinger");
        for (int i = 0; i < 3; i++) {
            // Knee parts are children of their hip arm, so a knee rotation is applied on top of
            // the hip pose and lifting the hip carries the lower leg with it.
            legR[i]  = root.m_171324_("leg_r" + i); kneeR[i] = legR[i].m_171324_("leg_r" + i + "_lo");
            legL[i]  = root.m_171324_("leg_l" + i); kneeL[i] = legL[i].m_171324_("leg_l" + i + "_lo");
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition r = mesh.m_171576_();

        // Body: segmented, slightly elevated above the legs
        r.m_171599_("belly", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171481_(-4, -3, -5, 8, 6, 11), PartPose.m_171419_(0, 18, 0));
        r.m_171599_("shell_front", CubeListBuilder.m_171558_().m_171514_(0, 29)
                .m_171481_(-4, -3, -3, 8, 3, 6), PartPose.m_171423_(0, 16, -4, 0.15F, 0, 0));
        r.m_171599_("shell_mid", CubeListBuilder.m_171558_().m_171514_(0, 17)
                .m_171481_(-5, -3, -3, 10, 4, 8), PartPose.m_171419_(0, 15, 0));
        r.m_171599_("shell_rear", CubeListBuilder.m_171558_().m_171514_(0, 38)
                .m_171481_(-4, -3, 0, 8, 3, 5), PartPose.m_171423_(0, 16, 5, -0.15F, 0, 0));

        // Head
        PartDefinition head = r.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(28, 29).m_171481_(-3, -3, -4, 6, 5, 4),
                PartPose.m_171419_(0, 18, -5));
        head.m_171599_("mand_r", CubeListBuilder.m_171558_()
                .m_171514_(50, 38).m_171481_(-1, -1, -5, 2, 2, 5),
                PartPose.m_171423_(-2, 1, -4, 0, 0.3F, 0));
        head.m_171599_("mand_l", CubeListBuilder.m_171558_()
                .m_171514_(50, 38).m_171481_(-1, -1, -5, 2, 2, 5),
                PartPose.m_171423_(2, 1, -4, 0, -0.3F, 0));

        // Shell crystals, each leaning at its own odd angle — bigger shards
        // near the front, smaller ones toward the tail.
        r.m_171599_("cry_1", CubeListBuilder.m_171558_().m_171514_(38, 0)
                .m_171481_(-2, -9, -2, 4, 9, 4), PartPose.m_171423_(0, 12.5F, 1, -0.1F, 0.3F, 0.08F));
        r.m_171599_("cry_2", CubeListBuilder.m_171558_().m_171514_(26, 38)
                .m_171481_(-1, -6, -1, 2, 6, 2), PartPose.m_171423_(-3.5F, 12.5F, 3, -0.35F, 0, -0.3F));
        r.m_171599_("cry_3", CubeListBuilder.m_171558_().m_171514_(48, 29)
                .m_171481_(-1, -7, -1, 2, 7, 2), PartPose.m_171423_(3.5F, 12.5F, 0, 0.1F, 0, 0.35F));
        r.m_171599_("cry_4", CubeListBuilder.m_171558_().m_171514_(0, 46)
                .m_171481_(-1, -5, -1, 2, 5, 2), PartPose.m_171423_(-3.5F, 12.5F, -1, 0.1F, 0, -0.4F));
        r.m_171599_("cry_5", CubeListBuilder.m_171558_().m_171514_(0, 46)
                .m_171481_(-1, -5, -1, 2, 5, 2), PartPose.m_171423_(1, 12.5F, 4.5F, -0.55F, 0, 0.1F));
        r.m_171599_("cry_6", CubeListBuilder.m_171558_().m_171514_(22, 46)
                .m_171481_(-1, -4, -1, 2, 4, 2), PartPose.m_171423_(2.5F, 12.5F, -2, 0.4F, 0, 0.25F));

        // Tail: arches up behind the abdomen, with a crystal stinger at the end
        PartDefinition t1 = r.m_171599_("tail1", CubeListBuilder.m_171558_()
                .m_171514_(34, 38).m_171481_(-2, -2, 0, 4, 4, 4),
                PartPose.m_171423_(0, 17, 6, 0.45F, 0, 0));
        PartDefinition t2 = t1.m_171599_("tail2", CubeListBuilder.m_171558_()
                .m_171514_(30, 46).m_171481_(-1, -1, 0, 2, 2, 4),
                PartPose.m_171423_(0, 0, 4, 0.7F, 0, 0));
        t2.m_171599_("stinger", CubeListBuilder.m_171558_()
                .m_171514_(8, 46).m_171481_(-1, -1, 0, 2, 2, 5),
                PartPose.m_171423_(0, 0, 4, 0.8F, 0, 0));

        // Legs: hip arm -> knee -> lower leg, both sides.
        for (int i = 0; i < 3; i++) {
            // Hips sit at z = -3, 0, 3 for i = 0..2, and the built-in yaw -0.5 + i * 0.5 gives
            // -0.5, 0, 0.5, the same values as YAW so the rest pose matches the animated one.
            PartDefinition leg = r.m_171599_("leg_r" + i, CubeListBuilder.m_171558_()
                    .m_171514_(42, 46).m_171481_(-6, -1, -1, 6, 2, 2),
                    PartPose.m_171423_(-4, 19, -3 + i * 3, 0, -0.5F + i * 0.5F, LEG_TILT));
            // The lower leg hangs from the far end of the 6-unit hip arm (x = -6 on the right, +6
            // on the left), bent by -KNEE to mirror the left side.
            leg.m_171599_("leg_r" + i + "_lo", CubeListBuilder.m_171558_()
                    .m_171514_(36, 17).m_171481_(-1, 0, -1, 2, 8, 2),
                    PartPose.m_171423_(-6, 0, 0, 0, 0, -KNEE));
            PartDefinition legL = r.m_171599_("leg_l" + i, CubeListBuilder.m_171558_()
                    .m_171514_(42, 46).m_171481_(0, -1, -1, 6, 2, 2),
                    PartPose.m_171423_(4, 19, -3 + i * 3, 0, 0.5F - i * 0.5F, -LEG_TILT));
            legL.m_171599_("leg_l" + i + "_lo", CubeListBuilder.m_171558_()
                    .m_171514_(36, 17).m_171481_(-1, 0, -1, 2, 8, 2),
                    PartPose.m_171423_(6, 0, 0, 0, 0, KNEE));
        }

        // These sizes must match the texture file's 64x56 pixels or every UV offset above samples
        // the wrong area.
        return LayerDefinition.m_171565_(mesh, 64, 56);
    }

    @Override
    public void m_6973_(CrystalCrawlerEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        boolean aggro = entity.m_5912_();

        // Degrees to radians (times pi / 180), scaled by 0.8 so the head turns slightly
        // less than the look direction.
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F) * 0.8F;
        head.f_104203_ = headPitch  * ((float) Math.PI / 180F) * 0.8F;

        // Aggro snapping runs eight times faster (0.8 vs 0.1 per tick) and five times wider (0.25
        // vs 0.05 rad) than the idle twitch.
        float snap = aggro ? Mth.m_14031_(ageInTicks * 0.8F) * 0.25F : Mth.m_14031_(ageInTicks * 0.1F) * 0.05F;
        float open = aggro ? 0.55F : 0.3F;
        // Opposite signs keep the two mandibles opening and closing as a mirrored pair.
        mandR.f_104204_ =  open + snap;
        mandL.f_104204_ = -(open + snap);

        // Tail: slow baseline sway plus a little swing while walking
        tail1.f_104204_ = Mth.m_14031_(ageInTicks * 0.1F) * 0.15F
                + Mth.m_14089_(limbSwing * 0.6662F) * 0.12F * limbSwingAmount;
        // Each segment lags the one before by 0.7 rad of phase, so the sway travels down the tail
        // toward the stinger.
        tail2.f_104204_ = Mth.m_14031_(ageInTicks * 0.1F - 0.7F) * 0.2F;
        stinger.f_104204_ = Mth.m_14031_(ageInTicks * 0.1F - 1.4F) * 0.25F;
        // Tail's rest arch (up behind the body), higher when aggro.
        tail1.f_104203_ = aggro ? 0.7F : 0.45F;
        tail2.f_104203_ = aggro ? 0.9F : 0.7F;

        for (int i = 0; i < 3; i++) {
            // Front and hind pairs share a phase while the mid pair runs half a cycle behind,
            // giving a tripod-like alternating gait.
            float phase = (i % 2 == 0) ? 0F : (float) Math.PI;
            // Twice the 0.6662 rate used for the tail swing, so legs cycle twice per tail swing.
            float sw = limbSwing * 1.3324F;
            // Hip swing around yaw and a knee lift that alternates sides
            float swingR = Mth.m_14089_(sw + phase) * 0.45F * limbSwingAmount;
            float swingL = Mth.m_14089_(sw + phase + (float) Math.PI) * 0.45F * limbSwingAmount;
            // Clamping at zero means a leg only lifts during half of its cycle and never dips
            // below its rest tilt; with limbSwingAmount = 0 (standing) all swing and lift is zero.
            float liftR = Math.max(0, Mth.m_14031_(sw + phase)) * 0.45F * limbSwingAmount;
            float liftL = Math.max(0, Mth.m_14031_(sw + phase + (float) Math.PI)) * 0.45F * limbSwingAmount;

            legR[i].f_104204_ = YAW[i] + swingR;
            legR[i].f_104205_ = LEG_TILT + liftR;
            // The knee folds by 80% of the hip lift, so a raised leg also tucks its lower segment.
            kneeR[i].f_104205_ = -KNEE - liftR * 0.8F;

            legL[i].f_104204_ = -YAW[i] + swingL;
            // Left-side angles are the negated right-side ones, matching the mirrored cube offsets
            // used when the parts were built.
            legL[i].f_104205_ = -LEG_TILT - liftL;     // mirrored so the pose is symmetric
            kneeL[i].f_104205_ = KNEE + liftL * 0.8F;
        }
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay,
                        float r, float g, float b, float a) {
        // Only the root is rendered; every other part is reached through it as a child.
        root.m_104306_(pose, buffer, light, overlay, r, g, b, a);
    }
}
