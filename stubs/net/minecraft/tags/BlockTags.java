// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla block tags the mod uses
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    private static final ResourceKey<Registry<Block>> BLOCK_REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("block"));

    public static final TagKey<Block> f_184228_ = create("animals_spawnable_on");
    public static final TagKey<Block> f_13076_ = create("fire");
    public static final TagKey<Block> f_144284_ = create("needs_diamond_tool");

    private static TagKey<Block> create(String name) {
        return TagKey.create(BLOCK_REGISTRY, new ResourceLocation("minecraft", name));
    }
}
