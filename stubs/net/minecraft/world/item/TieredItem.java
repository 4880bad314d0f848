// Stand-in for Minecraft 1.20.1 (not the real game): item made of a tool tier
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;
    private final float attackDamage;
    private final float attackSpeed;

    /** The tier's damage bonus adds to the item's own attack damage modifier. */
    public TieredItem(Tier tier, float attackDamageModifier, float attackSpeed, Properties properties) {
        super(properties.defaultDurability(tier.getUses()));
        this.tier = tier;
        this.attackDamage = attackDamageModifier + tier.getAttackDamageBonus();
        this.attackSpeed = attackSpeed;
    }

    @Override
    public float getAttackDamage() { return attackDamage; }

    public float getAttackSpeed() { return attackSpeed; }

    /** Mended by the tier's repair ingredient. */
    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repair) {
        return tier.getRepairIngredient().test(repair);
    }
}
