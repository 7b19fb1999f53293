// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.functional.itemBoxPuttableItems;

import net.minecraft.world.item.Item;

/** Which items an inventory box takes. */
@FunctionalInterface
public interface ItemBoxPuttable {
    boolean puttable(Item item);
}
