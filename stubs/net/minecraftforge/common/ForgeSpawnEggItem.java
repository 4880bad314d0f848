// Stand-in for Forge 47 (not the real Forge): a spawn egg whose entity type is looked up when used
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;
    private final int backgroundColor;
    private final int highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor,
                             Item.Properties properties) {
        super(properties);
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /** The type this egg spawns (read through the supplier, so it may be registered after the egg). */
    public EntityType<? extends Mob> getType() {
        return type.get();
    }

    /** Tint of layer 0 (background) or 1 (spots). */
    public int getColor(int tintIndex) {
        return tintIndex == 0 ? backgroundColor : highlightColor;
    }
}
