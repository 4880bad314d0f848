// Stand-in for Minecraft 1.20.1 (not the real game): the key of one synced entity value
package net.minecraft.network.syncher;

/** Each key is its own object; entities keep their values by it. */
public class EntityDataAccessor<T> {
}
