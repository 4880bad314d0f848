// Stand-in for Minecraft 1.20.1 (not the real game): left or right arm
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT,
    RIGHT
}
