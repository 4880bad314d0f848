package com.jaltafen.client;

import com.jaltafen.entity.GlacierWormEntity;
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
 * Six chained segments, each a child of the previous one. A locomotion swing
 * plus a slow idle sway runs down the spine (phase offset per segment), and
 * segments 1-3 each carry an ice spur on top. The head segment (index 0) also
 * follows the look yaw and pitch.
 */
public class GlacierWormModel extends EntityModel<GlacierWormEntity> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("jaltafen", "glacier_worm"), "main");

    /**
     * SEGMENTS must equal the length of W, H, D and UV, because each index is read per segment.
     */
    private static final int SEGMENTS = 6;
    // per-segment cube size W (x), H (y), D (z)
    private static final int[] W = {6, 7, 7, 6, 5, 4};
    private static final int[] H = {5, 6, 6, 5, 4, 3};
    private static final int[] D = {6, 5, 5, 5, 5, 5};
    // per-segment texture offset
    private static final int[][] UV = {{0, 0}, {0, 12}, {0, 24}, {0, 36}, {0, 47}, {32, 0}};

    private final ModelPart root;
    private final ModelPart[] segs = new ModelPart[SEGMENTS];

    public GlacierWormModel(ModelPart root) {
        this.root = root;
        ModelPart part = root.m_171324_("seg0");
        segs[0] = part;
        // Each segment is looked up from the one before it, matching the nesting created in
        // createBodyLayer.
        for (int i = 1; i < SEGMENTS; i++) {
            part = part.m_171324_("seg" + i);
            segs[i] = part;
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition parent = mesh.m_171576_();

        for (int i = 0; i < SEGMENTS; i++) {
            float w = W[i], h = H[i], d = D[i];
            CubeListBuilder cube = CubeListBuilder.m_171558_()
                    .m_171514_(UV[i][0], UV[i][1])
                    // the segment rises above its joint (y from -h to 0)
                    .m_171481_(-w / 2f, -h, -d / 2f, w, h, d);

            // middle segments sprout an ice spur from the top
            if (i >= 1 && i <= 3) {
                // The spur is added to the same part, so it bends with its segment; it sits on top
                // at y from -h-3 to -h.
                cube = cube
                        .m_171514_(32, 12).m_171481_(-1f, -h - 3f, -1f, 2f, 3f, 2f);
            }

            float py = (i == 0) ? 24f : 0f;   // first segment sits at ground level
            // Each later segment is offset from its parent by half of each depth, so faces touch;
            // for example seg1 is placed 6/2 + 5/2 = 5.5 units behind seg0.
            float pz = (i == 0) ? -9f : ((float) D[i - 1] / 2f + (float) D[i] / 2f);
            // Nesting each segment under the previous one makes every yaw add up down the body.
            parent = parent.m_171599_("seg" + i, cube, PartPose.m_171419_(0f, py, pz));
        }
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(GlacierWormEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // locomotion wave travels head-to-tail, plus a gentle idle sway
        for (int i = 0; i < SEGMENTS; i++) {
            // The -0.8 per index delays each segment, so the wave runs from head to tail.
            float phase = limbSwing * 0.9f - i * 0.8f;
            segs[i].f_104204_ = Mth.m_14031_(phase) * 0.45f * limbSwingAmount
                    + Mth.m_14031_(ageInTicks * 0.12f - i * 0.6f) * 0.06f;
        }
        // This is added to, not replacing, the wave on the head, and since every later segment is
        // a child, the look yaw turns the whole body.
        segs[0].f_104204_ += netHeadYaw * ((float) Math.PI / 180f);
        segs[0].f_104203_  = headPitch * ((float) Math.PI / 180f);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
