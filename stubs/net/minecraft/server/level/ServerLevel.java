// Stand-in for Minecraft 1.20.1 (not the real game): a level run by the server (ticks its entities)
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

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

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed, int minBuildHeight, int height) {
        super(dimension, false, seed, minBuildHeight, height);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    @Override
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
        entities.removeIf(e -> e.m_213877_() || e.m_9236_() != this);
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
