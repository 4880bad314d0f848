// Stand-in for Minecraft 1.20.1 (not the real game): renderer of a living entity with a model and layers
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    @Override
    public M getModel() {
        return model;
    }

    /** Scale hook run before the model is posed and drawn. */
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    @Nullable
    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (translucent) return RenderType.m_110473_(m_5478_(entity));
        if (bodyVisible) return new RenderType("entity_cutout", m_5478_(entity));
        if (glowing) return new RenderType("outline", m_5478_(entity));
        return null;
    }

    /**
     * Scale hook, setupAnim with the entity's stride and head turn, the body in its render type (glowing while the
     * entity has the glowing effect), then each layer.
     */
    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffers, int packedLight) {
        poseStack.pushPose();
        model.f_102608_ = entity.m_21324_(partialTick);
        // The game also turns the body by its yaw, flips the model and shifts it down around this
        // hook; this stub skips those steps.
        m_7546_(entity, poseStack, partialTick);
        float ageInTicks = entity.f_19797_ + partialTick;
        float limbSwing = entity.walkPosition(partialTick);
        float limbSwingAmount = entity.walkSpeed(partialTick);
        float netHeadYaw = ((entity.yHeadRot - entity.m_146908_()) % 360.0F + 540.0F) % 360.0F - 180.0F;
        float headPitch = entity.m_146909_();
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Body visibility is fixed at true and translucency at false, and glowing comes from the
        // effect; the game checks all three on the entity.
        RenderType type = m_7225_(entity, true, false, entity.hasEffect(MobEffects.f_19619_));
        if (type != null) {
            model.m_7695_(poseStack, buffers.getBuffer(type), packedLight, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (RenderLayer<T, M> layer : layers) {
            layer.render(poseStack, buffers, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks,
                    netHeadYaw, headPitch);
        }
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffers, packedLight);
    }
}
