// Stand-in for Minecraft 1.20.1 (not the real game): item made of a tool tier
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties.defaultDurability(tier.getUses()));
        this.tier = tier;
    }

    /** Mended by the tier's repair ingredient. */
    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) {
        return tier.getRepairIngredient().test(repair);
    }
}
