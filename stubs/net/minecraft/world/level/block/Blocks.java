// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla blocks the mod names
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Many entries here are a plain Block where the real game uses its own block class, so that
 * behaviour is absent: sand and gravel don't fall, and the slab, fence, portal, cauldron and
 * lantern act as plain cubes. The campfire always gives light 15 here, while the real one lights
 * only while lit.
 */
public class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("minecraft:air", new Block(p().noCollission().replaceable().air()));
    /** BARREL */
    public static final Block f_50618_ = register("minecraft:barrel", new BarrelBlock(p().m_60978_(2.5F)));
    /** BEDROCK */
    public static final Block f_50752_ = register("minecraft:bedrock", new Block(p().m_60913_(-1.0F, 3600000.0F)));
    /** BLAST_FURNACE */
    public static final Block f_50620_ = register("minecraft:blast_furnace", new Block(p().m_60999_().m_60978_(3.5F)));
    /** BLUE_ICE */
    public static final Block f_50568_ = register("minecraft:blue_ice", new Block(p().m_60978_(2.8F)));
    /** BOOKSHELF */
    public static final Block f_50078_ = register("minecraft:bookshelf", new Block(p().m_60978_(1.5F)));
    /** CAMPFIRE */
    public static final Block f_50683_ = register("minecraft:campfire", new Block(p().m_60978_(2.0F).m_60953_(s -> 15).noOcclusion()));
    /** CAULDRON */
    public static final Block f_50256_ = register("minecraft:cauldron", new Block(p().m_60999_().m_60978_(2.0F).noOcclusion()));
    /** CHEST */
    public static final Block f_50087_ = register("minecraft:chest", new ChestBlock(p().m_60978_(2.5F).noOcclusion()));
    /** CHIPPED_ANVIL */
    public static final Block f_50323_ = register("minecraft:chipped_anvil", new Block(p().m_60999_().m_60913_(5.0F, 1200.0F).noOcclusion()));
    /** CLAY */
    public static final Block f_50129_ = register("minecraft:clay", new Block(p().m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
    /** COARSE_DIRT */
    public static final Block f_50546_ = register("minecraft:coarse_dirt", new Block(p().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    /** COBWEB */
    public static final Block f_50033_ = register("minecraft:cobweb", new Block(p().noCollission().m_60999_().m_60978_(4.0F)));
    /** CRAFTING_TABLE */
    public static final Block f_50091_ = register("minecraft:crafting_table", new Block(p().m_60978_(2.5F)));
    /** DEEPSLATE */
    public static final Block f_152550_ = register("minecraft:deepslate", new RotatedPillarBlock(p().m_60999_().m_60913_(3.0F, 6.0F)));
    /** DIAMOND_BLOCK */
    public static final Block f_50090_ = register("minecraft:diamond_block", new Block(p().m_60999_().m_60913_(5.0F, 6.0F)));
    /** DIAMOND_ORE */
    public static final Block f_50089_ = register("minecraft:diamond_ore", new DropExperienceBlock(p().m_60999_().m_60913_(3.0F, 3.0F), UniformInt.m_146622_(3, 7)));
    /** DIRT */
    public static final Block f_50493_ = register("minecraft:dirt", new Block(p().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    /** FURNACE */
    public static final Block f_50094_ = register("minecraft:furnace", new Block(p().m_60999_().m_60978_(3.5F)));
    /** GLASS */
    public static final Block f_50058_ = register("minecraft:glass", new GlassBlock(p().m_60978_(0.3F).noOcclusion()));
    /** GLOWSTONE */
    public static final Block f_50141_ = register("minecraft:glowstone", new Block(p().m_60978_(0.3F).m_60953_(s -> 15)));
    /** GRASS */
    public static final Block f_50034_ = register("minecraft:grass", new BushBlock(p().replaceable().noCollission().m_60978_(0.0F).m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XYZ)));
    /** GRASS_BLOCK */
    public static final Block f_50440_ = register("minecraft:grass_block", new Block(p().m_60978_(0.6F).m_60918_(SoundType.f_56740_)), BlockTags.f_184228_);
    /** GRAVEL */
    public static final Block f_49994_ = register("minecraft:gravel", new Block(p().m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
    /** HAY_BLOCK */
    public static final Block f_50335_ = register("minecraft:hay_block", new RotatedPillarBlock(p().m_60978_(0.5F).m_60918_(SoundType.f_56740_)));
    /** LADDER */
    public static final Block f_50155_ = register("minecraft:ladder", new LadderBlock(p().m_60978_(0.4F).noOcclusion()));
    /** LANTERN */
    public static final Block f_50681_ = register("minecraft:lantern", new Block(p().m_60999_().m_60978_(3.5F).m_60953_(s -> 15).noOcclusion()));
    /** LECTERN */
    public static final Block f_50624_ = register("minecraft:lectern", new Block(p().m_60978_(2.5F).noOcclusion()));
    /** LIGHT_BLUE_WOOL */
    public static final Block f_50097_ = register("minecraft:light_blue_wool", new Block(p().m_60978_(0.8F)));
    /** MOSS_BLOCK */
    public static final Block f_152544_ = register("minecraft:moss_block", new Block(p().m_60978_(0.1F)));
    /** MUD */
    public static final Block f_220864_ = register("minecraft:mud", new Block(p().m_60978_(0.5F).m_60918_(SoundType.f_222469_)));
    /** MUSHROOM_STEM */
    public static final Block f_50182_ = register("minecraft:mushroom_stem", new Block(p().m_60978_(0.2F)));
    /** NETHER_PORTAL */
    public static final Block f_50142_ = register("minecraft:nether_portal", new Block(p().noCollission().m_60978_(-1.0F).m_60953_(s -> 11)));
    /** OAK_LEAVES */
    public static final Block f_50050_ = register("minecraft:oak_leaves", new LeavesBlock(p().m_60978_(0.2F).m_60918_(SoundType.f_56740_).noOcclusion()));
    /** OAK_LOG */
    public static final Block f_49999_ = register("minecraft:oak_log", new RotatedPillarBlock(p().m_60978_(2.0F)));
    /** OAK_PLANKS */
    public static final Block f_50705_ = register("minecraft:oak_planks", new Block(p().m_60913_(2.0F, 3.0F)));
    /** PACKED_ICE */
    public static final Block f_50354_ = register("minecraft:packed_ice", new Block(p().m_60978_(0.5F)));
    /** PODZOL */
    public static final Block f_50599_ = register("minecraft:podzol", new Block(p().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    /** RED_MUSHROOM_BLOCK */
    public static final Block f_50181_ = register("minecraft:red_mushroom_block", new Block(p().m_60978_(0.2F)));
    /** ROOTED_DIRT */
    public static final Block f_152549_ = register("minecraft:rooted_dirt", new Block(p().m_60978_(0.5F)));
    /** SAND */
    public static final Block f_49992_ = register("minecraft:sand", new Block(p().m_60978_(0.5F)));
    /** SNOW */
    public static final Block f_50125_ = register("minecraft:snow", new SnowLayerBlock(p().replaceable().m_60999_().m_60978_(0.1F).noOcclusion()));
    /** SNOW_BLOCK */
    public static final Block f_50127_ = register("minecraft:snow_block", new Block(p().m_60999_().m_60978_(0.2F)));
    /** SPAWNER */
    public static final Block f_50085_ = register("minecraft:spawner", new SpawnerBlock(p().m_60999_().m_60978_(5.0F).noOcclusion()));
    /** SPRUCE_FENCE */
    public static final Block f_50479_ = register("minecraft:spruce_fence", new Block(p().m_60913_(2.0F, 3.0F).noOcclusion()));
    /** SPRUCE_SLAB */
    public static final Block f_50399_ = register("minecraft:spruce_slab", new Block(p().m_60913_(2.0F, 3.0F).noOcclusion()));
    /** SPRUCE_STAIRS */
    public static final Block f_50269_ = register("minecraft:spruce_stairs", new StairBlock(p().m_60913_(2.0F, 3.0F).noOcclusion()));
    /** STONE */
    public static final Block f_50069_ = register("minecraft:stone", new Block(p().m_60999_().m_60913_(1.5F, 6.0F)));
    /** STONE_BRICKS */
    public static final Block f_50222_ = register("minecraft:stone_bricks", new Block(p().m_60999_().m_60913_(1.5F, 6.0F)));
    /** WATER (a still source block) */
    public static final Block WATER = register("minecraft:water", new LiquidBlock(p().noCollission().replaceable()));
    /** WHITE_WOOL */
    public static final Block f_50041_ = register("minecraft:white_wool", new Block(p().m_60978_(0.8F)));

    private static BlockBehaviour.Properties p() {
        return BlockBehaviour.Properties.of();
    }

    /**
     * Records the id and tags on the block itself. The real game puts blocks in the block registry
     * and loads tags from data packs. Here only the tags passed in count, so any block registered
     * without them, dirt for one, is in no tag even where vanilla lists it.
     */
    @SafeVarargs
    private static Block register(String id, Block block, TagKey<Block>... tags) {
        block.vanillaId = id;
        block.tags = Set.of(tags);
        return block;
    }
}
