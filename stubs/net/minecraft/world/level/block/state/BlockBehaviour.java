// Stand-in for Minecraft 1.20.1 (not the real game): the behaviour and properties shared by blocks
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** canSurvive: may the state stay at pos. */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    /** entityInside: an entity overlaps the block. */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    /** getShape: outline shape; a full cube unless a block says otherwise. */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    /** Collision shape: the outline, or nothing for blocks without collision. */
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.empty();
    }

    /** The fluid a state holds: none unless the block is a liquid. */
    public FluidState getFluidState(BlockState state) {
        return FluidState.EMPTY;
    }

    /** updateShape: a neighbour changed; returns the state to keep (air to break). */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public enum OffsetType {
        NONE,
        XYZ
    }

    /**
     * Keeps only these ten settings. The real Properties also carries map colour, friction, loot
     * table and more, so a block built or copied here has no such values.
     */
    public static class Properties {
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        OffsetType offsetType = OffsetType.NONE;
        boolean requiresCorrectToolForDrops;
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean replaceable;
        boolean isAir;

        public static Properties of() {
            return new Properties();
        }

        /** copy: a new Properties with everything another block was given. */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.properties;
            Properties p = new Properties();
            p.destroyTime = from.destroyTime;
            p.explosionResistance = from.explosionResistance;
            p.soundType = from.soundType;
            p.lightEmission = from.lightEmission;
            p.offsetType = from.offsetType;
            p.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            p.hasCollision = from.hasCollision;
            p.canOcclude = from.canOcclude;
            p.replaceable = from.replaceable;
            p.isAir = from.isAir;
            return p;
        }

        /** strength(hardness, resistance) */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        /** strength(both) */
        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        /** sound */
        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        /** offsetType */
        public Properties m_222979_(OffsetType offsetType) {
            this.offsetType = offsetType;
            return this;
        }

        /** requiresCorrectToolForDrops */
        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties noCollission() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        public Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public Properties air() {
            this.isAir = true;
            return this;
        }
    }
}
