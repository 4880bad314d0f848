// Stand-in for Minecraft 1.20.1 (not the real game): draws held items by handing them to the item buffer
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    /** Items are drawn from the block and item atlas. */
    public static final RenderType ITEM = new RenderType("item", new ResourceLocation("textures/atlas/blocks.png"));

    public void renderItem(LivingEntity entity, ItemStack stack, HumanoidArm arm, PoseStack poseStack,
                           MultiBufferSource buffers, int packedLight) {
        if (!stack.isEmpty()) buffers.getBuffer(ITEM).item(poseStack.last(), stack, packedLight);
    }
}
