// Stand-in for the host class net.minecraft.client.renderer.LightTexture (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.renderer;

public class LightTexture {
    /** pack */
    public static int m_109885_(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }
}
