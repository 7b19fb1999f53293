// Stand-in for the host class net.minecraft.stats.Stats (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    /** ITEM_USED */
    public static final StatType<Item> f_12982_ = new StatType<>();
}
