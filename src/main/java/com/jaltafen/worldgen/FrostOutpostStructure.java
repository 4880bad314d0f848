/*
 * Places one outpost piece per generated stub, centered at the chunk's middle column and anchored
 * at that column's world-generation surface height. The piece then builds itself.
 */
package com.jaltafen.worldgen;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * Frost outpost structure. A single piece is anchored at the world surface
 * height of the chunk's middle and builds itself.
 */
public class FrostOutpostStructure extends Structure {

    /**
     * The codec carries only the shared structure settings; the outpost has no extra fields.
     */
    public static final Codec<FrostOutpostStructure> CODEC = m_226607_(FrostOutpostStructure::new);

    public FrostOutpostStructure(Structure.StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<Structure.GenerationStub> m_214086_(final Structure.GenerationContext context) {
        return m_226585_(context, Heightmap.Types.WORLD_SURFACE_WG, builder -> {
            ChunkPos chunkPos = context.f_226628_();
            int x = chunkPos.m_151390_();
            int z = chunkPos.m_151393_();
            // The height query uses the same world-generation heightmap passed to the stub, so the
            // anchor matches the chosen placement.
            int y = context.f_226622_().m_223235_(x, z,
                    Heightmap.Types.WORLD_SURFACE_WG, context.f_226629_(), context.f_226624_());
            // The piece's box then starts two blocks below this height, putting the platform floor
            // one block under it.
            builder.m_142679_(new FrostOutpostPiece(x, y, z));
        });
    }

    @Override
    public StructureType<?> m_213658_() {
        return ModStructures.FROST_OUTPOST.get();
    }
}
