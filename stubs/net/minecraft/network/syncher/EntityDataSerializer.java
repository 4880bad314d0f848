// Stand-in for Minecraft 1.20.1 (not the real game): how one kind of synced value is sent
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
