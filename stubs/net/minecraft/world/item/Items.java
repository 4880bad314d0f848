// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla items the mod names
package net.minecraft.world.item;

/**
 * Water bucket lacks Minecraft's bucket crafting remainder.
 */
public class Items {
    /** BOW */
    public static final Item f_42411_ = register("minecraft:bow", new Item(new Item.Properties().m_41503_(384)));
    /** BUCKET */
    public static final Item f_42446_ = register("minecraft:bucket", new Item(new Item.Properties().m_41487_(16)));
    /** WATER_BUCKET */
    public static final Item f_42447_ = register("minecraft:water_bucket", new Item(new Item.Properties().m_41487_(1)));

    private static Item register(String id, Item item) {
        item.vanillaId = id;
        return item;
    }
}
