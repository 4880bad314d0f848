// Stand-in for Minecraft 1.20.1 (not the real game): one box of a structure that places its own blocks
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    protected final StructurePieceType type;
    protected int genDepth;
    protected BoundingBox f_73383_;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
        this.type = type;
        this.genDepth = genDepth;
        this.f_73383_ = boundingBox;
    }

    /** Reads the box and depth written by {@link #createTag}. */
    public StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.m_128451_("GD"), new BoundingBox(
                tag.m_128451_("BBMinX"), tag.m_128451_("BBMinY"), tag.m_128451_("BBMinZ"),
                tag.m_128451_("BBMaxX"), tag.m_128451_("BBMaxY"), tag.m_128451_("BBMaxZ")));
    }

    /** Box, depth and the piece's own data; the piece's type id is for the caller to add. */
    public final CompoundTag createTag(StructurePieceSerializationContext context) {
        // This writes six BB* int keys and no id or O entry. The game writes id, one BB entry, O
        // and GD.
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("GD", genDepth);
        tag.m_128405_("BBMinX", f_73383_.m_162395_());
        tag.m_128405_("BBMinY", f_73383_.m_162396_());
        tag.m_128405_("BBMinZ", f_73383_.m_162398_());
        tag.m_128405_("BBMaxX", f_73383_.m_162399_());
        tag.m_128405_("BBMaxY", f_73383_.maxY());
        tag.m_128405_("BBMaxZ", f_73383_.m_162401_());
        m_183620_(context, tag);
        return tag;
    }

    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);

    /** Places the part of the piece inside chunkBox. */
    public abstract void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                   RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pivot);

    public StructurePieceType getType() {
        return type;
    }
}
