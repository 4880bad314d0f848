/*
 * A single placement covers the whole 16×16 chunk holding the origin, not an area around the
 * origin. Each column's top block comes from the ocean-floor worldgen heightmap, and the biome
 * test is made at that block. The walk down stops at the first block outside the paintable set.
 * The return value reports whether anything changed.
 */
package com.jaltafen.worldgen;

import com.jaltafen.registry.ModBlocks;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Repaints the top terrain blocks of every column in the feature's chunk that lies in the
 * configured biome: the surface block gets the top state (the filler when underwater) and the
 * blocks below it get the filler, down to the configured depth.
 */
public class SurfacePaintFeature extends Feature<SurfacePaintFeature.Config> {

    /**
     * The codec limits depth to 1..16; top and filler may be any block states.
     */
    public record Config(ResourceLocation biome, BlockState top, BlockState filler, int depth)
            implements FeatureConfiguration {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(inst -> inst
                .group(
                        ResourceLocation.f_135803_.fieldOf("biome").forGetter(Config::biome),
                        BlockState.f_61039_.fieldOf("top").forGetter(Config::top),
                        BlockState.f_61039_.fieldOf("filler").forGetter(Config::filler),
                        Codec.intRange(1, 16).fieldOf("depth").forGetter(Config::depth))
                .apply(inst, Config::new));
    }

    public SurfacePaintFeature(Codec<Config> codec) {
        super(codec);
    }

    /** Only repaint terrain blocks, so trees/structures/ice in the chunk are left alone. */
    private static boolean isPaintable(BlockState s) {
        // Tests membership in a fixed set of vanilla blocks plus the mod's frost grass and
        // permafrost; any other state ends painting in that column.
        return s.m_60713_(Blocks.f_50440_) || s.m_60713_(Blocks.f_50493_) || s.m_60713_(Blocks.f_50546_)
                || s.m_60713_(Blocks.f_50599_) || s.m_60713_(Blocks.f_152549_)
                || s.m_60713_(Blocks.f_49994_) || s.m_60713_(Blocks.f_49992_) || s.m_60713_(Blocks.f_220864_)
                || s.m_60713_(Blocks.f_50129_) || s.m_60713_(Blocks.f_50127_)
                || s.m_60713_(ModBlocks.FROST_GRASS_BLOCK.get()) || s.m_60713_(ModBlocks.PERMAFROST.get());
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<Config> context) {
        WorldGenLevel level = context.m_159774_();
        Config config = context.m_159778_();
        // Shifting right and then left by 4 clears the low bits and rounds down to the chunk's
        // first column; the arithmetic shift handles negatives, e.g. -5 → -1 → -16.
        int x0 = context.m_159777_().m_123341_() >> 4 << 4;
        int z0 = context.m_159777_().m_123343_() >> 4 << 4;

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        boolean changed = false;
        // Each placement repaints the full chunk, so a second placement in the same chunk repeats
        // the work.
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int x = x0 + dx;
                int z = z0 + dz;
                // The heightmap gives the y just above the column's top, so subtracting 1 selects
                // the top block; this heightmap skips water, so in water the top block is the
                // seabed.
                int top = level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z) - 1;
                pos.m_122178_(x, top, z);
                // The biome is sampled at the top block itself, so each column follows the biome
                // at its own surface height.
                if (!level.m_204166_(pos).m_203373_(config.biome())) {
                    continue; // other biomes stay untouched
                }
                // A column counts as underwater when the fluid state directly above its top block
                // is not empty.
                boolean underwater = !level.m_6425_(pos.m_7494_()).m_76178_();
                for (int i = 0; i < config.depth(); i++) {
                    pos.m_122178_(x, top - i, z);
                    BlockState cur = level.m_8055_(pos);
                    // Stopping, rather than skipping, keeps the paint contiguous from the top:
                    // with depth 4 and dirt, dirt, stone, two blocks are painted and everything
                    // below the stone is untouched.
                    if (!isPaintable(cur)) {
                        break;
                    }
                    // Only the first block can take the top state, and in a submerged column even
                    // that block gets filler.
                    BlockState state = (i == 0 && !underwater) ? config.top() : config.filler();
                    this.m_5974_(level, pos, state);
                    changed = true;
                }
            }
        }
        // False when no column matched the biome or no top block was paintable.
        return changed;
    }
}
