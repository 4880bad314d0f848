// Stand-in for Minecraft 1.20.1 (not the real game): something that yields an int from a random source
package net.minecraft.util.valueproviders;

public abstract class IntProvider {
}
