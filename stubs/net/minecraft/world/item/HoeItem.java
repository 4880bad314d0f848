// Stand-in for Minecraft 1.20.1 (not the real game): hoe
package net.minecraft.world.item;

/**
 * No tilling on useOn, unlike Minecraft.
 */
public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamageModifier, float attackSpeed, Properties properties) {
        super(tier, attackDamageModifier, attackSpeed, properties);
    }
}
