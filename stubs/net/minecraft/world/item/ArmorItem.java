// Stand-in for Minecraft 1.20.1 (not the real game): armour piece of a material
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.defaultDurability(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    public Type getType() { return type; }

    public int getDefense() { return material.m_7366_(type); }

    public EquipmentSlot getEquipmentSlot() {
        return switch (type) {
            case HELMET -> EquipmentSlot.HEAD;
            case CHESTPLATE -> EquipmentSlot.CHEST;
            case LEGGINGS -> EquipmentSlot.LEGS;
            case BOOTS -> EquipmentSlot.FEET;
        };
    }

    /** use: put the piece on; what was worn in its slot goes to the hand. */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack worn = player.getItemBySlot(getEquipmentSlot());
        // Unlike the game, a worn piece with the binding curse is still swapped off.
        player.m_8061_(getEquipmentSlot(), player.m_21120_(hand));
        return InteractionResultHolder.m_19092_(worn, level.f_46443_);
    }

    /** Mended by the material's repair ingredient. */
    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) {
        return material.m_6230_().test(repair);
    }

    public enum Type {
        HELMET,
        CHESTPLATE,
        LEGGINGS,
        BOOTS
    }
}
