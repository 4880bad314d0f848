// Stand-in for Minecraft 1.20.1 (not the real game): a player (abilities, item cooldowns)
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private int foodLevel = 20;
    private float saturation = 5.0F;
    @Nullable
    private InteractionHand usingHand;
    private int useItemRemaining;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.f_22276_)
                .add(Attributes.f_22278_)
                .add(Attributes.f_22284_)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.1D);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
        if (usingHand != null && --useItemRemaining <= 0) {
            ItemStack stack = m_21120_(usingHand);
            InteractionHand hand = usingHand;
            usingHand = null;
            if (!stack.isEmpty()) {
                m_21008_(hand, stack.getItem().finishUsingItem(stack, m_9236_(), this));
            }
        }
    }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    /** canEat: hungry, or in creative. */
    public boolean canEat() {
        return foodLevel < 20 || abilities.f_35937_;
    }

    /** Starts using the item in the hand; it finishes after the item's use duration in ticks. */
    public void startUsingItem(InteractionHand hand) {
        // Unlike the game, this starts even with an empty hand or while an item is already in use.
        ItemStack stack = m_21120_(hand);
        this.usingHand = hand;
        this.useItemRemaining = stack.getItem().getUseDuration(stack);
    }

    /** eat: nutrition fills the food bar (max 20), saturation up to the food level; then the effects. */
    @Override
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.isEmpty() ? null : stack.getItem().getFoodProperties();
        if (food != null) {
            foodLevel = Math.min(20, foodLevel + food.getNutrition());
            saturation = Math.min(foodLevel, saturation + food.getNutrition() * food.getSaturationModifier() * 2.0F);
        }
        return super.eat(level, stack);
    }

    /** A dead player stays in the level (respawning is not modelled). */
    @Override
    protected void tickDeath() {
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }
}
