/*
 * Adds nothing to Item; it only passes its properties on.
 */
package com.valrivio.uniquedungeons.common.items;

import net.minecraft.world.item.Item;

public class TestItem extends Item {
    public TestItem(Item.Properties pProperties) {
        super(pProperties);
    }
}
