/*
 * Declares every item of the jaltafen mod as a static RegistryObject on a single DeferredRegister,
 * so no Item is built while the class loads. Each lambda runs once, when the register is attached
 * to the mod event bus and Forge fires the item registry event. Block items fetch their block from
 * ModBlocks at that moment, which works because Forge fills the block registry before the item
 * registry. Spawn eggs keep the ModEntities RegistryObject itself, so the entity type is resolved
 * later. Other code reads an item through get(), which fails if registration has not yet run.
 */
package com.jaltafen.registry;

import com.jaltafen.item.AuroraWandItem;
import com.jaltafen.item.GiantBladeItem;
import com.jaltafen.item.ModArmorMaterials;
import com.jaltafen.item.ModTiers;
import com.jaltafen.item.SculkSpearItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state, and field initializers run in textual order when the class is first
 * touched, so ITEMS has to stay above every field that calls ITEMS.register or the first call
 * would hit a null register.
 */
public class ModItems {

    /**
     * Every id below is joined to the jaltafen namespace, so "sculk_core" becomes
     * jaltafen:sculk_core. Registering the same id twice on this register throws, so each name
     * string must be unique in this class.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "jaltafen");

    // --- Sculk items (always rendered with enchantment glint) ---
    public static final RegistryObject<Item> SCULK_CORE = ITEMS.register("sculk_core", () -> new Item(
            new Item.Properties().m_41497_(Rarity.RARE).m_41486_()) {
        // The anonymous Item subclass exists only to override m_5812_, since Item.Properties
        // offers no setter for it. Here it returns true whatever the stack holds.
        @Override
        public boolean m_5812_(ItemStack stack) {
            return true;
        }
    }
    );

    /**
     * SculkSpearItem receives the SCULK tier, 6 and -2.2f, with properties that pass Rarity.EPIC
     * to m_41497_, call m_41486_ and pass 1 to m_41487_. The wand, the heart and the giant blade
     * below reuse parts of this setter chain.
     */
    public static final RegistryObject<Item> SCULK_SPEAR = ITEMS.register("sculk_spear",
            () -> new SculkSpearItem(ModTiers.SCULK, 6, -2.2f, new Item.Properties()
                    .m_41497_(Rarity.EPIC)
                    .m_41486_()
                    .m_41487_(1))
    );

    // Spawn eggs with custom colors
    public static final RegistryObject<Item> MINI_WARDEN_SPAWN_EGG = ITEMS.register("mini_warden_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.MINI_WARDEN, 0x0B2A2E, 0x35D6C8, new Item.Properties())
    );

    // Frostbound Expanse
    public static final RegistryObject<Item> FROST_WRAITH_SPAWN_EGG = ITEMS.register("frost_wraith_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.FROST_WRAITH, 0x9FD8F0, 0x2B4F9E, new Item.Properties())
    );

    /**
     * ForgeSpawnEggItem takes the ModEntities RegistryObject rather than its get() result, so the
     * entity type need not exist yet when this lambda runs. The two ints are the egg's base and
     * spot colors as packed 0xRRGGBB values, here 0xE8F4FF for the base and 0x5A7FA8 for the
     * spots.
     */
    public static final RegistryObject<Item> GLACIER_BRUTE_SPAWN_EGG = ITEMS.register("glacier_brute_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.GLACIER_BRUTE, 0xE8F4FF, 0x5A7FA8, new Item.Properties())
    );

    // Frostite Ore Block
    public static final RegistryObject<Item> FROSTITE_ORE = ITEMS.register("frostite_ore",
            () -> new BlockItem(ModBlocks.FROSTITE_ORE.get(), new Item.Properties())
    );

    // Frostite Block
    public static final RegistryObject<Item> FROSTITE_BLOCK = ITEMS.register("frostite_block",
            () -> new BlockItem(ModBlocks.FROSTITE_BLOCK.get(), new Item.Properties())
    );

    // Frostite Item
    public static final RegistryObject<Item> FROSTITE = ITEMS.register("frostite",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE))
    );

    /**
     * Attack speed is the player's base 4.0 plus the last argument, so -2.4f gives 1.6 swings per
     * second. Damage is the player's base 1 plus 3 plus whatever bonus ModTiers.FROSTITE defines.
     */
    public static final RegistryObject<Item> FROSTITE_SWORD = ITEMS.register("frostite_sword",
            () -> new SwordItem(ModTiers.FROSTITE, 3, -2.4f, new Item.Properties())
    );
    /**
     * Uses the same sums as the sword: 4.0 - 2.8 gives 1.2 swings per second, and the 1 is added
     * to the tier bonus for damage. Mining speed and mining level come from the tier.
     */
    public static final RegistryObject<Item> FROSTITE_PICKAXE = ITEMS.register("frostite_pickaxe",
            () -> new PickaxeItem(ModTiers.FROSTITE, 1, -2.8f, new Item.Properties())
    );
    /**
     * Unlike the sword and pickaxe, AxeItem takes its damage modifier as a float. 5.0f plus the
     * tier bonus sets the damage, and -3.0f leaves 1.0 swing per second.
     */
    public static final RegistryObject<Item> FROSTITE_AXE = ITEMS.register("frostite_axe",
            () -> new AxeItem(ModTiers.FROSTITE, 5.0f, -3.0f, new Item.Properties())
    );
    /**
     * 1.5f plus the tier bonus sets the shovel's damage, and 4.0 - 3.0 gives 1.0 swing per second.
     */
    public static final RegistryObject<Item> FROSTITE_SHOVEL = ITEMS.register("frostite_shovel",
            () -> new ShovelItem(ModTiers.FROSTITE, 1.5f, -3.0f, new Item.Properties())
    );
    /**
     * The -3 lowers damage before the tier's bonus is added, while 0.0f keeps the full base speed
     * of 4.0 swings per second.
     */
    public static final RegistryObject<Item> FROSTITE_HOE = ITEMS.register("frostite_hoe",
            () -> new HoeItem(ModTiers.FROSTITE, -3, 0.0f, new Item.Properties())
    );

    /**
     * All four armor pieces share ModArmorMaterials.FROSTITE and differ only in ArmorItem.Type.
     * The type picks the equipment slot and asks the material for that slot's defense and
     * durability.
     */
    public static final RegistryObject<Item> FROSTITE_HELMET = ITEMS.register("frostite_helmet",
            () -> new ArmorItem(ModArmorMaterials.FROSTITE, ArmorItem.Type.HELMET, new Item.Properties())
    );
    public static final RegistryObject<Item> FROSTITE_CHESTPLATE = ITEMS.register("frostite_chestplate",
            () -> new ArmorItem(ModArmorMaterials.FROSTITE, ArmorItem.Type.CHESTPLATE, new Item.Properties())
    );
    public static final RegistryObject<Item> FROSTITE_LEGGINGS = ITEMS.register("frostite_leggings",
            () -> new ArmorItem(ModArmorMaterials.FROSTITE, ArmorItem.Type.LEGGINGS, new Item.Properties())
    );
    public static final RegistryObject<Item> FROSTITE_BOOTS = ITEMS.register("frostite_boots",
            () -> new ArmorItem(ModArmorMaterials.FROSTITE, ArmorItem.Type.BOOTS, new Item.Properties())
    );

    /**
     * BlockItem places the block it wraps, fetched with get() inside the lambda. Calling get()
     * outside the lambda would run during class loading, before any block is registered, and
     * throw.
     */
    public static final RegistryObject<Item> FROST_GRASS_BLOCK = ITEMS.register("frost_grass_block",
            () -> new BlockItem(ModBlocks.FROST_GRASS_BLOCK.get(), new Item.Properties())
    );
    public static final RegistryObject<Item> PERMAFROST = ITEMS.register("permafrost",
            () -> new BlockItem(ModBlocks.PERMAFROST.get(), new Item.Properties())
    );
    public static final RegistryObject<Item> GLACIAL_STONE = ITEMS.register("glacial_stone",
            () -> new BlockItem(ModBlocks.GLACIAL_STONE.get(), new Item.Properties())
    );
    public static final RegistryObject<Item> FROSTWOOD_LOG = ITEMS.register("frostwood_log",
            () -> new BlockItem(ModBlocks.FROSTWOOD_LOG.get(), new Item.Properties())
    );
    public static final RegistryObject<Item> FROSTWOOD_PLANKS = ITEMS.register("frostwood_planks",
            () -> new BlockItem(ModBlocks.FROSTWOOD_PLANKS.get(), new Item.Properties())
    );
    public static final RegistryObject<Item> FROSTWOOD_LEAVES = ITEMS.register("frostwood_leaves",
            () -> new BlockItem(ModBlocks.FROSTWOOD_LEAVES.get(), new Item.Properties())
    );
    public static final RegistryObject<Item> GLACIAL_CRYSTAL = ITEMS.register("glacial_crystal",
            () -> new BlockItem(ModBlocks.GLACIAL_CRYSTAL.get(), new Item.Properties())
    );

    // --- FAUNA ---
    public static final RegistryObject<Item> FROST_STAG_SPAWN_EGG = ITEMS.register("frost_stag_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.FROST_STAG, 0xDDF1FA, 0x5FB4E6, new Item.Properties())
    );
    public static final RegistryObject<Item> CRYSTAL_CRAWLER_SPAWN_EGG = ITEMS.register("crystal_crawler_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CRYSTAL_CRAWLER, 0x4C8FD6, 0xBDF1FF, new Item.Properties())
    );
    /**
     * GLACIAL_BRICKS sits among the spawn eggs but is an ordinary block item built the same way as
     * the other BlockItem entries.
     */
    public static final RegistryObject<Item> GLACIAL_BRICKS = ITEMS.register("glacial_bricks",
            () -> new BlockItem(ModBlocks.GLACIAL_BRICKS.get(), new Item.Properties())
    );
    public static final RegistryObject<Item> GLACIER_WORM_SPAWN_EGG = ITEMS.register("glacier_worm_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.GLACIER_WORM, 0x6FB9CF, 0xE3FAFF, new Item.Properties())
    );
    public static final RegistryObject<Item> FROST_PENGUIN_SPAWN_EGG = ITEMS.register("frost_penguin_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.FROST_PENGUIN, 0x1F2A3C, 0xF2A33A, new Item.Properties())
    );
    public static final RegistryObject<Item> FROSTROCK = ITEMS.register("frostrock",
            () -> new BlockItem(ModBlocks.FROSTROCK.get(), new Item.Properties())
    );

    // Aurora Glade
    public static final RegistryObject<Item> AURORA_MOSS = ITEMS.register("aurora_moss",
            () -> new BlockItem(ModBlocks.AURORA_MOSS.get(), new Item.Properties()));
    /**
     * Each Aurora Glade block item depends on its ModBlocks entry being registered under the same
     * field name. A block renamed there must be renamed here too.
     */
    public static final RegistryObject<Item> AURORA_SOIL = ITEMS.register("aurora_soil",
            () -> new BlockItem(ModBlocks.AURORA_SOIL.get(), new Item.Properties()));
    public static final RegistryObject<Item> AURORA_STEM = ITEMS.register("aurora_stem",
            () -> new BlockItem(ModBlocks.AURORA_STEM.get(), new Item.Properties()));
    public static final RegistryObject<Item> AURORA_CAP = ITEMS.register("aurora_cap",
            () -> new BlockItem(ModBlocks.AURORA_CAP.get(), new Item.Properties()));
    public static final RegistryObject<Item> AURORA_SPROUT = ITEMS.register("aurora_sprout",
            () -> new BlockItem(ModBlocks.AURORA_SPROUT.get(), new Item.Properties()));
    public static final RegistryObject<Item> AURORA_LAMP = ITEMS.register("aurora_lamp",
            () -> new BlockItem(ModBlocks.AURORA_LAMP.get(), new Item.Properties()));
    /**
     * AURORA_SPORE is a plain Item with default properties, so it carries only what the base Item
     * class provides.
     */
    public static final RegistryObject<Item> AURORA_SPORE = ITEMS.register("aurora_spore",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> AURORA_SPORELING_SPAWN_EGG = ITEMS.register("aurora_sporeling_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.AURORA_SPORELING, 0xD9CCF0, 0x35E0C8, new Item.Properties()));
    /**
     * AuroraWandItem gets Rarity.RARE through m_41497_, 1 through m_41487_ and 64 through
     * m_41503_. Its own behaviour lives in AuroraWandItem.
     */
    public static final RegistryObject<Item> AURORA_WAND = ITEMS.register("aurora_wand",
            () -> new AuroraWandItem(new Item.Properties()
                    .m_41497_(Rarity.RARE)
                    .m_41487_(1)
                    .m_41503_(64)));

    // --- ICE GIANT BOSS ---
    public static final RegistryObject<Item> ICE_GIANT_SPAWN_EGG = ITEMS.register("ice_giant_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ICE_GIANT, 0xCFE8FA, 0x2E5FA8, new Item.Properties()));

    /**
     * Built the same way as SCULK_CORE, as an anonymous subclass whose m_5812_ returns true for
     * every stack. Here Rarity.EPIC is passed to m_41497_ and 16 to m_41487_.
     */
    public static final RegistryObject<Item> ICE_GIANT_HEART = ITEMS.register("ice_giant_heart",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(16)) {
                @Override
                public boolean m_5812_(ItemStack stack) { return true; }
            });
    /**
     * GiantBladeItem is built from ModTiers.GIANT with 7 and -2.6f, the same argument shape the
     * vanilla tool constructors above take. It gets Rarity.EPIC and 1 through the properties
     * chain.
     */
    public static final RegistryObject<Item> GIANT_BLADE = ITEMS.register("giant_blade",
            () -> new GiantBladeItem(ModTiers.GIANT, 7, -2.6f,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41487_(1)));

    // --- FROSTBOUND ANIMALS + HUNTERS ---
    public static final RegistryObject<Item> FROST_ARCHER_SPAWN_EGG = ITEMS.register("frost_archer_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.FROST_ARCHER, 0x5272A0, 0xE8F4FF, new Item.Properties()));
    public static final RegistryObject<Item> FROST_AXEMAN_SPAWN_EGG = ITEMS.register("frost_axeman_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.FROST_AXEMAN, 0x46546C, 0xEAF2FA, new Item.Properties()));
    public static final RegistryObject<Item> BLIZZARD_WOLF_SPAWN_EGG = ITEMS.register("blizzard_wolf_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.BLIZZARD_WOLF, 0xDCEBF5, 0x6FC8EE, new Item.Properties()));
    /**
     * The four hunter and animal eggs follow the same deferred-entity pattern as the earlier eggs,
     * each with its own base and spot color pair.
     */
    public static final RegistryObject<Item> MUSK_OX_SPAWN_EGG = ITEMS.register("musk_ox_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.MUSK_OX, 0x4A3830, 0xD0C0A0, new Item.Properties()));

    // --- FROSTBOUND SCATTER FLORA ---
    public static final RegistryObject<Item> FROST_TUSSOCK = ITEMS.register("frost_tussock",
            () -> new BlockItem(ModBlocks.FROST_TUSSOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> FROST_FLOWER = ITEMS.register("frost_flower",
            () -> new BlockItem(ModBlocks.FROST_FLOWER.get(), new Item.Properties()));
    public static final RegistryObject<Item> FROST_FERN = ITEMS.register("frost_fern",
            () -> new BlockItem(ModBlocks.FROST_FERN.get(), new Item.Properties()));
    public static final RegistryObject<Item> CRYSTAL_BLOOM = ITEMS.register("crystal_bloom",
            () -> new BlockItem(ModBlocks.CRYSTAL_BLOOM.get(), new Item.Properties()));
    public static final RegistryObject<Item> AURORA_BLOOM = ITEMS.register("aurora_bloom",
            () -> new BlockItem(ModBlocks.AURORA_BLOOM.get(), new Item.Properties()));
    public static final RegistryObject<Item> SNOW_THISTLE = ITEMS.register("snow_thistle",
            () -> new BlockItem(ModBlocks.SNOW_THISTLE.get(), new Item.Properties()));
    public static final RegistryObject<Item> FROZEN_SHRUB = ITEMS.register("frozen_shrub",
            () -> new BlockItem(ModBlocks.FROZEN_SHRUB.get(), new Item.Properties()));
    public static final RegistryObject<Item> FROSTCAP = ITEMS.register("frostcap",
            () -> new BlockItem(ModBlocks.FROSTCAP.get(), new Item.Properties()));
    /**
     * ItemNameBlockItem places FROST_BERRY_BUSH but shows the item's own name rather than the bush
     * block's, and its food properties make it edible as well as placeable. The effect lambda
     * builds a fresh MobEffectInstance of f_19605_ each time, lasting 60 ticks (3 seconds at 20
     * ticks per second) at amplifier 0. It is applied with probability 0.4f, so on average two
     * eatings in five.
     */
    public static final RegistryObject<Item> FROST_BERRY = ITEMS.register("frost_berry",
            () -> new ItemNameBlockItem(ModBlocks.FROST_BERRY_BUSH.get(), new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(3).m_38758_(0.4f).m_38766_()
                            .effect(() -> new MobEffectInstance(
                                    MobEffects.f_19605_, 60, 0), 0.4f)
                            .m_38767_())));

    // --- ABYSSAL DEPTHS ---
    public static final RegistryObject<Item> ABYSSAL_SLATE = ITEMS.register("abyssal_slate",
            () -> new BlockItem(ModBlocks.ABYSSAL_SLATE.get(), new Item.Properties()));
    public static final RegistryObject<Item> LUMEN_VINE = ITEMS.register("lumen_vine",
            () -> new BlockItem(ModBlocks.LUMEN_VINE.get(), new Item.Properties()));
    public static final RegistryObject<Item> ABYSS_BULB = ITEMS.register("abyss_bulb",
            () -> new BlockItem(ModBlocks.ABYSS_BULB.get(), new Item.Properties()));
    /**
     * Registration follows field order in this class, so ABYSS_JELLY_SPAWN_EGG is the last item
     * this register creates.
     */
    public static final RegistryObject<Item> ABYSS_JELLY_SPAWN_EGG = ITEMS.register("abyss_jelly_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ABYSS_JELLY, 0x1B2A6B, 0x5FF0E0, new Item.Properties()));
}
