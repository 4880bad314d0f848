// Stand-in for Minecraft 1.20.1 (not the real game): collects the pieces of a structure being started
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.world.level.levelgen.structure.StructurePiece;

import java.util.ArrayList;
import java.util.List;

public class StructurePiecesBuilder {
    private final List<StructurePiece> pieces = new ArrayList<>();

    public void m_142679_(StructurePiece piece) {
        pieces.add(piece);
    }

    public boolean isEmpty() {
        return pieces.isEmpty();
    }

    public List<StructurePiece> build() {
        return List.copyOf(pieces);
    }
}
