// Stand-in for Minecraft 1.20.1 (not the real game): the synced value kinds the mod uses
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
    };
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() {
    };
}
