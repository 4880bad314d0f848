// Stand-in for Minecraft 1.20.1 (not the real game): a level run by the server (ticks its entities)
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    /** Players farther than this receive no particles. */
    private static final double PARTICLE_RANGE = 32.0D;

    private final MinecraftServer server;
    private final StructureManager structureManager = new StructureManager();
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed, int minBuildHeight, int height) {
        super(dimension, false, seed, minBuildHeight, height);
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    public RegistryAccess m_9598_() {
        return server.registryAccess();
    }

    public StructureManager m_215010_() {
        return structureManager;
    }

    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : getEntities()) {
            if (e instanceof ServerPlayer player) {
                players.add(player);
            }
        }
        return players;
    }

    /** Particles are not drawn; returns how many players are near enough to have been sent them. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        int reached = 0;
        for (ServerPlayer player : players()) {
            double ox = player.m_20185_() - x;
            double oy = player.m_20186_() - y;
            double oz = player.m_20189_() - z;
            if (ox * ox + oy * oy + oz * oz < PARTICLE_RANGE * PARTICLE_RANGE) {
                reached++;
            }
        }
        return reached;
    }

    /**
     * One game tick: each entity ticks (a server player between PlayerTickEvent START and END),
     * then gets entityInside of each block its box touches. Removed entities and entities that
     * moved to another level leave the list.
     */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_213877_() || entity.m_9236_() != this) {
                continue;
            }
            // Only block shapes in the row under the feet count. An entity at y 65.5 on top of a
            // fence at y 64 checks row 65 and reads as off the ground. Standing on an entity such
            // as a boat never counts. The game finds both through its movement collisions.
            entity.setOnGround(standsOnBlock(entity));
            if (entity instanceof ServerPlayer player) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                entity.m_8119_();
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            } else {
                entity.m_8119_();
            }
            if (!entity.m_213877_() && entity.m_9236_() == this) {
                touchBlocks(entity);
            }
        }
        updateTracking();
        entities.removeIf(e -> e.m_213877_() || e.m_9236_() != this);
    }

    /** On the ground: the feet rest on the top of a block's collision shape. */
    private boolean standsOnBlock(Entity entity) {
        AABB box = entity.m_20191_();
        AABB feet = new AABB(box.minX, box.minY - 1.0E-3D, box.minZ, box.maxX, box.minY, box.maxZ);
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        int y = Mth.m_14107_(feet.minY);
        for (int x = Mth.m_14107_(box.minX); x <= Mth.m_14107_(box.maxX); x++) {
            for (int z = Mth.m_14107_(box.minZ); z <= Mth.m_14107_(box.maxZ); z++) {
                p.m_122178_(x, y, z);
                for (AABB part : m_8055_(p).m_60812_(this, p).m_83216_(x, y, z).toAabbs()) {
                    if (part.intersects(feet)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * An entity is seen by the players in this level within its type's tracking range (chunks x 16,
     * horizontally); it gets startSeenByPlayer / stopSeenByPlayer as that changes, and on removal.
     */
    private void updateTracking() {
        List<ServerPlayer> players = players();
        for (Entity entity : entities) {
            Set<ServerPlayer> seen = seenBy.computeIfAbsent(entity, e -> new HashSet<>());
            boolean here = !entity.m_213877_() && entity.m_9236_() == this;
            double range = entity.getType().clientTrackingRange() * 16.0D;
            for (ServerPlayer player : players) {
                double dx = player.m_20185_() - entity.m_20185_();
                double dz = player.m_20189_() - entity.m_20189_();
                // The game also caps this range by the server view distance and requires the
                // entity's broadcastToPlayer to allow the player; neither check happens here.
                boolean near = here && player != entity && dx * dx + dz * dz <= range * range;
                if (near && seen.add(player)) {
                    entity.m_6457_(player);
                } else if (!near && seen.remove(player)) {
                    entity.m_6452_(player);
                }
            }
            for (ServerPlayer gone : new ArrayList<>(seen)) {
                if (!players.contains(gone)) {
                    seen.remove(gone);
                    entity.m_6452_(gone);
                }
            }
        }
        seenBy.keySet().removeIf(e -> e.m_213877_() || e.m_9236_() != this);
    }

    private void touchBlocks(Entity entity) {
        AABB box = entity.m_20191_();
        double e = 1.0E-7D;
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int x = Mth.m_14107_(box.minX + e); x <= Mth.m_14107_(box.maxX - e); x++) {
            for (int y = Mth.m_14107_(box.minY + e); y <= Mth.m_14107_(box.maxY - e); y++) {
                for (int z = Mth.m_14107_(box.minZ + e); z <= Mth.m_14107_(box.maxZ - e); z++) {
                    p.m_122178_(x, y, z);
                    BlockState state = m_8055_(p);
                    if (!state.m_60795_() && entity.m_9236_() == this) {
                        state.getBlock().m_7892_(state, this, p.m_7949_(), entity);
                    }
                }
            }
        }
    }
}
