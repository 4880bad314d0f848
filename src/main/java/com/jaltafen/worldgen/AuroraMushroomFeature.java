/*
 * Grows a mushroom on aurora moss or soil: after checking the ground and a clear column, it builds
 * a stem that may drift sideways as it rises, then a layered cap centred on where the stem ended.
 * canReplace guards every write, and one mutable position is shared by the stem loop and placeCap.
 */
package com.jaltafen.worldgen;

import com.jaltafen.registry.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class AuroraMushroomFeature extends Feature<NoneFeatureConfiguration> {
    public AuroraMushroomFeature(Codec<NoneFeatureConfiguration> codec) { super(codec); }

    /**
     * A state is open when m_60795_ or m_247087_ holds; the column check and all writes use this
     * test.
     */
    private static boolean canReplace(BlockState state) {
        return state.m_60795_() || state.m_247087_();
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        BlockPos origin = ctx.m_159777_();

        BlockState ground = level.m_8055_(origin.m_7495_());
        if (!ground.m_60713_(ModBlocks.AURORA_MOSS.get()) && !ground.m_60713_(ModBlocks.AURORA_SOIL.get())) {
            return false;
        }

        BlockState stem = ModBlocks.AURORA_STEM.get().m_49966_();
        BlockState cap = ModBlocks.AURORA_CAP.get().m_49966_();
        int height = 5 + random.m_188503_(6);
        int radius = 3 + random.m_188503_(2);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // Only the straight column up to height + 2, which reaches the cap's top layer, is checked
        // here; drifted stem blocks and the wider cap are each tested as they are written.
        for (int y = 0; y <= height + 2; y++) {
            pos.m_122178_(origin.m_123341_(), origin.m_123342_() + y, origin.m_123343_());
            if (!canReplace(level.m_8055_(pos))) return false;
        }

        int sx = origin.m_123341_();
        int sz = origin.m_123343_();
        for (int y = 0; y < height; y++) {
            // Drift happens only on even y above 2; sx and sz keep each shift for the rest of the
            // stem and for the cap centre.
            if (y > 2 && y % 2 == 0 && random.m_188503_(3) == 0) {
                Direction dir = Direction.Plane.HORIZONTAL.m_235690_(random);
                sx += dir.m_122429_();
                sz += dir.m_122431_();
            }
            pos.m_122178_(sx, origin.m_123342_() + y, sz);
            if (canReplace(level.m_8055_(pos))) m_5974_(level, pos, stem);
        }

        int capY = origin.m_123342_() + height;
        // With radius 3 the top layer fills d2 ≤ 4.5, the middle layer d2 ≤ 9.5, and the rim one
        // below is a ring 4 ≤ d2 ≤ 12.25 with some columns hanging one lower; the ring's inner
        // bound leaves the stem's top block at the centre alone.
        for (int dx = -radius - 1; dx <= radius + 1; dx++) {
            for (int dz = -radius - 1; dz <= radius + 1; dz++) {
                double d2 = dx * dx + dz * dz;
                if (d2 <= (radius - 1) * (radius - 1) + 0.5) placeCap(level, pos, sx + dx, capY + 1, sz + dz, cap);
                if (d2 <= radius * radius + 0.5) placeCap(level, pos, sx + dx, capY, sz + dz, cap);
                if (d2 <= (radius + 0.5) * (radius + 0.5) && d2 >= (radius - 1) * (radius - 1)) {
                    placeCap(level, pos, sx + dx, capY - 1, sz + dz, cap);
                    if (random.m_188503_(3) == 0) placeCap(level, pos, sx + dx, capY - 2, sz + dz, cap);
                }
            }
        }
        return true;
    }

    private void placeCap(WorldGenLevel level, BlockPos.MutableBlockPos pos, int x, int y, int z, BlockState cap) {
        pos.m_122178_(x, y, z);
        if (canReplace(level.m_8055_(pos))) m_5974_(level, pos, cap);
    }
}
