/*
 * Holds two deferred registers under jaltafen, one for structure types and one for structure piece
 * types. Each structure is registered as a type bound to its codec, paired with a piece type that
 * rebuilds saved pieces from tags. Pieces look up their type through these RegistryObjects, so
 * both registers must fire before any piece is built.
 */
package com.jaltafen.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for JaltaFen's structure types and their generated pieces.
 */
public class ModStructures {

    /**
     * Each type is registered as () -> () -> CODEC: the outer lambda is the supplier the register
     * calls, and the inner one implements StructureType by returning the codec.
     */
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "jaltafen");

    public static final DeferredRegister<StructurePieceType> PIECE_TYPES =
            DeferredRegister.create(Registries.f_256786_, "jaltafen");

    /** The Ice Giant's citadel, a single fixed piece holding the boss. */
    public static final RegistryObject<StructureType<IceGiantCitadelStructure>> ICE_GIANT_CITADEL =
            STRUCTURE_TYPES.register("ice_giant_citadel", () -> () -> IceGiantCitadelStructure.CODEC);

    /**
     * The method reference resolves to the CompoundTag constructor because ContextlessType loads
     * from a tag alone; the piece passes this same type to its superclass, so saved pieces come
     * back through it.
     */
    public static final RegistryObject<StructurePieceType> ICE_GIANT_CITADEL_PIECE =
            PIECE_TYPES.register("ice_giant_citadel",
                    () -> (StructurePieceType.ContextlessType) IceGiantCitadelPiece::new);

    public static final RegistryObject<StructureType<FrostOutpostStructure>> FROST_OUTPOST =
            STRUCTURE_TYPES.register("frost_outpost", () -> () -> FrostOutpostStructure.CODEC);

    /**
     * Same pattern: the cast needs FrostOutpostPiece to have a constructor taking only a
     * CompoundTag.
     */
    public static final RegistryObject<StructurePieceType> FROST_OUTPOST_PIECE =
            PIECE_TYPES.register("frost_outpost",
                    () -> (StructurePieceType.ContextlessType) FrostOutpostPiece::new);

    public static final RegistryObject<StructureType<FrozenHamletStructure>> FROZEN_HAMLET =
            STRUCTURE_TYPES.register("frozen_hamlet", () -> () -> FrozenHamletStructure.CODEC);

    /**
     * The same rule holds for FrozenHamletPiece.
     */
    public static final RegistryObject<StructurePieceType> FROZEN_HAMLET_PIECE =
            PIECE_TYPES.register("frozen_hamlet",
                    () -> (StructurePieceType.ContextlessType) FrozenHamletPiece::new);
}
