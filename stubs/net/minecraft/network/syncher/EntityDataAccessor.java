// Stand-in for Minecraft 1.20.1 (not the real game): the key of one synced entity value
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;

    public EntityDataAccessor(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EntityDataAccessor<?> a && a.id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
