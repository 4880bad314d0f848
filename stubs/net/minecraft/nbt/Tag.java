// Stand-in for Minecraft 1.20.1 (not the real game): a value in named binary tag data
package net.minecraft.nbt;

public interface Tag {
}
