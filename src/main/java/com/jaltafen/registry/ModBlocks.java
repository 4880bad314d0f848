/*
 * Declares the mod's blocks as RegistryObject fields on one DeferredRegister, each pairing a fixed
 * id with a supplier that builds the block from properties based on an existing block. Nothing is
 * constructed when the class loads. The register keeps the suppliers until it is hooked into
 * registration, and after that each field's get() returns one shared instance. Simple entries use
 * the library's Block, DropExperienceBlock, RotatedPillarBlock, LeavesBlock or GlassBlock. The
 * portal and flora entries use the mod's own classes, and many plants share FrostPlantBlock,
 * differing in their properties and constructor arguments.
 */
package com.jaltafen.registry;

import com.jaltafen.block.AuroraSproutBlock;
import com.jaltafen.block.FrostPlantBlock;
import com.jaltafen.block.FrostPortalBlock;
import com.jaltafen.block.LumenVineBlock;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every block of the "jaltafen" namespace. Each supplier runs only when BLOCKS fires
 * during registration, so calling get() on these fields before then fails. The id strings are what
 * saved worlds store, and renaming one orphans blocks already placed.
 */
public class ModBlocks {

    /**
     * Must share the "jaltafen" namespace with the item, tab and entity registers, or ids and
     * resource lookups stop matching.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "jaltafen");

    // ── Ore ───────────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> FROSTITE_ORE = BLOCKS.register("frostite_ore",
            () -> new DropExperienceBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50089_),
                    UniformInt.m_146622_(4, 8)));

    /**
     * A plain Block, so unlike FROSTITE_ORE above it has no experience provider; the UniformInt
     * built from 4 and 8 belongs to the ore alone.
     */
    public static final RegistryObject<Block> FROSTITE_BLOCK = BLOCKS.register("frostite_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50090_)));

    // ── Portal ───────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> FROST_PORTAL = BLOCKS.register("frost_portal",
            () -> new FrostPortalBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50142_)));

    // ── Terrain ───────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> FROST_GRASS_BLOCK = BLOCKS.register("frost_grass_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_)
                    .m_60978_(0.6f).m_60918_(SoundType.f_56740_)));

    /**
     * Built on the same template block as FROST_GRASS_BLOCK and chains the same two calls,
     * differing only in the float (0.9f against 0.6f) and in the SoundType constant.
     */
    public static final RegistryObject<Block> PERMAFROST = BLOCKS.register("permafrost",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_)
                    .m_60978_(0.9f).m_60918_(SoundType.f_56739_)));

    /**
     * Shares its template block and its two-argument chained call with FROSTROCK; the pair differs
     * only in the first value, 1.8f here against 1.6f there, with 6.0f in both.
     */
    public static final RegistryObject<Block> GLACIAL_STONE = BLOCKS.register("glacial_stone",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                    .m_60913_(1.8f, 6.0f)));

    // ── Frostwood tree ───────────────────────────────────────────────────────
    public static final RegistryObject<Block> FROSTWOOD_LOG = BLOCKS.register("frostwood_log",
            () -> new RotatedPillarBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)));

    /**
     * Plain Block, whereas the log above is a RotatedPillarBlock, which keeps an axis in its block
     * state; the planks have no such state to save.
     */
    public static final RegistryObject<Block> FROSTWOOD_PLANKS = BLOCKS.register("frostwood_planks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)));

    /**
     * LeavesBlock adds its own state properties, so turning this into a plain Block would leave
     * the saved states of leaves already placed in a world no longer matching the block.
     */
    public static final RegistryObject<Block> FROSTWOOD_LEAVES = BLOCKS.register("frostwood_leaves",
            () -> new LeavesBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));

    // ── Crystal ──────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> GLACIAL_CRYSTAL = BLOCKS.register("glacial_crystal",
            () -> new GlassBlock(
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)
                            .m_60913_(1.5f, 6.0f)
                            .m_60999_()
                            .m_60953_(s -> 6)));

    // ── Structural ───────────────────────────────────────────────────────────
    public static final RegistryObject<Block> GLACIAL_BRICKS = BLOCKS.register("glacial_bricks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50222_)
                    .m_60913_(2.0f, 8.0f)));

    /**
     * Built almost the same way as GLACIAL_STONE, but the separate id keeps the two as distinct
     * blocks in saved worlds; only the first chained value differs.
     */
    public static final RegistryObject<Block> FROSTROCK = BLOCKS.register("frostrock",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                    .m_60913_(1.6f, 6.0f)));

    // ── Aurora Hollow ────────────────────────────────────────────────────────
    /** Walkable moss surface. */
    public static final RegistryObject<Block> AURORA_MOSS = BLOCKS.register("aurora_moss",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152544_).m_60978_(0.6f)));

    /** Soft soil. */
    public static final RegistryObject<Block> AURORA_SOIL = BLOCKS.register("aurora_soil",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_)
                    .m_60978_(0.7f).m_60918_(SoundType.f_222469_)));

    /** Mushroom stem. */
    public static final RegistryObject<Block> AURORA_STEM = BLOCKS.register("aurora_stem",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50182_)));

    /** Glowing mushroom cap. */
    public static final RegistryObject<Block> AURORA_CAP = BLOCKS.register("aurora_cap",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50181_)
                    .m_60978_(0.4f).m_60953_(bs -> 13)));

    /** Small bioluminescent floor sprout. */
    public static final RegistryObject<Block> AURORA_SPROUT = BLOCKS.register("aurora_sprout",
            () -> new AuroraSproutBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_)
                    .m_60953_(bs -> 8)));

    /** Full-brightness glow block. */
    public static final RegistryObject<Block> AURORA_LAMP = BLOCKS.register("aurora_lamp",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50141_).m_60978_(0.6f).m_60953_(bs -> 15)));

    // ── Floor flora ──────────────────────────────────────────────────────────
    public static final RegistryObject<Block> FROST_TUSSOCK = BLOCKS.register("frost_tussock",
            () -> new FrostPlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_),
                    FrostPlantBlock.COLD_GROUND, 14.0, 10.0));

    /**
     * Passes GRASSLAND with 8.0 and 12.0, the same pair of numbers SNOW_THISTLE passes with
     * TUNDRA; the ground constant and both doubles are read inside FrostPlantBlock, so what they
     * control is decided there.
     */
    public static final RegistryObject<Block> FROST_FLOWER = BLOCKS.register("frost_flower",
            () -> new FrostPlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_),
                    FrostPlantBlock.GRASSLAND, 8.0, 12.0));

    /**
     * Same ground constant as FROST_FLOWER, but passes 14.0 and 11.0 instead of 8.0 and 12.0.
     */
    public static final RegistryObject<Block> FROST_FERN = BLOCKS.register("frost_fern",
            () -> new FrostPlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_),
                    FrostPlantBlock.GRASSLAND, 14.0, 11.0));

    /**
     * Passes the same doubles as FROST_FERN, 14.0 and 11.0, but uses COLD_GROUND, which it shares
     * with FROST_TUSSOCK; only the id and the constant set it apart.
     */
    public static final RegistryObject<Block> FROST_BERRY_BUSH = BLOCKS.register("frost_berry_bush",
            () -> new FrostPlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_),
                    FrostPlantBlock.COLD_GROUND, 14.0, 11.0));

    // ── Ground cover ──────────────────────────────────────────────────────────
    public static final RegistryObject<Block> CRYSTAL_BLOOM = BLOCKS.register("crystal_bloom",
            () -> new FrostPlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_)
                    .m_60918_(SoundType.f_154655_).m_60953_(s -> 6),
                    FrostPlantBlock.CRYSTAL_GROUND, 12.0, 12.0));

    /**
     * The only entry that passes AURORA_GROUND; like CRYSTAL_BLOOM it chains a lambda that ignores
     * its argument and returns the same number for every state, 9 here against 6 there.
     */
    public static final RegistryObject<Block> AURORA_BLOOM = BLOCKS.register("aurora_bloom",
            () -> new FrostPlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_)
                    .m_60953_(s -> 9),
                    FrostPlantBlock.AURORA_GROUND, 10.0, 12.0));

    /**
     * Shares TUNDRA and the pair 8.0 and 12.0 with nothing else; FROST_FLOWER uses the same
     * numbers under GRASSLAND.
     */
    public static final RegistryObject<Block> SNOW_THISTLE = BLOCKS.register("snow_thistle",
            () -> new FrostPlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_),
                    FrostPlantBlock.TUNDRA, 8.0, 12.0));

    /**
     * The second TUNDRA entry, passing 12.0 and 10.0 where SNOW_THISTLE passes 8.0 and 12.0.
     */
    public static final RegistryObject<Block> FROZEN_SHRUB = BLOCKS.register("frozen_shrub",
            () -> new FrostPlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_),
                    FrostPlantBlock.TUNDRA, 12.0, 10.0));

    // ── Cave flora ────────────────────────────────────────────────────────────
    public static final RegistryObject<Block> FROSTCAP = BLOCKS.register("frostcap",
            () -> new FrostPlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_)
                    .m_60953_(s -> 7),
                    FrostPlantBlock.CAVE_GROUND, 8.0, 8.0));

    // ── Ocean Hollow blocks ───────────────────────────────────────────────────
    /** Dark slate. */
    public static final RegistryObject<Block> ABYSSAL_SLATE = BLOCKS.register("abyssal_slate",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_152550_)
                    .m_60913_(2.4f, 6.0f)));

    /** Glowing vine without random render offset. */
    public static final RegistryObject<Block> LUMEN_VINE = BLOCKS.register("lumen_vine",
            () -> new LumenVineBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_)
                    .m_222979_(BlockBehaviour.OffsetType.NONE)
                    .m_60953_(s -> 10)));

    /** Glowing bulb. */
    public static final RegistryObject<Block> ABYSS_BULB = BLOCKS.register("abyss_bulb",
            () -> new FrostPlantBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_)
                    .m_60953_(s -> 12),
                    FrostPlantBlock.ABYSS_GROUND, 8.0, 10.0));
}
