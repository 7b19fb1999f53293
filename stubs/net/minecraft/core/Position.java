// Stand-in for the host class net.minecraft.core.Position (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.core;

public interface Position {
    /** x */
    double m_7096_();

    /** y */
    double m_7098_();

    /** z */
    double m_7094_();
}
