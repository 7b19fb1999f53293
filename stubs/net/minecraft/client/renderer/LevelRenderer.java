// Stand-in for the host class net.minecraft.client.renderer.LevelRenderer (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    /** renderLineBox: the outline of the box; its colour goes to the consumer, no vertices are drawn. */
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float red, float green, float blue, float alpha) {
        // Only one colour call reaches the consumer, while Minecraft adds the box's twelve edges
        // as line vertices.
        consumer.m_85950_(red, green, blue, alpha);
    }
}
