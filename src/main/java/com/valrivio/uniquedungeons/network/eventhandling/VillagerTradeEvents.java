/*
 * Adds the Adventurer villager's trades by appending ItemListing entries to the per-level lists of
 * VillagerTradesEvent. Each lambda builds a new MerchantOffer every time it is called. The offer
 * takes a cost stack, a result stack, max uses, villager experience and a 0.02 price multiplier.
 * Levels 3 and 4 also get map offers built by UDExplorerMapListingUtil.
 */
package com.valrivio.uniquedungeons.network.eventhandling;

import com.valrivio.uniquedungeons.common.items.AdventurerBooks;
import com.valrivio.uniquedungeons.common.structures.util.UDExplorerMapListingUtil;
import com.valrivio.uniquedungeons.core.init.PotionsInit;
import com.valrivio.uniquedungeons.core.init.VillagerInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No bus is named, so the handler sits on the default Forge event bus, where VillagerTradesEvent
 * is posted.
 */
@Mod.EventBusSubscriber(modid = "uniquedungeons")
public class VillagerTradeEvents {

    @SubscribeEvent
    public static void addTrades(VillagerTradesEvent event) {

        // Events for any other profession leave their trade lists untouched.
        if(event.getType() == VillagerInit.ADVENTURER.get()) {

            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // 1: Novice
            trades.get(1).add((trader, rand) -> new MerchantOffer(new ItemStack(Items.f_42616_, 15), AdventurerBooks.books().get(0), 1, 10, 0.02f));
            // Read as an example: one ANCIENT_NOTE buys five Items.f_42616_, the offer can be used
            // 10 times, and each trade gives the villager 10 experience.
            trades.get(1).add((trader, rand) -> new MerchantOffer(new ItemStack(GeneralItemInit.ANCIENT_NOTE.get(), 1), new ItemStack(Items.f_42616_, 5), 10, 10, 0.02f));

            // 2: Apprentice
            trades.get(2).add((trader, rand) -> new MerchantOffer(new ItemStack(GeneralItemInit.CERAMIC_SHARD.get(), 5), new ItemStack(Items.f_42616_, 1), 10, 5, 0.02f));
            // Level 2 has four trades that sell one item for a single Items.f_42616_ and three
            // trades that buy one. The climbing hook allows 15 uses, and the others allow 10.
            trades.get(2).add((trader, rand) -> new MerchantOffer(new ItemStack(GeneralItemInit.CRYSTAL_SHARD.get(), 1), new ItemStack(Items.f_42616_, 1), 10, 5, 0.02f));
            trades.get(2).add((trader, rand) -> new MerchantOffer(new ItemStack(GeneralItemInit.ICE_CONE_ITEM.get(), 1), new ItemStack(Items.f_42616_, 1), 10, 5, 0.02f));
            trades.get(2).add((trader, rand) -> new MerchantOffer(new ItemStack(GeneralItemInit.DRIED_QUICK_SAND.get(), 1), new ItemStack(Items.f_42616_, 1), 10, 5, 0.02f));
            trades.get(2).add((trader, rand) -> new MerchantOffer(new ItemStack(Items.f_42616_, 1), new ItemStack(GeneralItemInit.ICE_ARROW_ITEM.get(), 1), 10, 5, 0.02f));
            trades.get(2).add((trader, rand) -> new MerchantOffer(new ItemStack(Items.f_42616_, 1), new ItemStack(GeneralItemInit.CLIMBING_HOOK_ITEM.get(), 1), 15, 5, 0.02f));
            trades.get(2).add((trader, rand) -> new MerchantOffer(new ItemStack(Items.f_42616_, 1), new ItemStack(GeneralItemInit.CRYSTAL_ARROW.get(), 1), 10, 5, 0.02f));

            // The result is an Items.f_42736_ stack given GLOW_POTION through
            // PotionUtils.m_43549_, and it costs 5 with only 2 uses.
            trades.get(2).add((trader, rand) -> new MerchantOffer(new ItemStack(Items.f_42616_, 5), PotionUtils.m_43549_(new ItemStack(Items.f_42736_), PotionsInit.GLOW_POTION.get()), 2, 10, 0.02f));

            // 3: Journeyman
            trades.get(3).add(UDExplorerMapListingUtil::createDesertDungeonMapOffer);
            // Books come from AdventurerBooks.books() by index: 0 at level 1, 1 here and 2 at
            // level 4. Each has maxUses 1, so each offer sells its book once.
            trades.get(3).add((trader, rand) -> new MerchantOffer(new ItemStack(Items.f_42616_, 10), AdventurerBooks.books().get(1), 1, 10, 0.02f));

            // 4: Expert
            trades.get(4).add(UDExplorerMapListingUtil::createCitySnowMapOffer);
            trades.get(4).add((trader, rand) -> new MerchantOffer(new ItemStack(Items.f_42616_, 10), AdventurerBooks.books().get(2), 1, 10, 0.02f));
        }
    }
}
