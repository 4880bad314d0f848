// Stand-in for Minecraft 1.20.1 (not the real game): a living entity with goals, target, controls and equipment drop chances
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected int f_21364_;
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected LookControl lookControl;
    protected MoveControl f_21342_;
    protected PathNavigation navigation;
    @Nullable
    private LivingEntity target;
    private boolean aggressive;
    private boolean persistenceRequired;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.navigation = this.m_6037_(level);
        if (level == null || !level.f_46443_) {
            this.m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        return AttributeSupplier.builder()
                .add(Attributes.f_22276_)
                .add(Attributes.f_22278_)
                .add(Attributes.f_22279_)
                .add(Attributes.f_22284_)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .add(Attributes.f_22282_);
    }

    /** Common mob spawn rule: something solid to stand on. */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level,
                                             MobSpawnType reason, BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7495_();
        return level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    protected void m_8099_() {
    }

    protected PathNavigation m_6037_(Level level) {
        return new PathNavigation(this, level);
    }

    // ---- controls, navigation, target ----

    public LookControl m_21563_() {
        return lookControl;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public boolean m_5912_() {
        return aggressive;
    }

    public void setAggressive(boolean aggressive) {
        this.aggressive = aggressive;
    }

    // ---- ticking ----

    /** Server AI: target goals, behaviour goals, then the subclass hook. */
    @Override
    protected void serverAiStep() {
        // Only the two goal selectors and the hook run here, while the game's Mob also ticks
        // navigation and the move, look and jump controls.
        this.f_21346_.tick();
        this.f_21345_.tick();
        this.m_8024_();
    }

    protected void m_8024_() {
    }

    // ---- attack ----

    /** Hurts the target by ATTACK_DAMAGE as a mob attack; true if the hit landed. */
    @Override
    public boolean m_7327_(Entity target) {
        // Deals plain attack damage, while the game also adds enchantment damage, knockback and
        // fire aspect.
        return target.m_6469_(m_269291_().m_269333_(this), (float) getAttributeValue(Attributes.f_22281_));
    }

    // ---- spawning and despawning ----

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // Returns the data untouched, while the game also adds a random follow-range bonus and may
        // make the mob left-handed.
        return spawnData;
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    protected boolean m_8028_() {
        return false;
    }

    public void m_21530_() {
        this.persistenceRequired = true;
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }

    // ---- equipment drop chances ----

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    public float getEquipmentDropChance(EquipmentSlot slot) {
        Float chance = dropChances.get(slot);
        // An unset slot gives 0 here, while the game starts every slot at 0.085.
        return chance != null ? chance : 0.0F;
    }

    // ---- NBT ----

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saves only this flag, while the game's Mob also writes drop chances, loot pickup, leash
        // and more.
        tag.m_128379_("PersistenceRequired", persistenceRequired);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
    }

    // ---- sounds ----

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }
}
