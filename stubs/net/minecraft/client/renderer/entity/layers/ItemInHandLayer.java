// Stand-in for Minecraft 1.20.1 (not the real game): layer drawing the held items at the model's hands
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandLayer<T extends LivingEntity, M extends EntityModel<T> & ArmedModel> extends RenderLayer<T, M> {
    /** From the shoulder pivot down to the hand, in blocks (10 model pixels). */
    public static final double HAND_OFFSET = 0.625D;
    private final ItemInHandRenderer itemInHandRenderer;

    public ItemInHandLayer(RenderLayerParent<T, M> parent, ItemInHandRenderer itemInHandRenderer) {
        super(parent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = entity.m_21120_(hand);
            if (stack.isEmpty()) continue;
            // Main hand always maps to the right arm here; the game follows the entity's main arm,
            // so left-handed mobs swap.
            HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? HumanoidArm.RIGHT : HumanoidArm.LEFT;
            poseStack.pushPose();
            getParentModel().m_6002_(arm, poseStack);
            poseStack.translate(0.0D, HAND_OFFSET, 0.0D);
            itemInHandRenderer.renderItem(entity, stack, arm, poseStack, buffers, packedLight);
            poseStack.popPose();
        }
    }
}
