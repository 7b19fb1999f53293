/*
 * Gives an item a constant value of 200 from getBurnTime.
 */
package com.valrivio.uniquedungeons.common.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class AncientRootItem extends Item {
    public AncientRootItem(Item.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Ignores both the stack and the recipe type, so every stack returns 200.
     */
    public int getBurnTime(ItemStack itemStack, RecipeType<?> recipeType) {
        return 200;
    }
}
