/*
 * Adds nothing to Note; it only passes its properties on.
 */
package com.valrivio.uniquedungeons.common.items;

import net.minecraft.world.item.Item;

public class AncientNote extends Note {
    public AncientNote(Item.Properties pProperties) {
        super(pProperties);
    }
}
