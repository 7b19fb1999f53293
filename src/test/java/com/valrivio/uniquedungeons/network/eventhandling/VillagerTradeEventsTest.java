/*
 * Checks the adventurer villager through its job site and through the trades that Forge event
 * handlers add for it. The first test checks that every pedestal state is accepted as the
 * adventurer's workplace. It then posts a VillagerTradesEvent for the adventurer and checks the
 * offer counts per level and some sample offers. The second test posts the event with a null
 * profession and expects every level to stay empty.
 */
package com.valrivio.uniquedungeons.network.eventhandling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.TestHost;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.PotionsInit;
import com.valrivio.uniquedungeons.core.init.VillagerInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;

class VillagerTradeEventsTest {
    /**
     * A server player standing in the test level, passed as the entity to every listing that
     * builds an offer.
     */
    private final ServerPlayer trader = TestHost.player(TestHost.level(), 0.5, 65, 0.5);

    private MerchantOffer offer(List<VillagerTrades.ItemListing> listings, int index) {
        // Each call uses a fresh random source. A listing may return null instead of an offer, as
        // level 3's first listing does below.
        return listings.get(index).m_5670_(trader, RandomSource.m_216327_());
    }

    @Test
    void adventurerWorksAtThePedestalAndSellsByLevel() {
        // The adventurer's point of interest must accept each state the pedestal block can take,
        // not just its default one.
        for (BlockState state : BlockInit.PEDESTAL.get().m_49965_().m_61056_()) assertTrue(VillagerInit.ADVENTURER_POI.get().m_148692_(state));
        assertTrue(VillagerInit.ADVENTURER.get().heldJobSite().test(Holder.m_205709_(VillagerInit.ADVENTURER_POI.get())));

        VillagerTradesEvent event = new VillagerTradesEvent(VillagerInit.ADVENTURER.get());
        // Posting on the Forge bus runs the subscribed handlers, which fill the event's trade
        // lists keyed by level.
        MinecraftForge.EVENT_BUS.post(event);
        // Levels 1 to 5 must hold 2, 8, 2, 2 and 0 listings. Level 5 is still checked, so a stray
        // trade there would fail the test.
        assertEquals(List.of(2, 8, 2, 2, 0), List.of(1, 2, 3, 4, 5).stream().map(l -> event.getTrades().get(l).size()).toList());

        MerchantOffer book = offer(event.getTrades().get(1), 0);
        assertEquals(15, book.m_45352_().m_41613_());
        assertSame(Items.f_42615_, book.m_45368_().m_41720_());
        MerchantOffer note = offer(event.getTrades().get(1), 1);
        assertSame(GeneralItemInit.ANCIENT_NOTE.get(), note.m_45352_().m_41720_());
        assertEquals(5, note.m_45368_().m_41613_());
        // Index 7 is the last of level 2's eight listings. Its m_45368_ stack must carry the mod's
        // glow potion, and m_45373_ must equal 2.
        MerchantOffer glow = offer(event.getTrades().get(2), 7);
        assertSame(PotionsInit.GLOW_POTION.get(), PotionUtils.m_43579_(glow.m_45368_()));
        assertEquals(2, glow.m_45373_());
        assertNull(offer(event.getTrades().get(3), 0));
        assertEquals(10, offer(event.getTrades().get(4), 1).m_45352_().m_41613_());
    }

    @Test
    void otherProfessionsGetNoAdventurerOffers() {
        // A null profession stands for any profession other than the adventurer, so the handlers
        // must add nothing to any level.
        VillagerTradesEvent event = new VillagerTradesEvent(null);
        MinecraftForge.EVENT_BUS.post(event);
        assertTrue(event.getTrades().values().stream().allMatch(List::isEmpty));
    }
}
