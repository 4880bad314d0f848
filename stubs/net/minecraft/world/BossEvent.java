// Stand-in for Minecraft 1.20.1 (not the real game): a boss bar (title, colour, fill)
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    protected Component name;
    protected float progress = 1.0F;
    protected BossBarColor color;

    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
    }

    public Component getName() {
        return name;
    }

    public void m_6456_(Component name) {
        this.name = name;
    }

    public float getProgress() {
        return progress;
    }

    public void m_142711_(float progress) {
        this.progress = progress;
    }

    public BossBarColor getColor() {
        return color;
    }

    public void m_6451_(BossBarColor color) {
        this.color = color;
    }

    /**
     * Ignores the flag; the game stores it, as it does the constructor's overlay, dropped here
     * too.
     */
    public BossEvent m_7003_(boolean darkenScreen) {
        return this;
    }

    public enum BossBarColor {
        RED,
        WHITE
    }

    public enum BossBarOverlay {
        NOTCHED_10
    }
}
