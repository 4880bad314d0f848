/*
 * Builds one tapering, leaning spire of glacial crystal mixed with blue ice, layer by layer from
 * the base upward. Each layer is a disc whose radius shrinks linearly to zero at the top and whose
 * centre shifts by a fixed lean times the layer index; the result reports whether any block was
 * written.
 */
package com.jaltafen.worldgen;

import com.jaltafen.registry.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class CrystalSpireFeature extends Feature<NoneFeatureConfiguration> {
    public CrystalSpireFeature(Codec<NoneFeatureConfiguration> codec) { super(codec); }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        BlockPos origin = ctx.m_159777_();

        BlockState crystal = ModBlocks.GLACIAL_CRYSTAL.get().m_49966_();
        BlockState blueIce = Blocks.f_50568_.m_49966_();
        int height = 10 + random.m_188503_(15);
        double baseRadius = 2.2 + random.m_188500_() * 1.3;
        /* 傾斜係數 */
        double leanX = (random.m_188500_() - 0.5) * 0.35;
        double leanZ = (random.m_188500_() - 0.5) * 0.35;
        BlockPos base = origin.m_6625_(2);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        boolean placed = false;

        for (int y = 0; y <= height; y++) {
            // E.g. baseRadius 3.0, height 12: at y = 6 radius is 1.5, reach 2, limit 2.55, so a
            // 3×3 square is kept; at y = height radius 0 leaves only the centre block.
            double t = (double) y / height;
            double radius = Math.max(0.0, baseRadius * (1.0 - t));
            // A lean of 0.15 gives offset 1 at y = 4 (0.6 rounded) and 2 at y = 10 (1.5 rounded).
            int cx = (int) Math.round(leanX * y);
            int cz = (int) Math.round(leanZ * y);
            int reach = (int) Math.ceil(radius);
            double limit = radius * radius + 0.3;
            for (int dx = -reach; dx <= reach; dx++) {
                for (int dz = -reach; dz <= reach; dz++) {
                    if (dx * dx + dz * dz > limit) continue;
                    pos.m_122178_(base.m_123341_() + cx + dx, base.m_123342_() + y, base.m_123343_() + cz + dz);
                    BlockState existing = level.m_8055_(pos);
                    // The two lowest layers overwrite anything except Blocks.f_50752_, sinking the
                    // spire into the ground; higher layers replace only states passing m_60795_ or
                    // m_247087_.
                    boolean inGround = y < 2;
                    if (inGround ? existing.m_60713_(Blocks.f_50752_) : !existing.m_60795_() && !existing.m_247087_()) {
                        continue;
                    }
                    /* 尖端一層全用水晶，其餘隨機摻藍冰 */
                    BlockState state = y < height && random.m_188503_(5) == 0 ? blueIce : crystal;
                    m_5974_(level, pos, state);
                    placed = true;
                }
            }
        }
        // False only when every candidate position was skipped.
        return placed;
    }
}
