// Stand-in for Minecraft 1.20.1 (not the real game): a player on the server
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private boolean spectator;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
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
