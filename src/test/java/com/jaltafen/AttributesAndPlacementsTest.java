/*
 * Checks, over every registered entity type, a mob built from the shared level by m_20615_ and two
 * of its values, then whether each type has a spawn placement rule, and finally how the Frost
 * Penguin and Aurora Sporeling rules depend on the block under a fixed position. The test needs
 * TestWorld to have started the game first.
 */
package com.jaltafen;

import static com.jaltafen.TestWorld.level;
import static com.jaltafen.TestWorld.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltafen.registry.ModBlocks;
import com.jaltafen.registry.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J2: ModEvents' attributes make every type creatable, and its placements are what the host asks. */
@ExtendWith(TestWorld.class)
class AttributesAndPlacementsTest {

    @Test
    void everyTypeIsCreatedWithItsAttributesAndPlacementsAreAsked() {
        // LoadTest shows that every key in this registry is under jaltafen, so the cast below
        // requires each mod entity type to build a LivingEntity; any other type would throw
        // ClassCastException here.
        for (EntityType<?> type : ForgeRegistry.<EntityType<?>>named(new ResourceLocation("minecraft", "entity_type"))
                .getEntries().values()) {
            LivingEntity mob = (LivingEntity) type.m_20615_(level);
            // Passing type.toString() as the message names the type that failed.
            assertTrue(mob.m_21223_() > 0, type.toString());
            assertEquals(mob.m_21233_(), mob.m_21223_(), type.toString());
            // Only the Ice Giant may lack a placement rule: hasRule must be false for it and true
            // for every other type.
            assertEquals(type != ModEntities.ICE_GIANT.get(), SpawnPlacements.hasRule(type), type.toString());
        }
        assertEquals(550.0f, ModEntities.ICE_GIANT.get().m_20615_(level).m_21223_());

        // A fixed seed makes the four spawn checks below repeat the same way on every run.
        RandomSource random = RandomSource.create(1L);
        BlockPos pos = new BlockPos(0, 70, 0);
        set(pos.m_7495_(), Blocks.f_50440_);
        // Swapping the block under pos flips both results: the penguin accepts the vanilla block
        // and rejects Aurora Moss, and the sporeling does the opposite.
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.FROST_PENGUIN.get(), level, MobSpawnType.NATURAL, pos, random));
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.AURORA_SPORELING.get(), level, MobSpawnType.NATURAL, pos, random));
        set(pos.m_7495_(), ModBlocks.AURORA_MOSS.get());
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.FROST_PENGUIN.get(), level, MobSpawnType.NATURAL, pos, random));
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.AURORA_SPORELING.get(), level, MobSpawnType.NATURAL, pos, random));
    }
}
