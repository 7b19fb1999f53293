// Stand-in for the host class net.minecraftforge.items.IItemHandler (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Puts what fits into the slot and returns the rest. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    /** Takes up to the amount out of the slot. */
    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
