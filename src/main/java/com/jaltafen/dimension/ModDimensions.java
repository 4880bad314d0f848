/*
 * Holds the resource key of the jaltafen frozen_realm dimension, which PortalEvents compares
 * against a level's key.
 */
package com.jaltafen.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class ModDimensions {
    public static final ResourceKey<Level> FROZEN_REALM = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("jaltafen", "frozen_realm")
    );
}
