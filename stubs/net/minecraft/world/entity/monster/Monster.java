// Stand-in for Minecraft 1.20.1 (not the real game): a hostile pathfinding mob with monster spawn rules
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_33035_() {
        return Mob.m_21552_().add(Attributes.f_22281_);
    }

    /** Dark enough: the raw brightness at the position is at most a roll of 0..7. */
    public static boolean isDarkEnoughToSpawn(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        // The game also turns away spots whose sky light exceeds a roll of 0..31, and takes the
        // light test and block-light limit from the dimension instead of this fixed roll.
        return level.m_45524_(pos, 0) <= random.m_188503_(8);
    }

    public static boolean m_219019_(EntityType<? extends Monster> type, ServerLevelAccessor level,
                                    MobSpawnType reason, BlockPos pos, RandomSource random) {
        return level.m_46791_() != Difficulty.PEACEFUL && isDarkEnoughToSpawn(level, pos, random)
                && Mob.checkMobSpawnRules(type, level, reason, pos, random);
    }

    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevelAccessor level,
                                    MobSpawnType reason, BlockPos pos, RandomSource random) {
        return level.m_46791_() != Difficulty.PEACEFUL && Mob.checkMobSpawnRules(type, level, reason, pos, random);
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.HOSTILE;
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }
}
