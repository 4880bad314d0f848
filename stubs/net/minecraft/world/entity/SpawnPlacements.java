// Stand-in for Minecraft 1.20.1 (not the real game): spawn placement rules per entity type
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPredicate<?>> PREDICATES = new HashMap<>();

    /** Host hook: stores (or replaces) the rule of a type, as SpawnPlacementRegisterEvent asks. */
    public static <T extends Entity> void register(EntityType<T> type, Type placement, Heightmap.Types heightmap,
                                                   SpawnPredicate<T> predicate) {
        // Placement and heightmap are ignored; a repeat replaces the rule, where the game's
        // register throws.
        PREDICATES.put(type, predicate);
    }

    public static boolean hasRule(EntityType<?> type) {
        return PREDICATES.containsKey(type);
    }

    /** A type without a registered rule may spawn. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level,
                                                             MobSpawnType reason, BlockPos pos, RandomSource random) {
        SpawnPredicate<T> predicate = (SpawnPredicate<T>) PREDICATES.get(type);
        return predicate == null || predicate.test(type, level, reason, pos, random);
    }

    public enum Type {
        ON_GROUND,
        NO_RESTRICTIONS
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }
}
