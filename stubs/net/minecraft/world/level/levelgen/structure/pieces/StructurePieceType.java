// Stand-in for Minecraft 1.20.1 (not the real game): registered kind of structure piece, loads pieces from NBT
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public interface StructurePieceType {
    StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag);

    /** A piece type whose loading needs only the tag. */
    @FunctionalInterface
    interface ContextlessType extends StructurePieceType {
        StructurePiece load(CompoundTag tag);

        @Override
        default StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag) {
            return load(tag);
        }
    }
}
