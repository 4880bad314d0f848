// Stand-in for Minecraft 1.20.1 (not the real game): shared block-state properties
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** HORIZONTAL_AXIS */
    public static final EnumProperty<Direction.Axis> f_61364_ =
            EnumProperty.create("axis", Direction.Axis.class, Direction.Axis.X, Direction.Axis.Z);
    public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class);
    /**
     * The order here is north, south, west, east; the game's is north, east, south, west.
     */
    public static final DirectionProperty HORIZONTAL_FACING =
            DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
}
