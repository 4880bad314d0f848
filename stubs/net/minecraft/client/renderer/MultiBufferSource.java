// Stand-in for Minecraft 1.20.1 (not the real game): hands out a vertex consumer per render type
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);
}
