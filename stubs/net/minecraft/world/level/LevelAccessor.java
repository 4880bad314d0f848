// Stand-in for Minecraft 1.20.1 (not the real game): common access to a world (blocks, entities, difficulty, sounds)
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends LevelReader, LevelWriter {
    DifficultyInstance m_6436_(BlockPos pos);

    Difficulty m_46791_();

    RandomSource m_213780_();

    <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter);

    /** Entities of the class inside the box, spectators left out. */
    default <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
        return m_6443_(clazz, box, e -> !e.m_5833_());
    }
}
