// Stand-in for Minecraft 1.20.1 (not the real game): an entity with health, attributes, effects and equipment
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    /** Ticks an arm swing lasts, the stand-in's own pick: the models read its progress. */
    private static final int SWING_TICKS = 10;
    /** Ticks a hurt, and the attacker, stays remembered. */
    private static final int HURT_BY_MEMORY_TICKS = 100;

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected int deathTime;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    /** Tick count at the last hurt by anything, -1 before the first. */
    private int lastHurtTick = -1;
    /** The hand being swung, null when no swing is on. */
    @Nullable
    private InteractionHand swingingHand;
    private int swingTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = this.m_21233_();
    }

    @Override
    protected void m_8097_() {
    }

    // ---- attributes and health ----

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    /** The attribute's value, 0 if this entity does not have it. */
    public double getAttributeValue(Attribute attribute) {
        return attributes.hasAttribute(attribute) ? attributes.getValue(attribute) : 0.0D;
    }

    public float m_21223_() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    // ---- damage ----

    /** Applies the damage, remembers a living attacker and dies at 0 health. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_() || isDeadOrDying()) {
            return false;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living && living != this) {
            setLastHurtByMob(living);
        }
        this.lastHurtTick = this.f_19797_;
        // The raw amount counts here; Minecraft first applies hurt cooldown, armour and effects.
        setHealth(health - amount);
        return true;
    }

    /** Hurt by anything within the last 100 ticks. */
    public boolean wasHurtRecently() {
        return lastHurtTick >= 0 && f_19797_ - lastHurtTick <= HURT_BY_MEMORY_TICKS;
    }

    /** After death the body stays 20 ticks, then is removed. */
    protected void tickDeath() {
        this.deathTime++;
        if (this.deathTime >= 20 && !m_213877_()) {
            discard();
        }
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = this.f_19797_;
    }

    public boolean m_7327_(Entity target) {
        return false;
    }

    /** Adds a push of strength * (1 - knock-back resistance) away from (x, z). */
    public void m_147240_(double strength, double x, double z) {
        // Adds to the motion as is; Minecraft halves it first and lifts an entity on the ground.
        strength *= 1.0D - getAttributeValue(Attributes.f_22278_);
        Vec3 away = new Vec3(-x, 0.0D, -z);
        if (strength <= 0.0D || away.m_82556_() == 0.0D) {
            return;
        }
        Vec3 push = away.m_82541_().m_82490_(strength);
        m_20256_(m_20184_().m_82520_(push.f_82479_, 0.0D, push.f_82481_));
    }

    // ---- effects ----

    public boolean m_7292_(MobEffectInstance effect) {
        return m_147207_(effect, null);
    }

    /** Adds the effect; an existing one is replaced only by a stronger or longer one. */
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old != null && (old.m_19564_() > effect.m_19564_()
                || old.m_19564_() == effect.m_19564_() && old.m_19557_() >= effect.m_19557_())) {
            return false;
        }
        activeEffects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean hasEffect(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return Collections.unmodifiableCollection(activeEffects.values());
    }

    /** Counts every effect down by one tick and drops the finished ones. */
    protected void tickEffects() {
        Iterator<MobEffectInstance> it = activeEffects.values().iterator();
        while (it.hasNext()) {
            if (!it.next().tick()) {
                it.remove();
            }
        }
    }

    // ---- equipment ----

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        ItemStack stack = equipment.get(slot);
        return stack != null ? stack : ItemStack.f_41583_;
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void m_21190_(InteractionHand hand) {
    }

    /** Armour points: the ARMOR attribute plus the defence of each worn armour piece. */
    public int getArmorValue() {
        double armor = getAttributeValue(Attributes.f_22284_);
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD}) {
            if (getItemBySlot(slot).getItem() instanceof ArmorItem piece && piece.getEquipmentSlot() == slot) {
                armor += piece.getDefense();
            }
        }
        return (int) Math.floor(armor);
    }

    // ---- eating ----

    /** eat: each of the food's effects applies with its probability; one item is used up. */
    public ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.isEmpty() ? null : stack.getItem().getFoodProperties();
        if (food != null) {
            for (FoodProperties.PossibleEffect effect : food.getEffects()) {
                if (!level.f_46443_ && level.m_213780_().m_188501_() < effect.probability()) {
                    m_7292_(effect.effect().get());
                }
            }
            if (!(this instanceof Player player && player.m_150110_().f_35937_)) {
                stack.shrink(1);
            }
        }
        return stack;
    }

    // ---- arm swing ----

    public void m_6674_(InteractionHand hand) {
        // Always restarts here; Minecraft ignores a new swing in the first half of one under way.
        this.swingingHand = hand;
        this.swingTime = 0;
    }

    protected void updateSwingTime() {
        if (swingingHand != null && ++swingTime >= SWING_TICKS) {
            swingingHand = null;
        }
    }

    /** The swing's progress from 0 to 1, 0 when no swing is on. */
    public float m_21324_(float partialTick) {
        return swingingHand == null ? 0.0F : Math.min(1.0F, (swingTime + partialTick) / SWING_TICKS);
    }

    // ---- ticking ----

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            tickEffects();
        }
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_()
                || f_19797_ - lastHurtByMobTimestamp > HURT_BY_MEMORY_TICKS)) {
            lastHurtByMob = null;
        }
        if (isDeadOrDying()) {
            tickDeath();
        }
        aiStep();
        updateSwingTime();
        updateWalkAnimation();
    }

    // ---- walk animation and head turn, read when the entity is drawn ----

    /** Head yaw in degrees; the body faces the entity's yaw. */
    public float yHeadRot;
    private float walkPosition;
    private float walkSpeed;
    private float oWalkSpeed;
    private double walkX = Double.NaN;
    private double walkZ;

    /** Stride speed is the horizontal distance moved since the last tick, a quarter block per tick or more being full. */
    protected void updateWalkAnimation() {
        double moved = Double.isNaN(walkX) ? 0.0D : Math.hypot(m_20185_() - walkX, m_20189_() - walkZ);
        walkX = m_20185_();
        walkZ = m_20189_();
        oWalkSpeed = walkSpeed;
        walkSpeed = (float) Math.min(1.0D, moved / 0.25D);
        walkPosition += walkSpeed;
    }

    public float walkPosition(float partialTick) {
        return walkPosition - walkSpeed * (1.0F - partialTick);
    }

    public float walkSpeed(float partialTick) {
        return oWalkSpeed + (walkSpeed - oWalkSpeed) * partialTick;
    }

    /** Thaws by two frozen ticks each tick, then runs the server AI. */
    public void aiStep() {
        // Thaws on both sides and while dead, and never freezes; Minecraft does this only
        // server-side for the living, freezing them in powder snow.
        if (m_146888_() > 0) {
            m_146917_(Math.max(0, m_146888_() - 2));
        }
        if (!m_9236_().f_46443_ && !isDeadOrDying()) {
            serverAiStep();
        }
    }

    protected void serverAiStep() {
    }

    // ---- overridable properties ----

    public boolean m_6040_() {
        // False for all here; Minecraft lets undead breathe underwater.
        return false;
    }

    public boolean m_6147_() {
        // False here; Minecraft checks for a climbable block at the feet.
        return false;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        // Null here; Minecraft gives the generic hurt sound.
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        // Null here; Minecraft gives the generic death sound.
        return null;
    }

    /** Voice pitch: plain 1 (sound output is inert). */
    public float m_6100_() {
        return 1.0F;
    }

    // ---- NBT ----

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.putFloat("Health", health);
        tag.m_128405_("DeathTime", deathTime);
        tag.m_128365_("Attributes", attributes.save());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        attributes.load(tag.getCompound("Attributes"));
        if (tag.contains("Health")) {
            setHealth(tag.getFloat("Health"));
        }
        this.deathTime = tag.m_128451_("DeathTime");
    }
}
