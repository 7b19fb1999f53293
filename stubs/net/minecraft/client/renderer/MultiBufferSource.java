// Stand-in for the host class net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Where render buffers come from; nothing is drawn into them here. */
public interface MultiBufferSource {
    /** getBuffer */
    default VertexConsumer m_6299_(RenderType type) {
        // Abstract in Minecraft; this stub gives every type a new empty consumer.
        return new VertexConsumer() {
        };
    }
}
