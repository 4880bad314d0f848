// Stand-in for Minecraft 1.20.1 (not the real game): a player on the server
package net.minecraft.server.level;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private boolean spectator;
    /** The boss bars this player's client is shown (the packets are not rebuilt). */
    final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
    }

    public Set<ServerBossEvent> getBossBars() {
        return Collections.unmodifiableSet(bossBars);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) m_9236_();
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    /** Host hook: spectator game mode on or off. */
    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }
}
