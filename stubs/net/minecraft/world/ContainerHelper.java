// Stand-in for the host class net.minecraft.world.ContainerHelper (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    /** removeItem: splits the amount off the slot's stack. */
    public static ItemStack m_18969_(List<ItemStack> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).m_41619_() && amount > 0 ? items.get(slot).m_41620_(amount) : ItemStack.f_41583_;
    }

    /** takeItem: the whole stack of the slot. */
    public static ItemStack m_18966_(List<ItemStack> items, int slot) {
        return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
    }

    /** saveAllItems: the non-empty slots under "Items", each with its "Slot". */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (!stack.m_41619_()) {
                CompoundTag itemTag = new CompoundTag();
                itemTag.m_128344_("Slot", (byte) i);
                stack.m_41739_(itemTag);
                list.add(itemTag);
            }
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    /** loadAllItems */
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag itemTag = list.m_128728_(i);
            int slot = itemTag.m_128451_("Slot") & 255;
            if (slot < items.size()) items.set(slot, ItemStack.m_41712_(itemTag));
        }
    }
}
