/*
 * Loads the mod through ModLoader and checks the exact contents and order of its two creative
 * tabs. Both tabs are first compared as lists of item ids. Written books and potions share an item
 * id, so the item tab's book and potion slots are then compared as whole stacks against what
 * AdventurerBooks.books() and CreativeTabInit.potion() build.
 */
package com.valrivio.uniquedungeons.core.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.common.items.AdventurerBooks;

import example.ModLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

class CreativeTabInitTest {
    /**
     * Turns each stack into its item's registry key. The "uniquedungeons:" prefix is removed, so
     * mod items compare by bare path while vanilla items keep their "minecraft:" prefix.
     */
    private static List<String> ids(List<ItemStack> stacks) {
        return stacks.stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString().replace("uniquedungeons:", "")).toList();
    }

    @Test
    void theTwoTabsGetExactlyTheEntriesCreativeTabInitAddsInItsOrder() {
        // The result maps each tab's ResourceLocation to the stacks it holds, in the order they
        // were added.
        var tabs = ModLoader.load().creativeTabs();
        assertEquals(List.of("crystal", "ancient_roots", "rooted_ground", "iron_spikes", "climbing_hook", "climbing_rope", "dark_antique_stone",
                "chiseled_dark_antique_stone", "dark_antique_stone_pillar", "dark_antique_stone_slab", "dark_antique_stone_stairs", "urn", "empty_urn",
                "pedestal", "lock_pedestal", "cracked_dark_antique_stone", "dark_antique_gravel", "dark_antique_pressure_plate", "antique_pebble",
                "antique_pebble_pressure_plate", "flame_thrower", "disguised_dispenser", "quick_sand", "dried_quick_sand", "pottery_block",
                "antique_stone_carpet", "city_center_lectern", "city_center", "cracked_deepslate_bricks", "snowy_deepslate_bricks", "deepslate_gravel",
                "deepslate_bricks_lever", "ice_cone", "knuebbel_block"), ids(tabs.get(new ResourceLocation("uniquedungeons", "block_tab"))));

        List<ItemStack> items = tabs.get(new ResourceLocation("uniquedungeons", "item_tab"));
        List<String> expected = new ArrayList<>(List.of("crystal_shard", "ice_cone_item", "ceramic_shard", "clay_paste", "ancient_root_item", "rope",
                "climbing_hook_item", "crystal_arrow", "ice_arrow_item", "note", "ancient_note"));
        // The three adventurer books are all the same vanilla item, so in the id list they differ
        // only by position, at indices 11 to 13.
        expected.addAll(Collections.nCopies(3, "minecraft:written_book"));
        // The 11 mod items, the 3 books, then 7 weapons and shields, 4 armour pieces, the
        // universal ingredient and 9 eggs make 35 entries. The six potion stacks therefore sit at
        // indices 35 to 40.
        expected.addAll(List.of("blood_sword", "rage_blade", "shockwave_hammer", "sonic_bow", "rage_bow", "amethyst_shield", "reflecting_shield",
                "bound_soul_boots", "bound_soul_leggings", "bound_soul_chestplate", "bound_soul_helmet", "universal_ingredient",
                "city_snow_mage_egg", "city_snow_tank_egg", "city_snow_tnt_catapult_egg", "city_snow_barrel_catapult_egg",
                "city_snow_cauldron_catapult_egg", "city_snow_rider_egg", "city_snow_miner_egg", "city_snow_wolf_egg", "city_snow_big_bob_egg",
                "minecraft:potion", "minecraft:potion", "minecraft:splash_potion", "minecraft:splash_potion", "minecraft:lingering_potion",
                "minecraft:lingering_potion"));
        assertEquals(expected, ids(items));
        List<ItemStack> books = AdventurerBooks.books();
        // The static ItemStack check compares the full stacks, catching books that have the right
        // item but the wrong contents.
        for (int i = 0; i < 3; i++) assertTrue(ItemStack.m_41728_(books.get(i), items.get(11 + i)));
        List<ItemStack> potions = CreativeTabInit.potion();
        // The first six stacks from potion() must match the tab's entries 35 to 40 in order. This
        // tells apart potions that share an item id.
        for (int i = 0; i < 6; i++) assertTrue(ItemStack.m_41728_(potions.get(i), items.get(35 + i)));
    }
}
