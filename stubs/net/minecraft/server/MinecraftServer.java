// Stand-in for Minecraft 1.20.1 (not the real game): the server: levels by key, a task queue, ticking
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private int tickCount;

    public void addLevel(ServerLevel level) {
        levels.put(level.m_46472_(), level);
    }

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public Collection<ServerLevel> getAllLevels() {
        return Collections.unmodifiableCollection(levels.values());
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /** Queues a task; it runs at the end of the current (or next) tick. */
    public void execute(Runnable task) {
        // Always queued here; Minecraft runs the task at once when called on the server thread.
        tasks.add(task);
    }

    /** One server tick: every level ticks, then the queued tasks run (tasks they queue run too). */
    public void tickServer() {
        tickCount++;
        for (ServerLevel level : new ArrayList<>(levels.values())) {
            level.tick();
        }
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
