// Stand-in for Minecraft 1.20.1 (not the real game): axe
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamageModifier, float attackSpeed, Properties properties) {
        super(tier, attackDamageModifier, attackSpeed, properties);
    }
}
