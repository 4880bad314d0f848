// Stand-in for Minecraft 1.20.1 (not the real game): armour piece of a material
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.defaultDurability(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    public ArmorMaterial getMaterial() { return material; }

    public Type getType() { return type; }

    public int getDefense() { return material.m_7366_(type); }

    public float getToughness() { return material.m_6651_(); }

    public enum Type {
        HELMET,
        CHESTPLATE,
        LEGGINGS,
        BOOTS
    }
}
