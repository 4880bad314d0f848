/*
 * Checks single rendering rules on individual mobs: how body yaw, head yaw, pitch and walking
 * reach part rotations, that a scaled renderer multiplies every cube position, and how glow passes
 * mirror body passes. Each test spawns mobs at y 100 through addEntity and renders them through
 * the dispatcher into recorder, which appends one Draw per cube with its render type, row-major
 * pose matrix, cube and packed light. Draws are then picked out by cube texture offset or by
 * index. Server ticks between renders advance the animation state that the partial tick
 * interpolates.
 */
package com.jaltafen.client;

import static com.jaltafen.TestWorld.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.jaltafen.TestWorld;
import com.jaltafen.registry.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The rules J28 rests on: animation inputs, baked poses, scale, glow passes and light. */
@ExtendWith(TestWorld.class)
class RenderRulesTest {
    /**
     * Degrees to radians, for the expected sines and cosines.
     */
    private static final float DEG = (float) Math.PI / 180.0F;
    /**
     * Packed light with block and sky both at 15: 15 | 15 << 20 shifted as 15 << 4 | 15 << 20 =
     * 0xF000F0.
     */
    private static final int FULL_BRIGHT = 0xF000F0;
    private final EntityRenderDispatcher dispatcher = launcher.entityRenderDispatcher();

    @Test
    void partsStartAtTheirBakedPosesAndFollowHeadAndStride() {
        Mob archer = spawn(ModEntities.FROST_ARCHER.get(), 0, 0);
        archer.setYRot(10);
        archer.yHeadRot = 350;
        archer.setXRot(30);
        // Head yaw relative to the body is 350 - 10 = 340, taken as -20 degrees, with pitch 30;
        // the cube at texture offset (40, 0) must carry both rotations.
        float[] head = cube(draw(archer, 1.0F), 40, 0).m;
        assertEquals(Math.cos(-20 * DEG), head[0], 1e-5);
        // Element 2 is sin(yaw) * cos(pitch), the term a yaw rotation followed by a pitch rotation
        // puts in the first row.
        assertEquals(Math.sin(-20 * DEG) * Math.cos(30 * DEG), head[2], 1e-5);
        assertEquals(Math.cos(30 * DEG), head[5], 1e-5);
        assertEquals(-Math.sin(30 * DEG), head[6], 1e-5);
        // the turn is taken the short way round: the jelly turns a quarter of -20 degrees, not of 340
        Mob jelly = spawn(ModEntities.ABYSS_JELLY.get(), 0, 8);
        jelly.setYRot(10);
        jelly.yHeadRot = 350;
        // Worked: a quarter of -20 is -5 degrees, so element 0 must be cos(-5°) ≈ 0.9962; a
        // quarter of 340 would give cos(85°) ≈ 0.087 instead.
        assertEquals(Math.cos(-5 * DEG), cube(draw(jelly, 1.0F), 0, 0).m[0], 1e-5);
        // the quiver hangs on the body at its baked pivot (2, 1, 2) with its 0.35 rad roll
        float[] quiver = cube(draw(archer, 1.0F), 104, 17).m;
        // The translation is the pivot in blocks on top of the archer's spawn point (0, 100, 0):
        // 2/16 = 0.125 in x and z, 100 + 1/16 in y.
        assertArrayEquals(new float[] {2 / 16F, 100 + 1 / 16F, 2 / 16F}, new float[] {quiver[3], quiver[7], quiver[11]}, 1e-4F);
        // Element 4 is the sine of the roll about z.
        assertEquals(Math.sin(0.35), quiver[4], 1e-5);
        // Element 9 is the sine of the leg's rotation about x, so zero means no swing.
        assertEquals(0.0F, cube(draw(archer, 1.0F), 112, 0).m[9], 1e-6, "standing legs stay still");

        server.tickServer();
        for (int tick = 0; tick < 10; tick++) {
            archer.setPos(archer.m_20185_() + 0.1, 100, 0);
            server.tickServer();
        }
        // 0.1 block a tick is 0.4 of a full stride: swing 4.0 after ten ticks, 3.8 half a tick before
        List<Draw> draws = draw(archer, 0.5F);
        // Worked: at partial tick 0.5 the stride position is 3.8 and the amplitude 0.4, so 3.8 *
        // 0.6662 ≈ 2.532, cos ≈ -0.820, times 1.3 * 0.4 gives about -0.426 rad.
        double leg = Math.cos(3.8 * 0.6662) * 1.3 * 0.4;
        assertEquals(Math.sin(leg), cube(draws, 112, 0).m[9], 1e-5);
        // The cube at offset (16, 17) swings by the same angle with the opposite sign.
        assertEquals(Math.sin(-leg), cube(draws, 16, 17).m[9], 1e-5);
        server.tickServer();
        // One tick with no movement: halfway into it the amplitude has dropped from 0.4 to 0.2
        // while the stride position has reached 4.0; at partial tick 1.0 the swing is gone.
        assertEquals(Math.sin(Math.cos(4.0 * 0.6662) * 1.3 * 0.2), cube(draw(archer, 0.5F), 112, 0).m[9], 1e-5);
        assertEquals(0.0F, cube(draw(archer, 1.0F), 112, 0).m[9], 1e-6, "legs rest once it stops");
    }

    @Test
    void iceGiantIsDrawnAtTwiceItsModelSizeGlowIncluded() {
        Mob giant = spawn(ModEntities.ICE_GIANT.get(), 40, 0);
        server.tickServer();
        // Partial tick 0.5 after one server tick, so the renderer's interpolated position matches
        // the mob's spawn point used for the unscaled reference.
        List<Draw> scaled = draw(giant, 0.5F);
        LivingEntityRenderer<?, ?> renderer = (LivingEntityRenderer<?, ?>) dispatcher.getRenderer(giant);
        List<Draw> plain = new ArrayList<>();
        PoseStack pose = new PoseStack();
        pose.translate(40, 100, 0);
        // The unscaled reference: the model alone, drawn with only a translation to the mob's
        // position; getBuffer(null) gives a recording consumer whose Draws have a null type.
        renderer.getModel().m_7695_(pose, recorder(plain).getBuffer(null), 0, 0, 1, 1, 1, 1);
        // The glow pass redraws every cube, so the scaled list holds body then glow, twice the
        // plain count.
        assertEquals(2 * plain.size(), scaled.size());
        for (int i = 0; i < scaled.size(); i++) {
            float[] big = corner(scaled.get(i));
            // i % plain.size() maps both the body and the glow copy of a cube to the same plain
            // cube; each corner must be exactly doubled, for example 0.5 to 1.0.
            float[] small = corner(plain.get(i % plain.size()));
            for (int k = 0; k < 3; k++) assertEquals(2 * small[k], big[k], 1e-4);
        }
    }

    @Test
    void glowPassesRedrawTheBodyFullBrightWhileTheBodyTakesTheLightAtItsBlock() {
        // Under the open sky (15); the jelly's renderer gives itself block light 10, the wolf's keeps the block's 0.
        Mob jelly = spawn(ModEntities.ABYSS_JELLY.get(), 60, 0);
        Mob wolf = spawn(ModEntities.BLIZZARD_WOLF.get(), 60, 16);
        for (Mob mob : List.of(jelly, wolf)) {
            List<Draw> draws = draw(mob, 0.0F);
            // Packed light keeps sky light from bit 20 and block light from bit 4: the wolf
            // expects 0xF00000, the jelly 0xF00000 | 0xA0 = 0xF000A0.
            int light = mob == wolf ? 15 << 20 : 15 << 20 | 10 << 4;
            // The first half is the body pass and the second half the glow pass in the same cube
            // order, so draws i and half + i are the same cube.
            int half = draws.size() / 2;
            for (int i = 0; i < half; i++) {
                Draw body = draws.get(i);
                Draw glow = draws.get(half + i);
                assertEquals("entity_cutout", body.type.name());
                assertEquals(light, body.light);
                // The glow type is whatever RenderType.m_110488_ returns for the body texture with
                // ".png" replaced by "_glow.png".
                assertEquals(RenderType.m_110488_(new ResourceLocation("jaltafen",
                        body.type.texture().getPath().replace(".png", "_glow.png"))), glow.type);
                assertEquals(FULL_BRIGHT, glow.light);
                assertEquals(body.cube, glow.cube);
                assertArrayEquals(body.m, glow.m);
            }
        }
        // the wraith's body is translucent, but a glowing wraith keeps the parent's type
        Mob wraith = spawn(ModEntities.FROST_WRAITH.get(), 60, 32);
        // With the effect MobEffects.f_19619_ applied for 160 ticks, the first draw must use
        // entity_cutout rather than the wraith's usual translucent type.
        wraith.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 160, 0));
        assertEquals("entity_cutout", draw(wraith, 0.0F).get(0).type.name());
    }

    private static Mob spawn(EntityType<?> type, double x, double z) {
        // Every mob stands at y 100, which corner subtracts.
        return (Mob) addEntity(type, x, 100, z);
    }

    private List<Draw> draw(Mob mob, float partialTick) {
        List<Draw> draws = new ArrayList<>();
        dispatcher.render(mob, partialTick, new PoseStack(), recorder(draws));
        return draws;
    }

    private static MultiBufferSource recorder(List<Draw> draws) {
        // The lambda is the consumer's single cube method; each call adds one Draw carrying the
        // packed light the renderer passed.
        return type -> (pose, cube, light, overlay, r, g, b, a) -> draws.add(new Draw(type, pose.matrix(), cube, light));
    }

    /** The first drawn cube with this texture offset. */
    private static Draw cube(List<Draw> draws, int u, int v) {
        // orElseThrow fails the test when no drawn cube has that texture offset.
        return draws.stream().filter(d -> d.cube.texU() == u && d.cube.texV() == v).findFirst().orElseThrow();
    }

    /** The cube's minimum corner, relative to the origin of the drawn mob at (x, 100, z). */
    private static float[] corner(Draw d) {
        // Cube coordinates are in sixteenths of a block; the trailing 1 makes the matrix's
        // translation column apply.
        float[] c = {d.cube.minX() / 16, d.cube.minY() / 16, d.cube.minZ() / 16, 1};
        float[] p = new float[3];
        for (int row = 0; row < 3; row++) {
            for (int k = 0; k < 4; k++) p[row] += d.m[row * 4 + k] * c[k];
        }
        // Subtracting 40 and 100 assumes the mob stands at (40, 100, 0), as the ice giant does.
        return new float[] {p[0] - 40, p[1] - 100, p[2]};
    }

    private record Draw(RenderType type, float[] m, ModelPart.Cube cube, int light) {
    }
}
