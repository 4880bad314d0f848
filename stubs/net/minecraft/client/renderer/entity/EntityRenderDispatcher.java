// Stand-in for Minecraft 1.20.1 (not the real game): builds each entity type's renderer and draws entities with it
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();

    /** Calls each layer supplier, then builds every registered renderer from a context over those definitions. */
    public EntityRenderDispatcher(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers,
                                  Map<EntityType<?>, EntityRendererProvider<?>> providers) {
        Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();
        layers.forEach((location, supplier) -> definitions.put(location, supplier.get()));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(definitions);
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    public Map<EntityType<?>, EntityRenderer<?>> renderers() {
        return renderers;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getRenderer(T entity) {
        EntityRenderer<T> renderer = (EntityRenderer<T>) renderers.get(entity.getType());
        if (renderer == null) throw new IllegalStateException("No renderer for " + entity.getType());
        return renderer;
    }

    /** Draws the entity at its position, facing its yaw, in the light at its block. */
    public <T extends Entity> void render(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffers) {
        EntityRenderer<T> renderer = getRenderer(entity);
        poseStack.pushPose();
        // The game's dispatcher is given the position, yaw and packed light by its caller; this
        // one works them out itself.
        poseStack.translate(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        renderer.render(entity, entity.m_146908_(), partialTick, poseStack, buffers,
                renderer.getPackedLightCoords(entity, partialTick));
        poseStack.popPose();
    }
}
