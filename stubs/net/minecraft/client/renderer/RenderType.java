// Stand-in for the host class net.minecraft.client.renderer.RenderType (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.renderer;

/** A way of drawing; the stand-in only tells them apart. */
public class RenderType {
    private static final RenderType LINES = new RenderType("lines");

    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    /** lines */
    public static RenderType m_110504_() {
        return LINES;
    }

    @Override
    public String toString() {
        return name;
    }
}
