// Stand-in for the host class net.minecraft.world.entity.npc.VillagerTrades (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    @FunctionalInterface
    public interface ItemListing {
        /** getOffer: null when there is no offer to make. */
        MerchantOffer m_5670_(Entity trader, RandomSource random);
    }
}
