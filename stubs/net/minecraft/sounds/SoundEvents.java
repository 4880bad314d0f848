// Stand-in for Minecraft 1.20.1 (not the real game): the vanilla sound events the mod uses
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11668_ = register("block.anvil.land");
    public static final SoundEvent f_11673_ = register("item.armor.equip_diamond");
    public static final SoundEvent f_11778_ = register("item.bucket.empty");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_144159_ = register("entity.glow_squid.ambient");
    public static final SoundEvent f_144160_ = register("entity.glow_squid.death");
    public static final SoundEvent f_144161_ = register("entity.glow_squid.hurt");
    public static final SoundEvent f_11956_ = register("entity.hoglin.ambient");
    public static final SoundEvent f_11960_ = register("entity.hoglin.death");
    public static final SoundEvent f_11961_ = register("entity.hoglin.hurt");
    public static final SoundEvent f_11963_ = register("entity.hoglin.step");
    public static final SoundEvent f_12059_ = register("entity.iron_golem.death");
    public static final SoundEvent f_12008_ = register("entity.iron_golem.hurt");
    public static final SoundEvent f_12010_ = register("entity.iron_golem.step");
    public static final SoundEvent f_12307_ = register("entity.pillager.ambient");
    public static final SoundEvent f_12309_ = register("entity.pillager.death");
    public static final SoundEvent f_12310_ = register("entity.pillager.hurt");
    public static final SoundEvent f_12356_ = register("entity.ravager.ambient");
    public static final SoundEvent f_12363_ = register("entity.ravager.roar");
    public static final SoundEvent f_12382_ = register("entity.skeleton.shoot");
    public static final SoundEvent f_12454_ = register("entity.stray.step");
    public static final SoundEvent f_12576_ = register("entity.vindicator.ambient");
    public static final SoundEvent f_12578_ = register("entity.vindicator.death");
    public static final SoundEvent f_12579_ = register("entity.vindicator.hurt");
    public static final SoundEvent f_12618_ = register("entity.wolf.death");
    public static final SoundEvent f_12619_ = register("entity.wolf.growl");
    public static final SoundEvent f_12621_ = register("entity.wolf.hurt");
    public static final SoundEvent f_12624_ = register("entity.wolf.step");

    /**
     * Only wraps a minecraft-namespaced id in a new event; unlike the game, which also enters each
     * event into its sound-event registry, nothing is registered here.
     */
    private static SoundEvent register(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
    }
}
