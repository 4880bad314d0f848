// Stand-in for Minecraft 1.20.1 (not the real game): collects the boxes of one model part
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int texU;
    private int texV;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        this.texU = u;
        this.texV = v;
        return this;
    }

    public CubeListBuilder m_171480_() {
        return this;
    }

    /**
     * Width, height and depth are dropped here; the game keeps each box's size.
     */
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        cubes.add(new CubeDefinition(texU, texV, x, y, z));
        return this;
    }

    public List<CubeDefinition> getCubes() {
        return List.copyOf(cubes);
    }
}
