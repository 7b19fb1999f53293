// Stand-in for the host class net.minecraftforge.items.IItemHandlerModifiable (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
