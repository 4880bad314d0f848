// Stand-in for Forge 47 (not the real Forge): the physical side a class is meant for
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
