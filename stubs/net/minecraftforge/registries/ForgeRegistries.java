// Stand-in for Forge 47 (not the real Forge): the game registries the mod registers into
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = vanilla("block");
    public static final IForgeRegistry<Item> ITEMS = vanilla("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = vanilla("entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = vanilla("sound_event");
    public static final IForgeRegistry<Feature<?>> FEATURES = vanilla("worldgen/feature");

    /**
     * Gives an empty registry, unlike Forge's, which already hold the game's vanilla entries.
     */
    private static <V> IForgeRegistry<V> vanilla(String path) {
        return ForgeRegistry.named(new ResourceLocation("minecraft", path));
    }
}
