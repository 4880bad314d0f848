// Stand-in for Minecraft 1.20.1 (not the real game): baked model part with cubes and named children
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = List.copyOf(cubes);
        this.children = Collections.unmodifiableMap(new LinkedHashMap<>(children));
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("No child part named " + name);
        return child;
    }

    /** Sets the pose. */
    public void setInitialPose(PartPose pose) {
        f_104200_ = pose.x();
        f_104201_ = pose.y();
        f_104202_ = pose.z();
        f_104203_ = pose.xRot();
        f_104204_ = pose.yRot();
        f_104205_ = pose.zRot();
    }

    /** Pivot offsets are in model pixels (1/16 block); rotations apply Z, then Y, then X. */
    public void m_104299_(PoseStack poseStack) {
        poseStack.translate(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104205_ != 0) poseStack.rotateZ(f_104205_);
        if (f_104204_ != 0) poseStack.rotateY(f_104204_);
        if (f_104203_ != 0) poseStack.rotateX(f_104203_);
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
        if (!visible || (cubes.isEmpty() && children.isEmpty())) return;
        poseStack.pushPose();
        m_104299_(poseStack);
        if (!cubes.isEmpty()) {
            PoseStack.Pose pose = poseStack.last();
            // Each cube goes to the consumer whole, unlike the game, which writes every cube's
            // faces as vertices.
            for (Cube cube : cubes) buffer.cube(pose, cube, packedLight, packedOverlay, red, green, blue, alpha);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.popPose();
    }

    /** A box's corner in model pixels with its texture offset. */
    public record Cube(int texU, int texV, float minX, float minY, float minZ) {
    }
}
