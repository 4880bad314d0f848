/*
 * Gate that spawn rules call to thin out spawns lacking sky access, by a random roll and a cap on
 * same-class mobs nearby.
 */
package com.jaltafen.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

public final class CaveSpawnLimiter {
   private CaveSpawnLimiter() {
   }

   public static boolean allow(ServerLevelAccessor level, BlockPos pos, RandomSource random,
                               Class<? extends Mob> entityClass, int spawnOneIn, int maxNearby, int radius) {
      // Only spawns without sky access are throttled.
      if (level.m_45527_(pos)) {
         return true;
      }

      // Only a 0 from m_188503_(spawnOneIn) passes; a spawnOneIn of 1 or less skips the roll.
      if (spawnOneIn > 1 && random.m_188503_(spawnOneIn) != 0) {
         return false;
      }

      // The test is a strict <, so with maxNearby 2, finding two mobs refuses the spawn.
      return level.m_45976_(entityClass, new AABB(pos).m_82400_(radius)).size() < maxNearby;
   }
}
