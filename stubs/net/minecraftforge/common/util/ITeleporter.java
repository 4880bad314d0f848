// Stand-in for Forge 47 (not the real Forge): decides where an entity lands when it changes dimension
package net.minecraftforge.common.util;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.PortalInfo;

public interface ITeleporter {
    /** The arrival for the entity in dest; by default the game's own answer. */
    default PortalInfo getPortalInfo(Entity entity, ServerLevel dest, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        return defaultPortalInfo.apply(dest);
    }
}
