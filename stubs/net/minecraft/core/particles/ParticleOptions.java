// Stand-in for Minecraft 1.20.1 (not the real game): what a particle effect is, with its options
package net.minecraft.core.particles;

/**
 * Declares nothing here; Minecraft's declares getType and its network and string writing.
 */
public interface ParticleOptions {
}
