/*
 * Checks that a deferred block cannot be resolved before loading. It then starts the game and
 * checks the constructed mod list, the size and namespace of every registry, that the block and
 * its block item share one instance, and that the registered sound ids match the keys found in
 * sounds.json.
 */
package com.jaltafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;
import standin.Launcher;

/** J1: the loader constructs the mod, and registration fills every register under jaltafen:. */
class LoadTest {

    @Test
    void loadingRegistersEverything() throws IOException {
        // This runs before Launcher.start: while registration has not run, resolving the entry
        // must throw a RuntimeException.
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
        // Map equality also fails if ForgeRegistry.all yields any registry beyond these eight
        // paths, or if any count differs.
        assertEquals(Map.of("block", 30, "item", 59, "entity_type", 14, "sound_event", 34,
                "creative_mode_tab", 1, "worldgen/feature", 5, "worldgen/structure_type", 3,
                "worldgen/structure_piece", 3), counts);
        // The block found by id in the block registry must be the very instance the deferred
        // holder returns, and the block item must point at that same instance.
        assertSame(ForgeRegistry.named(new ResourceLocation("minecraft", "block"))
                .getValue(new ResourceLocation("jaltafen", "permafrost")), ModBlocks.PERMAFROST.get());
        assertSame(ModBlocks.PERMAFROST.get(), ((net.minecraft.world.item.BlockItem) ModItems.PERMAFROST.get()).getBlock());

        // Every sound id the mod registers is one its sounds definition file defines, and no other.
        Set<String> defined = new HashSet<>();
        try (InputStream in = LoadTest.class.getResourceAsStream("/assets/jaltafen/sounds.json")) {
            // The pattern captures every quoted string followed by a colon and an opening brace,
            // at any depth, so each such object key counts as a defined id.
            Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\{").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) defined.add(m.group(1));
        }
        Set<String> registered = new HashSet<>();
        ForgeRegistry.named(new ResourceLocation("minecraft", "sound_event")).getEntries().keySet()
                .forEach(id -> registered.add(id.getPath()));
        // Only paths are compared, because the loop above has already required every id's
        // namespace to be jaltafen.
        assertEquals(registered, defined);
    }
}
