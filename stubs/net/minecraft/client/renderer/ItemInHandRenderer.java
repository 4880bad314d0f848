// Stand-in for Minecraft 1.20.1 (not the real game): draws held items (inert here)
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
