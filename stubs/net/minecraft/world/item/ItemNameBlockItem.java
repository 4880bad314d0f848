// Stand-in for Minecraft 1.20.1 (not the real game): block item named after itself, not the block
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}
