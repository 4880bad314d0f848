// Stand-in for Minecraft 1.20.1 (not the real game): what eating an item gives
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

/**
 * Keeps only nutrition, saturation, fast eating and effects; the game's food also records whether
 * it is meat and whether it can always be eaten.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean fastFood;
    private final List<PossibleEffect> effects;

    private FoodProperties(Builder builder) {
        this.nutrition = builder.nutrition;
        this.saturationModifier = builder.saturationModifier;
        this.fastFood = builder.fastFood;
        this.effects = List.copyOf(builder.effects);
    }

    public int getNutrition() { return nutrition; }

    public float getSaturationModifier() { return saturationModifier; }

    public boolean isFastFood() { return fastFood; }

    public List<PossibleEffect> getEffects() { return effects; }

    /** An effect given on eating with the chance it applies. */
    public record PossibleEffect(Supplier<MobEffectInstance> effect, float probability) {
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean fastFood;
        private final List<PossibleEffect> effects = new ArrayList<>();

        /** nutrition */
        public Builder m_38760_(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        /** saturationMod */
        public Builder m_38758_(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        /** fast */
        public Builder m_38766_() {
            this.fastFood = true;
            return this;
        }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(new PossibleEffect(effect, probability));
            return this;
        }

        /** build */
        public FoodProperties m_38767_() {
            return new FoodProperties(this);
        }
    }
}
