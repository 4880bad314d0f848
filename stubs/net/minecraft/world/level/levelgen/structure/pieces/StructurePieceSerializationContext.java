// Stand-in for Minecraft 1.20.1 (not the real game): what saving or loading a structure piece may consult (nothing here)
package net.minecraft.world.level.levelgen.structure.pieces;

public record StructurePieceSerializationContext() {
}
