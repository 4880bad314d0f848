// Stand-in for Minecraft 1.20.1 (not the real game): unbaked model part with cubes, pose and named children
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PartDefinition {
    private final List<CubeDefinition> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeDefinition> cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes.getCubes(), pose);
        children.put(name, child);
        return child;
    }

    /**
     * Bakes without a texture size, unlike the game, whose bake takes the texture width and height
     * to set the cubes' UVs.
     */
    public ModelPart bake() {
        List<ModelPart.Cube> baked = new ArrayList<>();
        for (CubeDefinition cube : cubes) baked.add(cube.bake());
        Map<String, ModelPart> bakedChildren = new LinkedHashMap<>();
        children.forEach((name, child) -> bakedChildren.put(name, child.bake()));
        ModelPart part = new ModelPart(baked, bakedChildren);
        part.setInitialPose(pose);
        return part;
    }
}
