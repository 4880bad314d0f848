/*
 * Registers the mod's sound events through one DeferredRegister. A private helper turns each
 * dotted name, such as entity.frost_stag.hurt, into a SoundEvent at
 * jaltafen:entity.frost_stag.hurt. Entities and ambient effects read these through get() once
 * registration has run. The same names are the keys the mod's sounds.json must define for any
 * audio to play.
 */
package com.jaltafen.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Declared before every field that calls register, because static initializers run top to
     * bottom and a later SOUNDS would still be null at the first call.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "jaltafen");

    /**
     * The same string serves as both the registry id and the path of the ResourceLocation passed
     * to m_262824_, so the two cannot drift apart. A repeated name throws when registered.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("jaltafen", name)));
    }

    /**
     * The sporeling adds a burst event on top of the ambient, hurt, death and step set that the
     * other creatures share.
     */
    public static final RegistryObject<SoundEvent> SPORELING_AMBIENT = register("entity.aurora_sporeling.ambient");
    public static final RegistryObject<SoundEvent> SPORELING_HURT = register("entity.aurora_sporeling.hurt");
    public static final RegistryObject<SoundEvent> SPORELING_DEATH = register("entity.aurora_sporeling.death");
    public static final RegistryObject<SoundEvent> SPORELING_STEP = register("entity.aurora_sporeling.step");
    public static final RegistryObject<SoundEvent> SPORELING_BURST = register("entity.aurora_sporeling.burst");
    /**
     * Only this id uses the ambient prefix instead of entity, because it belongs to the glade
     * rather than to a creature.
     */
    public static final RegistryObject<SoundEvent> GLADE_SHIMMER = register("ambient.aurora_glade.shimmer");

    // Mini Warden
    public static final RegistryObject<SoundEvent> MINI_WARDEN_AMBIENT = register("entity.mini_warden.ambient");
    public static final RegistryObject<SoundEvent> MINI_WARDEN_HURT = register("entity.mini_warden.hurt");
    public static final RegistryObject<SoundEvent> MINI_WARDEN_DEATH = register("entity.mini_warden.death");
    public static final RegistryObject<SoundEvent> MINI_WARDEN_STEP = register("entity.mini_warden.step");

    // Frost Wraith
    public static final RegistryObject<SoundEvent> FROST_WRAITH_AMBIENT = register("entity.frost_wraith.ambient");
    public static final RegistryObject<SoundEvent> FROST_WRAITH_HURT = register("entity.frost_wraith.hurt");
    public static final RegistryObject<SoundEvent> FROST_WRAITH_DEATH = register("entity.frost_wraith.death");
    public static final RegistryObject<SoundEvent> FROST_WRAITH_STEP = register("entity.frost_wraith.step");

    // Glacier Brute
    public static final RegistryObject<SoundEvent> GLACIER_BRUTE_AMBIENT = register("entity.glacier_brute.ambient");
    public static final RegistryObject<SoundEvent> GLACIER_BRUTE_HURT = register("entity.glacier_brute.hurt");
    public static final RegistryObject<SoundEvent> GLACIER_BRUTE_DEATH = register("entity.glacier_brute.death");
    public static final RegistryObject<SoundEvent> GLACIER_BRUTE_STEP = register("entity.glacier_brute.step");

    /**
     * From here on, every creature gets the same four suffixes: ambient, hurt, death and step.
     * Adding a creature means four register calls plus four matching sounds.json entries.
     */
    public static final RegistryObject<SoundEvent> FROST_STAG_AMBIENT =register("entity.frost_stag.ambient");
    public static final RegistryObject<SoundEvent> FROST_STAG_HURT =register("entity.frost_stag.hurt");
    public static final RegistryObject<SoundEvent> FROST_STAG_DEATH =register("entity.frost_stag.death");
    public static final RegistryObject<SoundEvent> FROST_STAG_STEP =register("entity.frost_stag.step");

    public static final RegistryObject<SoundEvent> CRYSTAL_CRAWLER_AMBIENT =register("entity.crystal_crawler.ambient");
    public static final RegistryObject<SoundEvent> CRYSTAL_CRAWLER_HURT =register("entity.crystal_crawler.hurt");
    public static final RegistryObject<SoundEvent> CRYSTAL_CRAWLER_DEATH =register("entity.crystal_crawler.death");
    public static final RegistryObject<SoundEvent> CRYSTAL_CRAWLER_STEP =register("entity.crystal_crawler.step");

    public static final RegistryObject<SoundEvent> GLACIER_WORM_AMBIENT =register("entity.glacier_worm.ambient");
    public static final RegistryObject<SoundEvent> GLACIER_WORM_HURT =register("entity.glacier_worm.hurt");
    public static final RegistryObject<SoundEvent> GLACIER_WORM_DEATH =register("entity.glacier_worm.death");
    public static final RegistryObject<SoundEvent> GLACIER_WORM_STEP =register("entity.glacier_worm.step");

    public static final RegistryObject<SoundEvent> FROST_PENGUIN_AMBIENT =register("entity.frost_penguin.ambient");
    public static final RegistryObject<SoundEvent> FROST_PENGUIN_HURT =register("entity.frost_penguin.hurt");
    public static final RegistryObject<SoundEvent> FROST_PENGUIN_DEATH =register("entity.frost_penguin.death");
    public static final RegistryObject<SoundEvent> FROST_PENGUIN_STEP =register("entity.frost_penguin.step");
}
