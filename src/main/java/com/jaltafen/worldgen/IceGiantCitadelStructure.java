/*
 * Decides where the citadel goes. For each candidate chunk it reads the worldgen surface height
 * from the chunk generator and returns a stub holding one IceGiantCitadelPiece. The piece does all
 * block placement.
 */
package com.jaltafen.worldgen;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * The Ice Giant's Citadel: a single, fixed-size (no jigsaw) fortress piece holding the boss.
 */
public class IceGiantCitadelStructure extends Structure {

    /**
     * The codec carries only the shared structure settings; the citadel has no fields of its own.
     */
    public static final Codec<IceGiantCitadelStructure> CODEC =
            m_226607_(IceGiantCitadelStructure::new);

    public IceGiantCitadelStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> m_214086_(GenerationContext context) {
        // Centre the citadel on the chunk, at the world-surface height there.
        return m_226585_(context, Heightmap.Types.WORLD_SURFACE_WG, builder -> {
            ChunkPos pos = context.f_226628_();
            int blockX = pos.m_151390_();
            int blockZ = pos.m_151393_();
            // The height comes from the generator's worldgen surface heightmap at this column; the
            // piece then sets its base two blocks below it.
            int surface = context.f_226622_().m_223235_(
                    blockX, blockZ, Heightmap.Types.WORLD_SURFACE_WG,
                    context.f_226629_(), context.f_226624_());
            builder.m_142679_(new IceGiantCitadelPiece(blockX, surface, blockZ));
        });
    }

    @Override
    public StructureType<?> m_213658_() {
        // The type returned here must be the one registered with CODEC, so the structure
        // serialises under it.
        return ModStructures.ICE_GIANT_CITADEL.get();
    }
}
