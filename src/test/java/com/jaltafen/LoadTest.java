package com.jaltafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** J1: the loader constructs the mod, and registration fills every register under jaltafen:. */
class LoadTest {

    @Test
    void loadingRegistersEverything() {
        assertThrows(RuntimeException.class, ModBlocks.PERMAFROST::get);

        Launcher launcher = Launcher.start();

        assertEquals(1, launcher.mods.size());
        assertTrue(launcher.mods.get(0) instanceof JaltaFen);
        Map<String, Integer> counts = new HashMap<>();
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            counts.put(registry.getRegistryName().getPath(), registry.size());
            for (ResourceLocation id : registry.getEntries().keySet()) {
                assertEquals("jaltafen", id.getNamespace(), id.toString());
            }
        }
        assertEquals(Map.of("block", 30, "item", 59, "entity_type", 14, "sound_event", 34,
                "creative_mode_tab", 1, "worldgen/feature", 5, "worldgen/structure_type", 3,
                "worldgen/structure_piece", 3), counts);
        assertSame(ForgeRegistry.named(new ResourceLocation("minecraft", "block"))
                .getValue(new ResourceLocation("jaltafen", "permafrost")), ModBlocks.PERMAFROST.get());
        assertSame(ModBlocks.PERMAFROST.get(), ((net.minecraft.world.item.BlockItem) ModItems.PERMAFROST.get()).getBlock());
    }
}
