package com.jaltafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import standin.Launcher;

/**
 * The game as the tests start it (once per test JVM), and the set-up the test classes share. A class that
 * uses it is annotated {@code @ExtendWith(TestWorld.class)}, so the game starts before its first test.
 */
public final class TestWorld implements BeforeAllCallback {
    /**
     * Static fields run once per JVM, on first use. Every test class therefore shares one server
     * and one overworld and sees what earlier classes left behind.
     */
    public static final Launcher launcher = Launcher.start();
    public static final MinecraftServer server = launcher.server;
    public static final ServerLevel level = server.m_129880_(Level.f_46428_);

    @Override
    public void beforeAll(ExtensionContext context) {
        // Loading this class has started the game: see the fields above.
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tickServer();
        }
    }

    /** Ticks until the condition holds (at most max ticks); returns the ticks taken, or -1. */
    public static int tickUntil(BooleanSupplier done, int max) {
        // t counts from 1, so even a condition already true costs one tick and returns 1.
        for (int t = 1; t <= max; t++) {
            server.tickServer();
            if (done.getAsBoolean()) {
                return t;
            }
        }
        return -1;
    }

    /** Removes every entity of the overworld, and ticks once so that the removal is taken in. */
    public static void clearEntities() {
        level.getEntities().forEach(Entity::discard);
        server.tickServer();
    }

    public static ServerPlayer addPlayer(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server, level);
        player.setPos(x, y, z);
        level.m_7967_(player);
        return player;
    }

    public static <T extends Entity> T addEntity(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.setPos(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public static void set(BlockPos pos, Block block) {
        // Flag 3 notifies neighbours, so a plant above reacts when its ground is changed.
        // PlantJobsTest depends on this.
        level.m_7731_(pos, block.m_49966_(), 3);
    }

    public static void assertEffect(LivingEntity entity, MobEffect effect, int amplifier, int ticks) {
        MobEffectInstance instance = entity.getEffect(effect);
        assertNotNull(instance, entity + " lacks " + effect);
        // Both values must match exactly, so check before any tick wears the duration down.
        assertEquals(amplifier, instance.m_19564_());
        assertEquals(ticks, instance.m_19557_());
    }
}
