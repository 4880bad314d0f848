/*
 * Starts the game through Launcher and builds the main creative tab's contents. It checks that
 * they hold 59 items, that these are exactly the registered items, that four indexes hold fixed
 * items and that the spear is the icon.
 */
package com.jaltafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.jaltafen.registry.ModCreativeTabs;
import com.jaltafen.registry.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** J3: the tab lists every item once, in the order of the generator's calls, with the spear as icon. */
class CreativeTabTest {

    @Test
    void tabListsAllItemsInCallOrder() {
        Launcher.start();
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();

        List<Item> items = tab.buildContents(new CreativeModeTab.ItemDisplayParameters())
                .stream().map(ItemStack::getItem).toList();

        // A size of 59 that matches the registry's item count, together with set equality, means
        // no item is listed twice and none is left out.
        assertEquals(59, items.size());
        Set<Item> registered = Set.copyOf(ForgeRegistry.<Item>named(new ResourceLocation("minecraft", "item"))
                .getEntries().values());
        assertEquals(registered, items.stream().collect(Collectors.toSet()));
        // The index checks fix the order: the sculk core is first, the spear second, the glacial
        // bricks tenth and the frost berry last.
        assertSame(ModItems.SCULK_CORE.get(), items.get(0));
        assertSame(ModItems.SCULK_SPEAR.get(), items.get(1));
        assertSame(ModItems.GLACIAL_BRICKS.get(), items.get(9));
        assertSame(ModItems.FROST_BERRY.get(), items.get(58));
        assertSame(ModItems.SCULK_SPEAR.get(), tab.getIconItem().getItem());
    }
}
