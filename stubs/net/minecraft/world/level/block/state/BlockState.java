// Stand-in for Minecraft 1.20.1 (not the real game): one state of a block (block + property values)
package net.minecraft.world.level.block.state;

import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    /** CODEC (decoding is not rebuilt). */
    public static final Codec<BlockState> f_61039_ = new Codec<>() {
    };

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        super(block, values);
    }

    public Block getBlock() {
        return owner;
    }

    private BlockBehaviour.Properties props() {
        return owner.properties;
    }

    /** is(Block) */
    public boolean m_60713_(Block block) {
        return owner == block;
    }

    /** is(TagKey) */
    public boolean m_204336_(TagKey<Block> tag) {
        return owner.isInTag(tag);
    }

    /** isAir */
    public boolean m_60795_() {
        return props().isAir;
    }

    /** canBeReplaced */
    public boolean m_247087_() {
        return props().replaceable;
    }

    /** getFluidState: the fluid the block holds. */
    public FluidState m_60819_() {
        return owner.getFluidState(this);
    }

    /** getShape: the outline the block gives at pos. */
    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        return owner.m_5940_(this, level, pos, CollisionContext.empty());
    }

    /** getCollisionShape */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return owner.getCollisionShape(this, level, pos, CollisionContext.empty());
    }

    /** isFaceSturdy: the collision shape covers the whole face. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        // The game tests the union of all boxes, so two half boxes can make a sturdy face there;
        // here one box must cover the face by itself.
        for (AABB b : m_60812_(level, pos).toAabbs()) {
            boolean spansX = b.minX <= 0 && b.maxX >= 1;
            boolean spansY = b.minY <= 0 && b.maxY >= 1;
            boolean spansZ = b.minZ <= 0 && b.maxZ >= 1;
            boolean covers = switch (face.m_122434_()) {
                case X -> spansY && spansZ && (face.m_122429_() > 0 ? b.maxX >= 1 : b.minX <= 0);
                case Y -> spansX && spansZ && (face.getStepY() > 0 ? b.maxY >= 1 : b.minY <= 0);
                case Z -> spansX && spansY && (face.m_122431_() > 0 ? b.maxZ >= 1 : b.minZ <= 0);
            };
            if (covers) return true;
        }
        return false;
    }

    /** isSolidRender: an opaque full cube. */
    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        return props().canOcclude && isFullCube(owner.m_5940_(this, level, pos, CollisionContext.empty()));
    }

    /** getOffset: a fixed random model offset per column (and height for XYZ). */
    public Vec3 m_60824_(BlockGetter level, BlockPos pos) {
        BlockBehaviour.OffsetType type = props().offsetType;
        if (type == BlockBehaviour.OffsetType.NONE) return Vec3.f_82478_;
        // This hash is not the game's position seed, so the offset a position gets here differs
        // from the one the game gives it.
        long h = pos.m_123341_() * 0x9E3779B97F4A7C15L ^ pos.m_123343_() * 0xC2B2AE3D27D4EB4FL;
        h ^= h >>> 31;
        h *= 0x94D049BB133111EBL;
        h ^= h >>> 29;
        double dx = ((h & 15L) / 15.0 - 0.5) * 0.5;
        double dz = (((h >> 8) & 15L) / 15.0 - 0.5) * 0.5;
        double dy = type == BlockBehaviour.OffsetType.XYZ ? (((h >> 4) & 15L) / 15.0 - 1.0) * 0.2 : 0.0;
        return new Vec3(dx, dy, dz);
    }

    /**
     * One box must fill the cube here, unlike the game, which joins all boxes before testing.
     */
    private static boolean isFullCube(VoxelShape shape) {
        for (AABB b : shape.toAabbs()) {
            if (b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1) return true;
        }
        return false;
    }
}
