// Stand-in for Minecraft 1.20.1 (not the real game): a loaded chunk column
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;

public class ChunkAccess {
    private final ChunkPos pos;

    public ChunkAccess(ChunkPos pos) {
        this.pos = pos;
    }
}
