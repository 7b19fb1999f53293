/*
 * Builds a fixed list of three item stacks from Items.f_42615_, each given a tag that holds a
 * title, an author, generation 0, resolved true and a list of page strings. All text is read from
 * book.uniquedungeons keys, and every book shares the same author key.
 */
package com.valrivio.uniquedungeons.common.items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public class AdventurerBooks {
    /**
     * Makes new stacks and a new list on each call, so callers can change the result without
     * affecting later calls. The order is always artifact, desert, city.
     */
    @NotNull
    public static List<ItemStack> books() {
        List<ItemStack> books = new ArrayList<>();

        ItemStack artifactBook = Items.f_42615_.m_7968_();
        ListTag artifactPages = new ListTag();
        // Adds pages artifact_page1 to artifact_page6 in order. On each pass the key's string is
        // wrapped as a JSON text object; for example, i = 3 gives {"text":"…"} for the
        // artifact_page3 key.
        for (int i = 1; i <= 6; i++) {
            artifactPages.add(
                    StringTag.m_129297_("{\"text\":\"" + Component.m_237115_("book.uniquedungeons.artifact_page" + i).getString() + "\"}"));
        }
        // Each field is written through a fresh m_41784_() call on the same stack, so all five
        // entries end up in one tag.
        artifactBook.m_41784_()
                .m_128359_("title", Component.m_237115_("book.uniquedungeons.artifact_title").getString());
        artifactBook.m_41784_().m_128359_("author", Component.m_237115_("book.uniquedungeons.author").getString());
        // Every book is written with generation 0 and resolved true, so none of them differ in
        // these two fields.
        artifactBook.m_41784_().m_128405_("generation", 0);
        artifactBook.m_41784_().m_128379_("resolved", true);
        artifactBook.m_41784_().m_128365_("pages", artifactPages);
        books.add(artifactBook);

        ItemStack desertBook = Items.f_42615_.m_7968_();
        ListTag desertPages = new ListTag();
        // The desert book and the city book each get four pages, from page1 to page4 of their own
        // keys, while the artifact book gets six.
        for (int i = 1; i <= 4; i++) {
            desertPages.add(
                    StringTag.m_129297_("{\"text\":\"" + Component.m_237115_("book.uniquedungeons.desert_page" + i).getString() + "\"}"));
        }
        desertBook.m_41784_().m_128359_("title", Component.m_237115_("book.uniquedungeons.desert_title").getString());
        desertBook.m_41784_().m_128359_("author", Component.m_237115_("book.uniquedungeons.author").getString());
        desertBook.m_41784_().m_128405_("generation", 0);
        desertBook.m_41784_().m_128379_("resolved", true);
        desertBook.m_41784_().m_128365_("pages", desertPages);
        books.add(desertBook);

        ItemStack cityBook = Items.f_42615_.m_7968_();
        ListTag cityPages = new ListTag();
        for (int i = 1; i <= 4; i++) {
            cityPages.add(
                    StringTag.m_129297_("{\"text\":\"" + Component.m_237115_("book.uniquedungeons.city_page" + i).getString() + "\"}"));
        }
        cityBook.m_41784_().m_128359_("title", Component.m_237115_("book.uniquedungeons.city_title").getString());
        cityBook.m_41784_().m_128359_("author", Component.m_237115_("book.uniquedungeons.author").getString());
        cityBook.m_41784_().m_128405_("generation", 0);
        cityBook.m_41784_().m_128379_("resolved", true);
        cityBook.m_41784_().m_128365_("pages", cityPages);
        books.add(cityBook);

        return books;
    }
}
