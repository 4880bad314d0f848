// Stand-in for Minecraft 1.20.1 (not the real game): something pieces can be added to
package net.minecraft.world.level.levelgen.structure;

public interface StructurePieceAccessor {
}
