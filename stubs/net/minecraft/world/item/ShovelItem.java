// Stand-in for Minecraft 1.20.1 (not the real game): shovel
package net.minecraft.world.item;

/**
 * No path flattening on useOn, unlike Minecraft.
 */
public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamageModifier, float attackSpeed, Properties properties) {
        super(tier, attackDamageModifier, attackSpeed, properties);
    }
}
