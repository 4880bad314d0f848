// Stand-in for Minecraft 1.20.1 (not the real game): an entity's synced values, stored by accessor id
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** A new key each call. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>();
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key)) {
            throw new IllegalArgumentException("Synced value defined twice in " + entity.getClass());
        }
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) {
            throw new IllegalStateException("Synced value not defined in " + entity.getClass());
        }
        return (T) values.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key)) {
            throw new IllegalStateException("Synced value not defined in " + entity.getClass());
        }
        // Only stores the value; on a change the game also calls the entity's onSyncedDataUpdated
        // and marks it for sending.
        values.put(key, value);
    }
}
