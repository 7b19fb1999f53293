// Stand-in for the host class net.minecraft.world.level.ItemLike (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    /** asItem */
    Item m_5456_();
}
