/*
 * Registers one creative tab under the "jaltafen" namespace and fills it with the mod's items. The
 * builder supplier runs only when TABS fires. The display lambda runs later, whenever the tab's
 * contents are built, so every ModItems get() inside it happens after the items are registered.
 * Items appear in the tab in the order they are passed to the output, which is why the calls are
 * grouped by theme.
 */
package com.jaltafen.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds just the register and the single tab built from it; if TABS is never hooked into
 * registration, MAIN.get() fails.
 */
public class ModCreativeTabs {

    /**
     * Uses the same namespace string as the block, item and entity registers, so the tab ends up
     * with the id jaltafen:main.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "jaltafen");

    /**
     * The ItemStack lambda defers the SCULK_SPEAR lookup until it is called, not when the builder
     * runs, so the item need not exist yet when the tab is built.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.jaltafen"))
                    .m_257737_(() -> new ItemStack(ModItems.SCULK_SPEAR.get()))
                    .m_257501_((params, out) -> {
                        // Sculk tools
                        out.m_246326_(ModItems.SCULK_CORE.get());
                        // SCULK_SPEAR is both listed here and used for the ItemStack above, so
                        // removing that item breaks two places in this builder.
                        out.m_246326_(ModItems.SCULK_SPEAR.get());
                        // Mini Warden
                        out.m_246326_(ModItems.MINI_WARDEN_SPAWN_EGG.get());
                        // Frostwind
                        out.m_246326_(ModItems.FROST_WRAITH_SPAWN_EGG.get());
                        // Each get() throws if the matching ModItems entry is not registered, so
                        // every spawn egg listed must exist under that exact field name.
                        out.m_246326_(ModItems.GLACIER_BRUTE_SPAWN_EGG.get());
                        out.m_246326_(ModItems.FROST_STAG_SPAWN_EGG.get());
                        out.m_246326_(ModItems.CRYSTAL_CRAWLER_SPAWN_EGG.get());
                        out.m_246326_(ModItems.GLACIER_WORM_SPAWN_EGG.get());
                        out.m_246326_(ModItems.FROST_PENGUIN_SPAWN_EGG.get());
                        // Frost terrain
                        out.m_246326_(ModItems.GLACIAL_BRICKS.get());
                        // Block items follow, ordered by theme rather than by ModBlocks
                        // declaration order, which is why GLACIAL_BRICKS comes first here.
                        out.m_246326_(ModItems.FROST_GRASS_BLOCK.get());
                        out.m_246326_(ModItems.PERMAFROST.get());
                        out.m_246326_(ModItems.GLACIAL_STONE.get());
                        out.m_246326_(ModItems.FROSTROCK.get());
                        out.m_246326_(ModItems.AURORA_MOSS.get());
                        out.m_246326_(ModItems.AURORA_SOIL.get());
                        out.m_246326_(ModItems.AURORA_STEM.get());
                        out.m_246326_(ModItems.AURORA_CAP.get());
                        out.m_246326_(ModItems.AURORA_SPROUT.get());
                        out.m_246326_(ModItems.AURORA_LAMP.get());
                        // The non-block Aurora items and the sporeling egg sit inside this block
                        // group so they display next to the Aurora blocks.
                        out.m_246326_(ModItems.AURORA_SPORE.get());
                        out.m_246326_(ModItems.AURORA_WAND.get());
                        out.m_246326_(ModItems.AURORA_SPORELING_SPAWN_EGG.get());
                        out.m_246326_(ModItems.GLACIAL_CRYSTAL.get());
                        // Frostwood
                        out.m_246326_(ModItems.FROSTWOOD_LOG.get());
                        out.m_246326_(ModItems.FROSTWOOD_PLANKS.get());
                        out.m_246326_(ModItems.FROSTWOOD_LEAVES.get());
                        // Frostite
                        out.m_246326_(ModItems.FROSTITE_ORE.get());
                        // The Frostite run goes from the ore and its storage block to the raw
                        // item, the tools, and then the four armor pieces from head to feet.
                        out.m_246326_(ModItems.FROSTITE_BLOCK.get());
                        out.m_246326_(ModItems.FROSTITE.get());
                        out.m_246326_(ModItems.FROSTITE_SWORD.get());
                        out.m_246326_(ModItems.FROSTITE_PICKAXE.get());
                        out.m_246326_(ModItems.FROSTITE_AXE.get());
                        out.m_246326_(ModItems.FROSTITE_SHOVEL.get());
                        out.m_246326_(ModItems.FROSTITE_HOE.get());
                        out.m_246326_(ModItems.FROSTITE_HELMET.get());
                        out.m_246326_(ModItems.FROSTITE_CHESTPLATE.get());
                        out.m_246326_(ModItems.FROSTITE_LEGGINGS.get());
                        out.m_246326_(ModItems.FROSTITE_BOOTS.get());
                        // Ocean Hollow
                        out.m_246326_(ModItems.ICE_GIANT_SPAWN_EGG.get());
                        out.m_246326_(ModItems.FROST_ARCHER_SPAWN_EGG.get());
                        out.m_246326_(ModItems.FROST_AXEMAN_SPAWN_EGG.get());
                        out.m_246326_(ModItems.BLIZZARD_WOLF_SPAWN_EGG.get());
                        out.m_246326_(ModItems.MUSK_OX_SPAWN_EGG.get());
                        out.m_246326_(ModItems.ABYSS_JELLY_SPAWN_EGG.get());
                        // Ocean Hollow mixes spawn eggs, blocks and drops in one run, so a new
                        // Ocean Hollow entry belongs here to stay beside them.
                        out.m_246326_(ModItems.ABYSSAL_SLATE.get());
                        out.m_246326_(ModItems.LUMEN_VINE.get());
                        out.m_246326_(ModItems.ABYSS_BULB.get());
                        out.m_246326_(ModItems.ICE_GIANT_HEART.get());
                        out.m_246326_(ModItems.GIANT_BLADE.get());
                        // Flora
                        out.m_246326_(ModItems.FROST_TUSSOCK.get());
                        out.m_246326_(ModItems.FROST_FLOWER.get());
                        out.m_246326_(ModItems.FROST_FERN.get());
                        out.m_246326_(ModItems.CRYSTAL_BLOOM.get());
                        out.m_246326_(ModItems.AURORA_BLOOM.get());
                        out.m_246326_(ModItems.SNOW_THISTLE.get());
                        out.m_246326_(ModItems.FROZEN_SHRUB.get());
                        out.m_246326_(ModItems.FROSTCAP.get());
                        // FROST_BERRY closes the list, so anything added after it appears last in
                        // the tab.
                        out.m_246326_(ModItems.FROST_BERRY.get());
                    })
                    .m_257652_());
}
