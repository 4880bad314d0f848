// Stand-in for Minecraft 1.20.1 (not the real game): a block type with its states
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    /** stateDefinition */
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;
    /** Vanilla id and built-in tags, set by Blocks for the vanilla constants. */
    String vanillaId;
    /**
     * Tags come only from Blocks.register, so any other block here is in no tag; Minecraft loads
     * tags from data.
     */
    Set<TagKey<Block>> tags = Set.of();

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    /** box: shape from pixel coordinates 0..16. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** createBlockStateDefinition: blocks with properties add them here. */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    /** defaultBlockState */
    public final BlockState m_49966_() {
        return defaultState;
    }

    /** animateTick: client display tick. */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    /** getCloneItemStack: pick-block item. */
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        Item item = m_5456_();
        return item == null ? ItemStack.f_41583_ : new ItemStack(item);
    }

    /** asItem: the item registered for this block, if any. */
    @Override
    public Item m_5456_() {
        return Item.byBlock(this);
    }

    /** Tag membership of vanilla blocks (the stand-in has no tag data files). */
    public boolean isInTag(TagKey<Block> tag) {
        return tags.contains(tag);
    }

    @Override
    public String toString() {
        return "Block{" + (vanillaId != null ? vanillaId : getClass().getSimpleName()) + "}";
    }
}
