// Stand-in for Minecraft 1.20.1 (not the real game): factory of an entity type's renderer
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;

import java.util.Map;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final Map<ModelLayerLocation, LayerDefinition> layers;
        private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

        public Context(Map<ModelLayerLocation, LayerDefinition> layers) {
            this.layers = Map.copyOf(layers);
        }

        /** Bakes the registered layer; fails if no layer definition was registered for the key. */
        public ModelPart m_174023_(ModelLayerLocation location) {
            LayerDefinition definition = layers.get(location);
            if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
            return definition.bakeRoot();
        }

        public ItemInHandRenderer m_234598_() {
            return itemInHandRenderer;
        }
    }
}
