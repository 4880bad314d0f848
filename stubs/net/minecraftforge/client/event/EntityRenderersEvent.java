// Stand-in for Forge 47 (not the real Forge): client startup events for entity model layers and renderers
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {

    /** Posted on the mod bus; each layer definition lands in the host's map. */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;

        public RegisterLayerDefinitions(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) {
            this.layers = layers;
        }

        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
            if (layers.containsKey(layer)) {
                throw new IllegalStateException("Duplicate layer definition " + layer);
            }
            layers.put(layer, supplier);
        }
    }

    /** Posted on the mod bus; each renderer factory lands in the host's map. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> renderers;

        public RegisterRenderers(Map<EntityType<?>, EntityRendererProvider<?>> renderers) {
            this.renderers = renderers;
        }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            renderers.put(type, provider);
        }
    }
}
