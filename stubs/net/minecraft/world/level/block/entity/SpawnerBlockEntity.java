// Stand-in for Minecraft 1.20.1 (not the real game): spawner data (what it spawns)
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnerBlockEntity extends BlockEntity {
    /** The last data loaded (holds SpawnData: the entity to spawn). */
    @Nullable
    private CompoundTag spawnerData;

    public SpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Keeps the tag as given; Minecraft parses it into the spawner.
        this.spawnerData = tag;
    }

    @Nullable
    public CompoundTag getSpawnerData() {
        return spawnerData;
    }
}
