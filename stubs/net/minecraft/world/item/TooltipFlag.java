// Stand-in for the host class net.minecraft.world.item.TooltipFlag (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item;

public interface TooltipFlag {
    /** NORMAL */
    TooltipFlag f_256752_ = () -> false;

    /** isAdvanced */
    boolean m_7050_();
}
