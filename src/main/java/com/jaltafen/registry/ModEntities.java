/*
 * Declares the mod's entity types on one DeferredRegister, each pairing an id with a builder
 * supplier that takes the entity class's constructor reference and a MobCategory. Every chain ends
 * by passing the same id string it was registered under. MobCategory decides which spawn cap a
 * type counts toward, so the CREATURE and MONSTER entries count separately. MINI_WARDEN is the
 * only entry that adds an extra no-argument call before the final one.
 */
package com.jaltafen.registry;

import com.jaltafen.entity.AbyssJellyEntity;
import com.jaltafen.entity.AuroraSporelingEntity;
import com.jaltafen.entity.BlizzardWolfEntity;
import com.jaltafen.entity.CrystalCrawlerEntity;
import com.jaltafen.entity.FrostArcherEntity;
import com.jaltafen.entity.FrostAxemanEntity;
import com.jaltafen.entity.FrostPenguinEntity;
import com.jaltafen.entity.FrostStagEntity;
import com.jaltafen.entity.FrostWraithEntity;
import com.jaltafen.entity.GlacierBruteEntity;
import com.jaltafen.entity.GlacierWormEntity;
import com.jaltafen.entity.IceGiantEntity;
import com.jaltafen.entity.JaltaFenEntity;
import com.jaltafen.entity.MuskOxEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every entity type of the "jaltafen" namespace. Each builder runs only when ENTITIES
 * fires during registration.
 */
public class ModEntities {

    /**
     * Shares the "jaltafen" namespace with the block, item and tab registers.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "jaltafen");

    // ── Mini Warden ───────────────────────────────────────────────────────────
    public static final RegistryObject<EntityType<JaltaFenEntity>> MINI_WARDEN =
            ENTITIES.register("mini_warden",
                    () -> EntityType.Builder.m_20704_(JaltaFenEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6f, 1.4f)
                            .m_20702_(10)
                            .m_20719_()
                            .m_20712_("mini_warden"));

    // ── Frostwind Wastes ──────────────────────────────────────────────────────
    public static final RegistryObject<EntityType<FrostWraithEntity>> FROST_WRAITH =
            ENTITIES.register("frost_wraith",
                    () -> EntityType.Builder.m_20704_(FrostWraithEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6f, 1.95f)
                            .m_20702_(8)
                            .m_20712_("frost_wraith"));

    /**
     * Shares the MONSTER category and the int 8 with FROST_WRAITH, but passes larger floats: 0.8f
     * and 2.4f against 0.6f and 1.95f.
     */
    public static final RegistryObject<EntityType<GlacierBruteEntity>> GLACIER_BRUTE =
            ENTITIES.register("glacier_brute",
                    () -> EntityType.Builder.m_20704_(GlacierBruteEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.8f, 2.4f)
                            .m_20702_(8)
                            .m_20712_("glacier_brute"));

    /**
     * The first CREATURE entry; every CREATURE type here (this one, FROST_PENGUIN,
     * AURORA_SPORELING and MUSK_OX) passes 10, while some MONSTER types pass 8.
     */
    public static final RegistryObject<EntityType<FrostStagEntity>> FROST_STAG =
            ENTITIES.register("frost_stag",
                    () -> EntityType.Builder.m_20704_(FrostStagEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.9f, 1.7f)
                            .m_20702_(10)
                            .m_20712_("frost_stag"));

    /**
     * One of two entries, the other being GLACIER_WORM, whose first float is larger than the
     * second: 1.1f over 0.8f.
     */
    public static final RegistryObject<EntityType<CrystalCrawlerEntity>> CRYSTAL_CRAWLER =
            ENTITIES.register("crystal_crawler",
                    () -> EntityType.Builder.m_20704_(CrystalCrawlerEntity::new, MobCategory.MONSTER)
                            .m_20699_(1.1f, 0.8f)
                            .m_20702_(8)
                            .m_20712_("crystal_crawler"));

    /**
     * The other entry whose first float is larger than the second (1.2f over 0.9f); it also passes
     * 8, like the three MONSTER types before it.
     */
    public static final RegistryObject<EntityType<GlacierWormEntity>> GLACIER_WORM =
            ENTITIES.register("glacier_worm",
                    () -> EntityType.Builder.m_20704_(GlacierWormEntity::new, MobCategory.MONSTER)
                            .m_20699_(1.2f, 0.9f)
                            .m_20702_(8)
                            .m_20712_("glacier_worm"));

    /**
     * CREATURE like FROST_STAG, so it counts toward the passive cap and not the hostile one.
     */
    public static final RegistryObject<EntityType<FrostPenguinEntity>> FROST_PENGUIN =
            ENTITIES.register("frost_penguin",
                    () -> EntityType.Builder.m_20704_(FrostPenguinEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 0.95f)
                            .m_20702_(10)
                            .m_20712_("frost_penguin"));

    // ── Aurora Hollow ─────────────────────────────────────────────────────────
    public static final RegistryObject<EntityType<AuroraSporelingEntity>> AURORA_SPORELING =
            ENTITIES.register("aurora_sporeling",
                    () -> EntityType.Builder.m_20704_(AuroraSporelingEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.7f, 1.1f)
                            .m_20702_(10)
                            .m_20712_("aurora_sporeling"));

    // ── Ocean Hollow ──────────────────────────────────────────────────────────
    public static final RegistryObject<EntityType<IceGiantEntity>> ICE_GIANT =
            ENTITIES.register("ice_giant",
                    () -> EntityType.Builder.m_20704_(IceGiantEntity::new, MobCategory.MONSTER)
                            .m_20699_(2.8f, 6.0f)
                            .m_20702_(16)
                            .m_20712_("ice_giant"));

    /**
     * Same floats as FROST_WRAITH, 0.6f and 1.95f, but 10 instead of 8; ICE_GIANT just above
     * passes 16, the only int here above 10.
     */
    public static final RegistryObject<EntityType<FrostArcherEntity>> FROST_ARCHER =
            ENTITIES.register("frost_archer",
                    () -> EntityType.Builder.m_20704_(FrostArcherEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6f, 1.95f)
                            .m_20702_(10)
                            .m_20712_("frost_archer"));

    /**
     * MONSTER with 0.7f and 2.0f, close to FROST_ARCHER's values but not equal.
     */
    public static final RegistryObject<EntityType<FrostAxemanEntity>> FROST_AXEMAN =
            ENTITIES.register("frost_axeman",
                    () -> EntityType.Builder.m_20704_(FrostAxemanEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.7f, 2.0f)
                            .m_20702_(10)
                            .m_20712_("frost_axeman"));

    /**
     * Uses MONSTER, so it counts toward the hostile cap, unlike MUSK_OX, which comes next and is
     * the last CREATURE entry.
     */
    public static final RegistryObject<EntityType<BlizzardWolfEntity>> BLIZZARD_WOLF =
            ENTITIES.register("blizzard_wolf",
                    () -> EntityType.Builder.m_20704_(BlizzardWolfEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.8f, 1.1f)
                            .m_20702_(10)
                            .m_20712_("blizzard_wolf"));

    /**
     * CREATURE with 1.2f and 1.5f; it shares 1.2f with GLACIER_WORM, but here the second float is
     * the larger one.
     */
    public static final RegistryObject<EntityType<MuskOxEntity>> MUSK_OX =
            ENTITIES.register("musk_ox",
                    () -> EntityType.Builder.m_20704_(MuskOxEntity::new, MobCategory.CREATURE)
                            .m_20699_(1.2f, 1.5f)
                            .m_20702_(10)
                            .m_20712_("musk_ox"));

    /**
     * The last entry; a new type added after it needs its class imported, a unique id, and that
     * same id passed to the closing call, as in every chain here.
     */
    public static final RegistryObject<EntityType<AbyssJellyEntity>> ABYSS_JELLY =
            ENTITIES.register("abyss_jelly",
                    () -> EntityType.Builder.m_20704_(AbyssJellyEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.9f, 1.4f)
                            .m_20702_(10)
                            .m_20712_("abyss_jelly"));
}
