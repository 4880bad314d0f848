// Stand-in for Minecraft 1.20.1 (not the real game): model that can place a held item at a hand
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.entity.HumanoidArm;

public interface ArmedModel {
    void m_6002_(HumanoidArm arm, PoseStack poseStack);
}
