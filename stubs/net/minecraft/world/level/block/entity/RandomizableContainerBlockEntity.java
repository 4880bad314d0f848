// Stand-in for Minecraft 1.20.1 (not the real game): container filled from a loot table when opened
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BlockEntity {
    @Nullable
    protected ResourceLocation lootTable;

    protected RandomizableContainerBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /** setLootTable: give the container at pos a loot table; the seed it draws from random is not kept (no loot rolling). */
    public static void m_222766_(BlockGetter level, RandomSource random, BlockPos pos, ResourceLocation lootTable) {
        BlockEntity entity = level.m_7702_(pos);
        if (entity instanceof RandomizableContainerBlockEntity container) {
            random.m_188503_(Integer.MAX_VALUE);
            container.lootTable = lootTable;
        }
    }

    @Nullable
    public ResourceLocation getLootTable() { return lootTable; }
}
