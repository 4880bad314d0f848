/*
 * Spawns one still and one moving mob of every registered entity type, renders each through the
 * entity render dispatcher into a recording buffer source, and checks what was drawn. draw turns
 * every cube or item the renderer emits into a Draw holding its render type, pose matrix and item
 * stack, in draw order. local removes the mob's own position from those matrices so that still and
 * walking poses can be compared. For each type the test checks the render passes and textures, the
 * scale of every matrix, that walking changes the pose, and which item is held.
 */
package com.jaltafen.client;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.jaltafen.TestWorld;
import com.jaltafen.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** J28: ClientEvents' layers and renderers are built as the game builds them, and each draws a live mob of its type. */
@ExtendWith(TestWorld.class)
class RenderJobTest {
    /**
     * Types whose expected passes include an "eyes" pass with a _glow.png texture; every other
     * type gets only its body pass, plus the item pass for the two armed mobs.
     */
    private static final Set<String> GLOWING = Set.of("frost_wraith", "glacier_brute", "crystal_crawler",
            "aurora_sporeling", "ice_giant", "frost_archer", "blizzard_wolf", "abyss_jelly");

    @Test
    void everyRendererDrawsItsMobStandingAndWalking() {
        EntityRenderDispatcher dispatcher = launcher.entityRenderDispatcher();
        // Fourteen layers and fourteen renderers, matching the fourteen entity types counted
        // below; a new mob needs all three counts raised together.
        assertEquals(14, launcher.layers.size());
        assertEquals(14, dispatcher.renderers().size());

        // values and keySet of this one map iterate in the same order, so index i below pairs each
        // id with the two mobs spawned for it.
        Map<ResourceLocation, EntityType<?>> types =
                ForgeRegistry.<EntityType<?>>named(new ResourceLocation("minecraft", "entity_type")).getEntries();
        assertEquals(14, types.size());
        List<Mob[]> pairs = new ArrayList<>();
        int x = 0;
        for (EntityType<?> type : types.values()) {
            // Each type gets its own column, 16 apart in x; index 0 stands at z 0 and stays put,
            // index 1 stands at z 8 and is the one moved.
            pairs.add(new Mob[] {spawn(type, x, 0), spawn(type, x, 8)});
            x += 16;
        }
        for (int tick = 0; tick < 10; tick++) {
            for (Mob[] pair : pairs) {
                // Moving pair[1] 0.1 along x before each of ten server ticks gives it a walking
                // speed, so its limbs should swing while pair[0] stays at rest.
                pair[1].setPos(pair[1].m_20185_() + 0.1, pair[1].m_20186_(), pair[1].m_20189_());
            }
            server.tickServer();
        }

        int i = 0;
        for (ResourceLocation id : types.keySet()) {
            String name = id.getPath();
            Mob still = pairs.get(i)[0];
            Mob walking = pairs.get(i++)[1];
            List<Draw> standing = draw(dispatcher, still);
            List<Draw> moving = draw(dispatcher, walking);

            Set<String> passes = new LinkedHashSet<>();
            // Passes are keyed as "renderTypeName texturePath"; assertEquals on sets compares
            // contents only, so the order of passes is not checked.
            for (Draw d : standing) passes.add(d.type.name() + " " + d.type.texture().getPath());
            Set<String> expected = new LinkedHashSet<>();
            // Example: frost_archer expects "entity_cutout textures/entity/frost_archer.png",
            // "item textures/atlas/blocks.png" and "eyes textures/entity/frost_archer_glow.png".
            expected.add((name.equals("frost_wraith") ? "entity_translucent" : "entity_cutout")
                    + " textures/entity/" + name + ".png");
            if (name.equals("frost_archer") || name.equals("frost_axeman")) expected.add("item textures/atlas/blocks.png");
            if (GLOWING.contains(name)) expected.add("eyes textures/entity/" + name + "_glow.png");
            assertEquals(expected, passes, name);

            float scale = name.equals("ice_giant") ? 2.0F : name.equals("glacier_brute") ? 1.3F : 1.0F;
            for (Draw d : standing) {
                // The length of the matrix's first column (elements 0, 4 and 8 in row-major order)
                // is the x scale, so it must be 2.0 for ice_giant, 1.3 for glacier_brute and 1.0
                // for the rest.
                assertEquals(scale, Math.hypot(Math.hypot(d.m[0], d.m[4]), d.m[8]), 1e-4, name);
                ResourceLocation texture = d.type.texture();
                // Only textures in the mod's own namespace must exist under the test resources;
                // atlas textures such as the blocks atlas are not looked up.
                if (texture.getNamespace().equals("jaltafen")) {
                    assertNotNull(getClass().getResource("/assets/jaltafen/" + texture.getPath()), texture.toString());
                }
            }
            assertEquals(standing.size(), moving.size(), name);
            // With each mob's position removed, the walking matrices must differ from the still
            // ones somewhere; equal arrays mean the renderer ignores the stride.
            assertFalse(Arrays.deepEquals(local(standing, still), local(moving, walking)), name + " ignores walking");

            Item held = name.equals("frost_archer") ? Items.f_42411_
                    : name.equals("frost_axeman") ? ModItems.FROSTITE_AXE.get() : null;
            // Only item draws carry a stack, so a mob with no held item must produce an empty list
            // here.
            List<Item> items = standing.stream().filter(d -> d.item != null).map(d -> d.item.getItem()).toList();
            assertEquals(held == null ? List.of() : List.of(held), items, name);
        }
    }

    private static Mob spawn(EntityType<?> type, double x, double z) {
        // Each mob is placed at y 100, finalized as a NATURAL spawn and must be accepted by the
        // level, otherwise the test fails here.
        Mob mob = (Mob) type.m_20615_(level);
        mob.m_7678_(x, 100, z, 0, 0);
        mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.NATURAL, null, null);
        assertTrue(level.m_7967_(mob));
        return mob;
    }

    private static List<Draw> draw(EntityRenderDispatcher dispatcher, Mob mob) {
        List<Draw> draws = new ArrayList<>();
        // No vertices are built: each cube or item call appends a Draw tagged with the render type
        // the renderer asked for, so the list keeps draw order.
        MultiBufferSource buffers = type -> new VertexConsumer() {
            @Override
            public void cube(PoseStack.Pose pose, ModelPart.Cube cube, int light, int overlay,
                             float r, float g, float b, float a) {
                draws.add(new Draw(type, pose.matrix(), null));
            }

            @Override
            public void item(PoseStack.Pose pose, ItemStack stack, int light) {
                draws.add(new Draw(type, pose.matrix(), stack));
            }
        };
        // Partial tick 0.5 renders halfway between the last two ticks, so the walking mob is
        // caught mid-stride.
        dispatcher.render(mob, 0.5F, new PoseStack(), buffers);
        // Every renderer must draw at least one thing, or the comparisons below would pass on
        // empty lists.
        assertFalse(draws.isEmpty());
        return draws;
    }

    /** The matrices with the mob's position taken out of their translation. */
    private static float[][] local(List<Draw> draws, Mob mob) {
        float[][] out = new float[draws.size()][];
        for (int i = 0; i < out.length; i++) {
            // Cloned so the Draw's own matrix stays as recorded.
            float[] m = draws.get(i).m.clone();
            m[3] -= (float) mob.m_20185_();
            m[7] -= (float) mob.m_20186_();
            m[11] -= (float) mob.m_20189_();
            // Rounding to four decimals keeps float noise from counting as a pose change; for
            // example 0.123456 becomes 0.1235.
            for (int k = 0; k < 16; k++) m[k] = Math.round(m[k] * 1e4F) / 1e4F;
            out[i] = m;
        }
        return out;
    }

    /**
     * m is the pose matrix in row-major order with translation at indices 3, 7 and 11; item is
     * null for cube draws.
     */
    private record Draw(RenderType type, float[] m, ItemStack item) {
    }
}
