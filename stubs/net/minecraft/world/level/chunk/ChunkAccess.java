// Stand-in for Minecraft 1.20.1 (not the real game): a loaded chunk column
package net.minecraft.world.level.chunk;

public class ChunkAccess {
}
