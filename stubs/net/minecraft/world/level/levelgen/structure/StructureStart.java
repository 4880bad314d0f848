// Stand-in for Minecraft 1.20.1 (not the real game): a generated structure: its pieces and overall box
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

import javax.annotation.Nullable;
import java.util.List;

public class StructureStart {
    public static final StructureStart INVALID_START = new StructureStart(null, List.of());

    @Nullable
    private final Structure structure;
    private final List<StructurePiece> pieces;
    @Nullable
    private final BoundingBox box;

    public StructureStart(@Nullable Structure structure, List<StructurePiece> pieces) {
        this.structure = structure;
        this.pieces = List.copyOf(pieces);
        BoundingBox union = null;
        for (StructurePiece piece : pieces) {
            union = union == null ? piece.f_73383_ : union.encapsulating(piece.f_73383_);
        }
        this.box = union;
    }

    /** A start known only by its box (a vanilla structure); the box counts as its one piece. */
    public StructureStart(Structure structure, BoundingBox box) {
        this.structure = structure;
        this.pieces = List.of();
        this.box = box;
    }

    public boolean m_73603_() {
        return box != null;
    }

    @Nullable
    public Structure getStructure() {
        return structure;
    }

    @Nullable
    public BoundingBox getBoundingBox() {
        return box;
    }

    public List<StructurePiece> getPieces() {
        return pieces;
    }

    /** Whether a piece's box (or a box-only start's box) holds pos. */
    public boolean hasPieceAt(BlockPos pos) {
        if (box == null) return false;
        if (pieces.isEmpty()) return box.m_71051_(pos);
        for (StructurePiece piece : pieces) {
            if (piece.f_73383_.m_71051_(pos)) return true;
        }
        return false;
    }

    /** Post-processes every piece that reaches into chunkBox, pivot at the bottom centre of the overall box. */
    public void placeInChunk(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                             RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos) {
        if (box == null) return;
        // This uses (min + max) / 2, so x 0..3 gives 1. The game's box centre, min + (max - min +
        // 1) / 2, gives 2.
        BlockPos pivot = new BlockPos((box.m_162395_() + box.m_162399_()) / 2, box.m_162396_(),
                (box.m_162398_() + box.m_162401_()) / 2);
        for (StructurePiece piece : pieces) {
            if (piece.f_73383_.intersects(chunkBox)) {
                piece.m_213694_(level, structureManager, generator, random, chunkBox, chunkPos, pivot);
            }
        }
    }
}
