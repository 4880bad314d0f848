/*
 * Builds a sealed icy room around the origin, then furnishes it in a fixed order: hollowed shell,
 * four pillars, a blue-ice altar holding a spawner, three loot chests, and an entrance tunnel cut
 * through one wall. Later steps overwrite earlier blocks, so each relies on the shell and air
 * already being placed. Blocks are written without any replaceability check and the result is
 * always true.
 */
package com.jaltafen.worldgen;

import com.jaltafen.registry.ModBlocks;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class FrostDungeonFeature extends Feature<NoneFeatureConfiguration> {
    /* 生怪籠可選的怪物 */
    private static final String[] MOBS = {
            "jaltafen:crystal_crawler", "jaltafen:glacier_worm", "minecraft:stray"
    };
    private static final ResourceLocation LOOT = new ResourceLocation("jaltafen", "chests/frost_dungeon");

    public FrostDungeonFeature(Codec<NoneFeatureConfiguration> codec) { super(codec); }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        BlockPos o = ctx.m_159777_();

        BlockState bricks = ModBlocks.GLACIAL_BRICKS.get().m_49966_();
        BlockState crystal = ModBlocks.GLACIAL_CRYSTAL.get().m_49966_();
        BlockState packed = Blocks.f_50354_.m_49966_();
        BlockState blue = Blocks.f_50568_.m_49966_();
        BlockState air = Blocks.f_50016_.m_49966_();

        /* 外殼 15×15 高9（含頂與地板），內部鑿空 */
        for (int x = -7; x <= 7; x++) {
            for (int z = -7; z <= 7; z++) {
                for (int y = -1; y <= 7; y++) {
                    BlockPos p = o.m_7918_(x, y, z);
                    // The interior is 13×13 and spans y 0 to 6; the floor is a checkerboard where
                    // x + z even gives bricks and odd cells take packed or blue ice, and & 1 keeps
                    // this correct for negative sums.
                    boolean shell = Math.abs(x) == 7 || Math.abs(z) == 7 || y == -1 || y == 7;
                    if (!shell) m_5974_(level, p, air);
                    else if (y == -1) m_5974_(level, p, ((x + z) & 1) == 0 ? bricks : (random.m_188503_(4) == 0 ? blue : packed));
                    else m_5974_(level, p, random.m_188503_(7) == 0 ? blue : bricks);
                }
            }
        }
        /* 四根水晶柱 頭尾用冰磚 */
        for (int sx = -3; sx <= 3; sx += 6) {
            // sx and sz each step from -3 to 3, so the loops visit the four points (±3, ±3), each
            // column running from the floor to the roof's underside.
            for (int sz = -3; sz <= 3; sz += 6) {
                for (int y = 0; y <= 6; y++) {
                    m_5974_(level, o.m_7918_(sx, y, sz), y == 0 || y == 6 ? bricks : crystal);
                }
            }
        }
        /* 藍冰祭壇，上方放生怪籠 */
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) m_5974_(level, o.m_7918_(x, 0, z), blue);
        }
        BlockPos spawnerPos = o.m_7918_(0, 1, 0);
        m_5974_(level, spawnerPos, Blocks.f_50085_.m_49966_());
        BlockEntity be = level.m_7702_(spawnerPos);
        if (be instanceof SpawnerBlockEntity) {
            // The mob id is nested as SpawnData, then entity, then id, and the whole tag is handed
            // to the spawner's block entity; the instanceof check skips this if no spawner entity
            // is there.
            CompoundTag entity = new CompoundTag();
            // The mob is chosen by a random index over MOBS.length, so entries can be added
            // without other changes.
            entity.m_128359_("id", MOBS[random.m_188503_(MOBS.length)]);
            CompoundTag spawnData = new CompoundTag();
            spawnData.m_128365_("entity", entity);
            CompoundTag tag = new CompoundTag();
            tag.m_128365_("SpawnData", spawnData);
            be.m_142466_(tag);
            be.m_6596_();
        }
        /* 四面寶箱 隨機漏一面 */
        BlockPos[] chestPos = {o.m_7918_(-6, 0, 0), o.m_7918_(6, 0, 0), o.m_7918_(0, 0, -6), o.m_7918_(0, 0, 6)};
        // Each chest sits one block inside a wall and facing[i] points back toward the centre,
        // e.g. the chest at x = -6 faces EAST; skipping one index leaves exactly three chests.
        Direction[] facing = {Direction.EAST, Direction.WEST, Direction.SOUTH, Direction.NORTH};
        int skip = random.m_188503_(4);
        for (int i = 0; i < 4; i++) {
            if (i == skip) continue;
            m_5974_(level, chestPos[i], Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, facing[i]));
            RandomizableContainerBlockEntity.m_222766_(level, random, chestPos[i], LOOT);
        }
        /* 入口通道 */
        Direction side = Direction.Plane.HORIZONTAL.m_235690_(random);
        Direction across = side.m_122427_();
        // k starts at 7, the wall's offset, so the tunnel opens the shell but never touches a
        // chest at distance 6 on that side.
        for (int k = 7; k <= 12; k++) {
            for (int w = -1; w <= 1; w++) {
                for (int y = 0; y <= 2; y++) {
                    BlockPos p = o.m_5484_(side, k).m_5484_(across, w).m_6630_(y);
                    m_5974_(level, p, air);
                }
            }
        }
        return true;
    }
}
