// Stand-in for the host class net.minecraft.network.FriendlyByteBuf (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** A packet's body; the stand-in loops packets back on this machine, so values are queued in write order. */
public class FriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    /** writeVarInt */
    public FriendlyByteBuf m_130130_(int value) {
        values.add(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        return (Integer) values.remove();
    }

    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        // limitedTag is ignored here; Forge then writes only the share tag.
        values.add(stack.m_41739_(new CompoundTag()));
        return this;
    }

    /** readItem */
    public ItemStack m_130267_() {
        return ItemStack.m_41712_((CompoundTag) values.remove());
    }
}
