// Stand-in for the host class com.mojang.blaze3d.vertex.VertexConsumer (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package com.mojang.blaze3d.vertex;

/** Where vertices would be drawn; the stand-in draws nothing. */
public interface VertexConsumer {
    /** color */
    default VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        return this;
    }
}
