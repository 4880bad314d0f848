// Stand-in for Minecraft 1.20.1 (not the real game): configuration of a feature
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
