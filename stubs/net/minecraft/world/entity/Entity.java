// Stand-in for Minecraft 1.20.1 (not the real game): base of every entity (position, motion, rotation, synced data, NBT)
package net.minecraft.world.entity;

import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
    /** Ticks an entity waits after a dimension change before a portal takes it again. */
    private static final int DIMENSION_CHANGE_DELAY = 300;
    private static final int TICKS_REQUIRED_TO_FREEZE = 140;

    private final EntityType<?> type;
    private Level level;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public boolean f_19862_;
    public boolean f_19864_;
    private double x;
    private double y;
    private double z;
    private AABB bb;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean removed;
    private boolean silent;
    private int portalCooldown;
    private int ticksFrozen;
    @Nullable
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.setPos(0.0D, 0.0D, 0.0D);
        this.m_8097_();
    }

    // ---- type, level, synced data ----

    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    /** Host hook: the level the entity now belongs to. */
    public void setLevel(Level level) {
        this.level = level;
    }

    protected abstract void m_8097_();

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    // ---- position, box, motion, rotation ----

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20227_(double scale) {
        return y + getBbHeight() * scale;
    }

    public double getEyeY() {
        return y + getEyeHeight();
    }

    public float getEyeHeight() {
        return getBbHeight() * 0.85F;
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        double half = getBbWidth() / 2.0D;
        this.bb = new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.setPos(x, y, z);
        this.setYRot(yRot);
        this.setXRot(xRot);
    }

    public AABB m_20191_() {
        return bb;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public float m_146908_() {
        return yRot;
    }

    public void setYRot(float yRot) {
        // Wraps by % 360 here, so 370 is kept as 10 and -30 stays -30; the game's setter keeps the
        // value as given.
        this.yRot = yRot % 360.0F;
    }

    public float m_146909_() {
        return xRot;
    }

    public void setXRot(float xRot) {
        // Clamps to [-90, 90] here; the game's setter stores the value unchanged.
        this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot));
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- life cycle ----

    public void m_8119_() {
        this.baseTick();
    }

    public void baseTick() {
        this.f_19797_++;
        if (this.portalCooldown > 0) {
            this.portalCooldown--;
        }
        this.f_19862_ = touchesBlockSideways();
    }

    /** Movement is not rebuilt, so pressing against the side of a block's collision shape counts as horizontal collision. */
    private boolean touchesBlockSideways() {
        double e = 1.0E-3D;
        AABB side = new AABB(bb.minX - e, bb.minY + e, bb.minZ - e, bb.maxX + e, bb.maxY - e, bb.maxZ + e);
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int x = Mth.m_14107_(side.minX); x <= Mth.m_14107_(side.maxX); x++) {
            for (int y = Mth.m_14107_(side.minY); y <= Mth.m_14107_(side.maxY); y++) {
                for (int z = Mth.m_14107_(side.minZ); z <= Mth.m_14107_(side.maxZ); z++) {
                    BlockState state = level.m_8055_(p.m_122178_(x, y, z));
                    for (AABB part : state.m_60812_(level, p).m_83216_(x, y, z).toAabbs()) {
                        if (part.intersects(side)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean m_213877_() {
        return removed;
    }

    public void discard() {
        this.removed = true;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_20159_() {
        return false;
    }

    public boolean m_20160_() {
        return false;
    }

    // ---- freezing ----

    public boolean m_142079_() {
        // Always true here; the game answers false for entity types tagged as freeze-immune.
        return true;
    }

    public int m_146888_() {
        return ticksFrozen;
    }

    public void m_146917_(int ticks) {
        this.ticksFrozen = ticks;
    }

    public int m_146891_() {
        return TICKS_REQUIRED_TO_FREEZE;
    }

    protected void m_7840_(double fallY, boolean onGround, BlockState state, BlockPos pos) {
    }

    // ---- names ----

    public Component m_5446_() {
        return customName != null ? customName : Component.m_237115_(type.getDescriptionId());
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public void m_6593_(@Nullable Component name) {
        this.customName = name;
    }

    // ---- sounds ----

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent) {
            level.m_6263_(null, x, y, z, sound, getSoundSource(), volume, pitch);
        }
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    // ---- equipment, tracking ----

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    // ---- portals and dimensions ----

    public boolean m_6072_() {
        return true;
    }

    public boolean m_20092_() {
        return portalCooldown > 0;
    }

    public void m_20091_() {
        this.portalCooldown = DIMENSION_CHANGE_DELAY;
    }

    /** Forge: moves the entity to the destination where the teleporter's PortalInfo says. */
    @Nullable
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        if (removed || !(level instanceof ServerLevel)) {
            return null;
        }
        Function<ServerLevel, PortalInfo> defaultInfo =
                dest -> new PortalInfo(m_20182_(), m_20184_(), m_146908_(), m_146909_());
        PortalInfo info = teleporter.getPortalInfo(this, destination, defaultInfo);
        if (info == null) {
            return null;
        }
        // Moves this same object; the game instead creates a fresh entity of the type in the
        // destination, copies the state over, removes the original and returns the copy.
        return placeInLevel(destination, info);
    }

    /** Moves this entity into the destination level at the portal info's position. */
    protected Entity placeInLevel(ServerLevel destination, PortalInfo info) {
        m_7678_(info.pos.f_82479_, info.pos.f_82480_, info.pos.f_82481_, info.yRot, info.xRot);
        m_20256_(info.speed);
        destination.m_7967_(this);
        return this;
    }

    // ---- NBT ----

    /** Writes the entity's state; the subclass part goes through addAdditionalSaveData. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Separate PosX, MotionX and YRot-style keys here; the game writes Pos, Motion and
        // Rotation lists, so these tags do not match game saves.
        tag.putDouble("PosX", x);
        tag.putDouble("PosY", y);
        tag.putDouble("PosZ", z);
        tag.putDouble("MotionX", deltaMovement.f_82479_);
        tag.putDouble("MotionY", deltaMovement.f_82480_);
        tag.putDouble("MotionZ", deltaMovement.f_82481_);
        tag.putFloat("YRot", yRot);
        tag.putFloat("XRot", xRot);
        tag.m_128379_("OnGround", onGround);
        tag.m_128405_("PortalCooldown", portalCooldown);
        tag.m_128405_("TicksFrozen", ticksFrozen);
        tag.m_128379_("Silent", silent);
        if (customName != null) {
            // Stores the plain text, and load reads it back as a literal; the game saves the
            // component as JSON, keeping styling and translations.
            tag.m_128359_("CustomName", customName.getString());
        }
        this.m_7380_(tag);
        return tag;
    }

    /** Reads what saveWithoutId wrote; the subclass part goes through readAdditionalSaveData. */
    public void load(CompoundTag tag) {
        this.setPos(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"));
        this.deltaMovement = new Vec3(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
        this.setYRot(tag.getFloat("YRot"));
        this.setXRot(tag.getFloat("XRot"));
        this.onGround = tag.m_128471_("OnGround");
        this.portalCooldown = tag.m_128451_("PortalCooldown");
        this.ticksFrozen = tag.m_128451_("TicksFrozen");
        this.silent = tag.m_128471_("Silent");
        this.customName = tag.contains("CustomName") ? Component.literal(tag.getString("CustomName")) : null;
        this.m_7378_(tag);
    }

    protected abstract void m_7380_(CompoundTag tag);

    protected abstract void m_7378_(CompoundTag tag);
}
