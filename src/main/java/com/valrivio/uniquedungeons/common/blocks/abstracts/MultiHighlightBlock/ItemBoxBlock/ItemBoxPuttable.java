/*
 * Rules for which items an item box slot accepts. NO_BLOCK_ITEM admits any item that is not a
 * BlockItem.
 */
package com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public enum ItemBoxPuttable {
	NO_BLOCK_ITEM {
		@Override
		public boolean puttable(Item item) {
			return !(item instanceof BlockItem);
		}
	};
	
	public abstract boolean puttable(Item item);
}
