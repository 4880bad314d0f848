// Stand-in for Minecraft 1.20.1 (not the real game): a kind of structure and where it starts
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public abstract class Structure {
    protected Structure(StructureSettings settings) {
    }

    /** Codecs are inert in the stand-in; the factory is not kept. */
    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
        return new Codec<>() {
        };
    }

    /** A stub whose consumer adds the pieces (the start position itself is not kept). */
    protected static Optional<GenerationStub> m_226585_(GenerationContext context, Heightmap.Types heightmap,
                                                         Consumer<StructurePiecesBuilder> generator) {
        return Optional.of(new GenerationStub(generator));
    }

    protected abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    public abstract StructureType<?> m_213658_();

    /** Finds the generation point and collects its pieces; INVALID_START when there is none or no pieces. */
    public StructureStart generate(GenerationContext context) {
        // There is no biome check here. The game also drops a point whose biome the structure does
        // not allow.
        Optional<GenerationStub> stub = m_214086_(context);
        if (stub.isEmpty()) return StructureStart.INVALID_START;
        StructurePiecesBuilder builder = stub.get().getPiecesBuilder();
        if (builder.isEmpty()) return StructureStart.INVALID_START;
        return new StructureStart(this, builder.build());
    }

    /** The standard settings every structure has (none are used by the stand-in). */
    public record StructureSettings() {
    }

    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, ChunkPos f_226628_,
                                    LevelHeightAccessor f_226629_) {
    }

    public record GenerationStub(Consumer<StructurePiecesBuilder> generator) {
        public StructurePiecesBuilder getPiecesBuilder() {
            StructurePiecesBuilder builder = new StructurePiecesBuilder();
            generator.accept(builder);
            return builder;
        }
    }
}
