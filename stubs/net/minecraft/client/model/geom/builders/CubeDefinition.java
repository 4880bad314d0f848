// Stand-in for Minecraft 1.20.1 (not the real game): one box added to a CubeListBuilder (its corner and texture offset)
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public record CubeDefinition(int texU, int texV, float x, float y, float z) {
    ModelPart.Cube bake() {
        return new ModelPart.Cube(texU, texV, x, y, z);
    }
}
