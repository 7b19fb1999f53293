// Stand-in for the host class net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.renderer;

/** Where render buffers come from; nothing is drawn into them here. */
public interface MultiBufferSource {
}
