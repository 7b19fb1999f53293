/*
 * Put predicate for the lectern's interaction box. It accepts an item only if it is a Note or a
 * subclass of Note.
 */
package com.valrivio.uniquedungeons.common.blocks.cityCenterLectern;

import com.valrivio.interaction_boxes.common.functional.itemBoxPuttableItems.ItemBoxPuttable;
import com.valrivio.uniquedungeons.common.items.Note;

import net.minecraft.world.item.Item;

public class OnlyNote implements ItemBoxPuttable {

    @Override
    public boolean puttable(Item item) {
        return (item instanceof Note);
    }
}
