// Stand-in for Minecraft 1.20.1 (not the real game): one box added to a CubeListBuilder
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record CubeDefinition(int texU, int texV, float x, float y, float z, float width, float height, float depth,
                             boolean mirror) {
    ModelPart.Cube bake(int texWidth, int texHeight) {
        return new ModelPart.Cube(texU, texV, x, y, z, x + width, y + height, z + depth, mirror, texWidth, texHeight);
    }
}
