/*
 * Item type that only passes its properties on to Item.
 */
package com.valrivio.uniquedungeons.common.items;

import net.minecraft.world.item.Item;

public class CrystalShard extends Item {

    public CrystalShard(Properties properties) {
        super(properties);
    }
}
