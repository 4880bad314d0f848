// Stand-in for Minecraft 1.20.1 (not the real game): sink that receives the cubes of rendered model parts
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.ModelPart;

public interface VertexConsumer {
    /** One visible cube, with the pose in effect when its part was rendered. */
    void cube(PoseStack.Pose pose, ModelPart.Cube cube, int packedLight, int packedOverlay,
              float red, float green, float blue, float alpha);
}
