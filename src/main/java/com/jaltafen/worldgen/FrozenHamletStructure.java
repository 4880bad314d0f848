/*
 * Starts one hamlet per structure start: it samples the worldgen surface height at the start
 * chunk's middle column and creates one FrozenHamletPiece there. That piece's 39-block-wide box
 * reaches into neighbouring chunks and is then built one chunk at a time.
 */
package com.jaltafen.worldgen;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * The frozen hamlet structure: a single piece centred on the chunk middle at
 * world-surface height.
 */
public class FrozenHamletStructure extends Structure {
    /**
     * Built from the structure settings alone, since the class adds no fields of its own.
     */
    public static final Codec<FrozenHamletStructure> CODEC = m_226607_(FrozenHamletStructure::new);

    public FrozenHamletStructure(Structure.StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext context) {
        // Builds the generation stub through the inherited helper, adding the single piece in the
        // callback.
        return m_226585_(context, Heightmap.Types.WORLD_SURFACE_WG, builder -> {
            ChunkPos chunkPos = context.f_226628_();
            int x = chunkPos.m_151390_();
            int z = chunkPos.m_151393_();
            // The same worldgen surface heightmap is sampled at the middle column; the piece puts
            // its floor row one block below this y.
            int y = context.f_226622_().m_223235_(x, z, Heightmap.Types.WORLD_SURFACE_WG,
                    context.f_226629_(), context.f_226624_());
            builder.m_142679_(new FrozenHamletPiece(x, y, z));
        });
    }

    @Override
    public StructureType<?> m_213658_() {
        return ModStructures.FROZEN_HAMLET.get();
    }
}
