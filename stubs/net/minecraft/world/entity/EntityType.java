// Stand-in for Minecraft 1.20.1 (not the real game): an entity type (factory, size, id)
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC)
            .m_20699_(0.6F, 1.8F).m_20702_(32).m_20712_("player");
    public static final EntityType<Arrow> ARROW = Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC)
            .m_20699_(0.5F, 0.5F).m_20702_(4).m_20712_("arrow");
    public static final EntityType<Stray> f_20481_ = Builder.<Stray>m_20704_(Stray::new, MobCategory.MONSTER)
            .m_20699_(0.6F, 1.99F).m_20702_(8).m_20712_("stray");

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final int clientTrackingRange;
    private final String id;

    public EntityType(EntityFactory<T> factory, float width, float height, int clientTrackingRange, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.clientTrackingRange = clientTrackingRange;
        this.id = id;
    }

    @Nullable
    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    /** Creates the entity at the block's bottom centre with a random yaw, finalizes a mob's spawn, adds it. */
    @Nullable
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = m_20615_(level);
        if (entity == null) {
            return null;
        }
        entity.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D,
                level.m_213780_().m_188501_() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.m_6518_(level, level.m_6436_(pos), reason, null, null);
        }
        // Null when the level refuses the entity; the game returns the created entity whether or
        // not adding it worked.
        return level.m_7967_(entity) ? entity : null;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int clientTrackingRange() {
        return clientTrackingRange;
    }

    public String getDescriptionId() {
        // With the bare ids here, stray gives entity.stray; the game builds it from the namespaced
        // registry key, giving entity.minecraft.stray.
        return "entity." + id.replace(':', '.');
    }

    @Override
    public String toString() {
        return "EntityType[" + id + "]";
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;
        private int clientTrackingRange = 5;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * Category is dropped; the game keeps it on the built type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> m_20702_(int chunks) {
            this.clientTrackingRange = chunks;
            return this;
        }

        public Builder<T> m_20719_() {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height, clientTrackingRange, id);
        }
    }
}
