// Stand-in for Minecraft 1.20.1 (not the real game): sink that receives the cubes of rendered model parts and held items
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.item.ItemStack;

/**
 * The game's VertexConsumer takes single vertices, not cubes or items.
 */
public interface VertexConsumer {
    /** One visible cube, with the pose in effect when its part was rendered. */
    void cube(PoseStack.Pose pose, ModelPart.Cube cube, int packedLight, int packedOverlay,
              float red, float green, float blue, float alpha);

    /** One held item, with the pose of the hand holding it. */
    default void item(PoseStack.Pose pose, ItemStack stack, int packedLight) {
    }
}
