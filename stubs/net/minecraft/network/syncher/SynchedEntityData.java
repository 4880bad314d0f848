// Stand-in for Minecraft 1.20.1 (not the real game): an entity's synced values, stored by accessor id
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    /** Last id handed out per entity class; a class continues after its nearest superclass. */
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (LAST_IDS.containsKey(clazz)) {
            id = LAST_IDS.get(clazz) + 1;
        } else {
            int last = -1;
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (LAST_IDS.containsKey(c)) {
                    last = LAST_IDS.get(c);
                    break;
                }
            }
            id = last + 1;
        }
        LAST_IDS.put(clazz, id);
        return new EntityDataAccessor<>(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.getId())) {
            throw new IllegalArgumentException("Id " + key.getId() + " defined twice in " + entity.getClass());
        }
        values.put(key.getId(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.getId())) {
            throw new IllegalStateException("Undefined synched data id " + key.getId() + " in " + entity.getClass());
        }
        return (T) values.get(key.getId());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!values.containsKey(key.getId())) {
            throw new IllegalStateException("Undefined synched data id " + key.getId() + " in " + entity.getClass());
        }
        values.put(key.getId(), value);
    }
}
