// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla effects the mod uses
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("minecraft:slowness");
    public static final MobEffect f_19599_ = new MobEffect("minecraft:mining_fatigue");
    public static final MobEffect f_19605_ = new MobEffect("minecraft:regeneration");
    public static final MobEffect f_19613_ = new MobEffect("minecraft:weakness");
    public static final MobEffect f_19619_ = new MobEffect("minecraft:glowing");
}
