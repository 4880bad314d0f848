// Stand-in for Minecraft 1.20.1 (not the real game): text formatting codes
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only AQUA here; the game's enum has every formatting code.
     */
    AQUA
}
