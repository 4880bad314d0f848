// Stand-in for Minecraft 1.20.1 (not the real game): a boss bar shown to a set of players
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    public void m_6543_(ServerPlayer player) {
        players.add(player);
        player.bossBars.add(this);
    }

    public void m_6539_(ServerPlayer player) {
        players.remove(player);
        player.bossBars.remove(this);
    }
}
