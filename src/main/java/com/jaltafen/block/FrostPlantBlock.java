/*
 * Configurable bush-type plant: each instance takes a soil predicate plus a width and height,
 * builds a centred outline box from them, and hands its ground test to the predicate. The static
 * predicates are ready-made soil sets for different terrains. They overlap, with permafrost in
 * every set except AURORA_GROUND.
 */
package com.jaltafen.block;

import com.jaltafen.registry.ModBlocks;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FrostPlantBlock extends BushBlock {

    /**
     * COLD_GROUND is exactly the union of GRASSLAND and TUNDRA: frost grass, permafrost and
     * Blocks.f_50127_.
     */
    public static final Predicate<BlockState> COLD_GROUND =
            s -> s.m_60713_(ModBlocks.FROST_GRASS_BLOCK.get()) || s.m_60713_(ModBlocks.PERMAFROST.get()) || s.m_60713_(Blocks.f_50127_);
    public static final Predicate<BlockState> GRASSLAND =
            s -> s.m_60713_(ModBlocks.FROST_GRASS_BLOCK.get()) || s.m_60713_(ModBlocks.PERMAFROST.get());
    public static final Predicate<BlockState> TUNDRA =
            s -> s.m_60713_(Blocks.f_50127_) || s.m_60713_(ModBlocks.PERMAFROST.get());
    public static final Predicate<BlockState> CRYSTAL_GROUND =
            s -> s.m_60713_(ModBlocks.GLACIAL_STONE.get()) || s.m_60713_(ModBlocks.PERMAFROST.get());
    /**
     * These are the same two blocks AuroraSproutBlock checks, so a plant built with this predicate
     * accepts the same ground.
     */
    public static final Predicate<BlockState> AURORA_GROUND =
            s -> s.m_60713_(ModBlocks.AURORA_MOSS.get()) || s.m_60713_(ModBlocks.AURORA_SOIL.get());
    /**
     * CAVE_GROUND also accepts Blocks.f_50568_, the block FrostPortalBlock treats as its frame.
     */
    public static final Predicate<BlockState> CAVE_GROUND =
            s -> s.m_60713_(ModBlocks.FROSTROCK.get()) || s.m_60713_(ModBlocks.PERMAFROST.get()) || s.m_60713_(Blocks.f_50354_) || s.m_60713_(Blocks.f_50568_);
    public static final Predicate<BlockState> ABYSS_GROUND =
            s -> s.m_60713_(ModBlocks.ABYSSAL_SLATE.get()) || s.m_60713_(ModBlocks.FROSTROCK.get()) || s.m_60713_(ModBlocks.PERMAFROST.get());

    /**
     * Both fields are fixed at construction, so every block created with the same arguments shares
     * one ground rule and one outline.
     */
    private final Predicate<BlockState> soil;
    private final VoxelShape shape;

    public FrostPlantBlock(BlockBehaviour.Properties props,
                           Predicate<BlockState> soil, double width, double height) {
        super(props);
        this.soil = soil;
        // Width is centred on 8 sixteenths: a width of 10 and a height of 12 give a box from 3 to
        // 13 on x and z and from 0 to 12 tall. A width above 16 would reach past the block's
        // sides.
        this.shape = Block.m_49796_(8 - width / 2, 0, 8 - width / 2, 8 + width / 2, height, 8 + width / 2);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        Vec3 offset = state.m_60824_(level, pos);
        // The offset handling matches AuroraSproutBlock, applied to the per-instance shape.
        return shape.m_83216_(offset.f_82479_, offset.f_82480_, offset.f_82481_);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // The result depends only on the state; level and position are not consulted.
        return soil.test(state);
    }
}
