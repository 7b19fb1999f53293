/*
 * Item type that only passes its properties on to Item.
 */
package com.valrivio.uniquedungeons.common.items;

import net.minecraft.world.item.Item;

public class CeramicShard extends Item {

    public CeramicShard(Properties properties) {
        super(properties);
    }
}
