/*
 * Thin portal block, oriented along X or Z, that moves entities between the frozen realm and the
 * level keyed by Level.f_46428_. The axis picks one of two 4-pixel slabs as the outline. A
 * neighbour update inside the portal's plane removes it unless that neighbour is the frame block
 * or portal on the same axis. Entity contact on the server queues a dimension change through
 * FrostTeleporter, and random display ticks give off drifting particles.
 */
package com.jaltafen.block;

import com.jaltafen.dimension.FrostTeleporter;
import com.jaltafen.dimension.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FrostPortalBlock extends Block {
    /**
     * The constructor defaults this to X, and the outline treats every value other than Z as X.
     */
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61364_;

    /**
     * The X-axis slab spans the full block on x and sits between 6 and 10 on z, 4 pixels thick and
     * centred.
     */
    protected static final VoxelShape X_AXIS_SHAPE = Block.m_49796_(0, 0, 6, 16, 16, 10);
    protected static final VoxelShape Z_AXIS_SHAPE = Block.m_49796_(6, 0, 0, 10, 16, 16);

    public FrostPortalBlock(BlockBehaviour.Properties props) {
        super(props);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AXIS, Direction.Axis.X));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return state.m_61143_(AXIS) == Direction.Axis.Z ? Z_AXIS_SHAPE : X_AXIS_SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registering AXIS here is what lets the states of this block carry the value that the
        // other methods read.
        builder.m_61104_(AXIS);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor,
                                  LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        Direction.Axis axis = state.m_61143_(AXIS);
        Direction.Axis perpendicular = axis == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X;

        // Neighbours inside the portal plane must be frame blocks or more portal of the same axis;
        // otherwise the portal breaks.
        boolean alongWidth = dir.m_122434_() != perpendicular;
        boolean connects = neighbor.m_60713_(Blocks.f_50568_)
                || (neighbor.m_60713_(this) && neighbor.m_61143_(AXIS) == axis);
        if (alongWidth && !connects) {
            // A failing in-plane neighbour replaces this portal with the default state of
            // Blocks.f_50016_. Nearby portal blocks in the plane then meet the same test against
            // that new neighbour.
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, dir, neighbor, level, pos, neighborPos);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only a ServerLevel continues; the pattern binding supplies the server handle used below.
        if (level.f_46443_ || !(level instanceof ServerLevel server)) return;
        if (entity.m_20159_() || entity.m_20160_() || !entity.m_6072_()) return;
        // If m_20092_ reports true, the entity only gets m_20091_ and nothing is moved. Otherwise
        // m_20091_ is still called before the transfer is queued.
        if (entity.m_20092_()) {
            entity.m_20091_();
            return;
        }
        entity.m_20091_();

        // The destination toggles: from the frozen realm to Level.f_46428_, and from every other
        // level, whichever it is, to the frozen realm.
        ResourceKey<Level> target = level.m_46472_() == ModDimensions.FROZEN_REALM
                ? Level.f_46428_ : ModDimensions.FROZEN_REALM;
        ServerLevel destination = server.m_7654_().m_129880_(target);
        // If the server has no level for the key, the contact does nothing.
        if (destination == null) return;

        // The change runs later as a server task, not inside this contact callback, which is why
        // the removal check is repeated when it runs.
        server.m_7654_().execute(() -> {
            // Skip entities that were removed before this task ran.
            if (entity.m_213877_()) return;
            // changeDimension can return null; only a non-null result gets m_20091_ called on it.
            Entity moved = entity.changeDimension(destination, FrostTeleporter.INSTANCE);
            if (moved != null) {
                moved.m_20091_();
            }
        });
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource rand) {
        // A particle is emitted only when the draw bounded by 4 is zero, and never more than one
        // per call.
        if (rand.m_188503_(4) == 0) {
            double x = pos.m_123341_() + rand.m_188500_();
            double y = pos.m_123342_() + rand.m_188500_();
            double z = pos.m_123343_() + rand.m_188500_();
            // The vertical speed is fixed at -0.05, so particles sink. Horizontal speeds are draws
            // centred by subtracting 0.5 and then scaled by 0.2.
            level.m_7106_(ParticleTypes.f_175821_, x, y, z,
                    (rand.m_188500_() - 0.5) * 0.2, -0.05, (rand.m_188500_() - 0.5) * 0.2);
        }
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        // Returns the ItemStack.f_41583_ constant rather than a stack of this block.
        return ItemStack.f_41583_;
    }
}
