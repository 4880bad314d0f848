/*
 * Places one icicle at the feature origin. The origin must be empty, and the block above it
 * (hanging) or below it (growing) must offer a sturdy face toward it. The column then grows a
 * random length away from that anchor. Blocks go only into empty positions, so the spike ends
 * early against terrain, and the two blocks nearest the anchor may gain single-block side
 * shoulders.
 */
package com.jaltafen.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * A spike of packed/blue ice hanging from a sturdy ceiling (hanging) or growing upward from a
 * sturdy floor.
 */
public class IcicleFeature extends Feature<IcicleFeature.Config> {

    /**
     * Serialised as one boolean field named hanging.
     */
    public record Config(boolean hanging) implements FeatureConfiguration {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(inst -> inst
                .group(Codec.BOOL.fieldOf("hanging").forGetter(Config::hanging))
                .apply(inst, Config::new));
    }

    public IcicleFeature(Codec<Config> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<Config> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        boolean hanging = context.m_159778_().hanging();

        // Nothing is placed when the origin is occupied.
        if (!level.m_46859_(origin)) {
            return false;
        }
        BlockPos anchor = hanging ? origin.m_7494_() : origin.m_7495_();
        // The anchor must be sturdy on the face that touches the icicle: its bottom face when
        // hanging, its top face when growing.
        if (!level.m_8055_(anchor).m_60783_(level, anchor,
                hanging ? Direction.DOWN : Direction.UP)) {
            return false;
        }

        int dir = hanging ? -1 : 1;
        // The random draw with bound 7 yields 0..6, so the planned length is 3 to 9 blocks.
        int length = 3 + random.m_188503_(7);
        BlockState body = Blocks.f_50354_.m_49966_();
        BlockState tip = Blocks.f_50568_.m_49966_();

        for (int i = 0; i < length; i++) {
            BlockPos p = origin.m_7918_(0, dir * i, 0);
            // i=0 is the origin, already checked empty, so at least one block is always placed
            // before a break can occur.
            if (!level.m_46859_(p)) {
                break;
            }
            // At any position along the column, one block in three becomes blue ice and the rest
            // packed ice.
            this.m_5974_(level, p, random.m_188503_(3) == 0 ? tip : body);
            // the two blocks nearest the anchor get a random one-block shoulder
            if (i <= 1) {
                // Each of the four horizontal neighbours is filled independently, with chance 1/2
                // and only if empty.
                for (Direction side : Direction.Plane.HORIZONTAL) {
                    BlockPos q = p.m_121945_(side);
                    if (level.m_46859_(q) && random.m_188503_(2) == 0) {
                        this.m_5974_(level, q, body);
                    }
                }
            }
        }
        // Reports success even when the column was cut short.
        return true;
    }
}
