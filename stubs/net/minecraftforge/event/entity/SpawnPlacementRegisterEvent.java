// Stand-in for Forge 47 (not the real Forge): lets mods set the natural spawn rule of entity types
package net.minecraftforge.event.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus; each rule is written into SpawnPlacements at once. */
public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation {
        /** The new predicate replaces the rule. */
        REPLACE,
        /** Spawning is allowed if the earlier or the new predicate allows it. */
        OR,
        /** Spawning is allowed only if both the earlier and the new predicate allow it. */
        AND
    }

    /** Predicates registered through this event, so OR/AND can combine with them. */
    private final Map<EntityType<?>, SpawnPlacements.SpawnPredicate<?>> registered = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.SpawnPredicate<T> earlier = (SpawnPlacements.SpawnPredicate<T>) registered.get(type);
        SpawnPlacements.SpawnPredicate<T> rule = predicate;
        // Without an earlier rule from this event, OR and AND replace here; Forge combines with
        // the vanilla rule.
        if (earlier != null && operation == Operation.OR) {
            rule = (t, level, reason, pos, random) -> earlier.test(t, level, reason, pos, random)
                    || predicate.test(t, level, reason, pos, random);
        } else if (earlier != null && operation == Operation.AND) {
            rule = (t, level, reason, pos, random) -> earlier.test(t, level, reason, pos, random)
                    && predicate.test(t, level, reason, pos, random);
        }
        registered.put(type, rule);
        SpawnPlacements.register(type, placement, heightmap, rule);
    }
}
