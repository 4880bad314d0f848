// Stand-in for Minecraft 1.20.1 (not the real game): a vanilla jigsaw structure such as the Ancient City (its assembly is not rebuilt)
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.Optional;

import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class JigsawStructure extends Structure {
    public static final StructureType<JigsawStructure> TYPE = () -> Structure.m_226607_(JigsawStructure::new);

    public JigsawStructure(StructureSettings settings) {
        super(settings);
    }

    /** Jigsaw assembly from template pools is not rebuilt: starts of it are placed by the caller. */
    @Override
    protected Optional<GenerationStub> m_214086_(GenerationContext context) {
        return Optional.empty();
    }

    @Override
    public StructureType<?> m_213658_() {
        return TYPE;
    }
}
