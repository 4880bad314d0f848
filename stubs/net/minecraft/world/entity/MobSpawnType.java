// Stand-in for Minecraft 1.20.1 (not the real game): reason a mob is spawned
package net.minecraft.world.entity;

/**
 * Lacks several of the game's reasons, SPAWNER among them.
 */
public enum MobSpawnType {
    NATURAL,
    CHUNK_GENERATION,
    STRUCTURE,
    MOB_SUMMONED,
    SPAWN_EGG
}
