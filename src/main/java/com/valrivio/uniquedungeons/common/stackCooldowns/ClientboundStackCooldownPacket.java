/*
 * Carries an item stack and a cooldown duration for the client's stack cooldowns. The buffer
 * constructor reads the stack, then the duration, in the order toBytes writes them. handle queues
 * StackCooldownUtils.updateClientCooldowns with this packet, which reads its values back through
 * getItem and getDuration.
 */
package com.valrivio.uniquedungeons.common.stackCooldowns;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ClientboundStackCooldownPacket {
    private final ItemStack stack;
    private final int duration;
    private boolean handled = false;

    public ClientboundStackCooldownPacket (ItemStack stack, int pDuration) {
        this.stack = stack;
        this.duration = pDuration;
    }

    /**
     * Reads the stack and then the duration; this order must match toBytes or the fields will be
     * misread.
     */
    public ClientboundStackCooldownPacket (FriendlyByteBuf pBuffer) {
        this.stack = pBuffer.m_130267_();
        this.duration = pBuffer.m_130242_();
    }

    public void toBytes (FriendlyByteBuf pBuffer) {
        pBuffer.writeItemStack(this.stack, false);
        pBuffer.m_130130_(this.duration);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The update runs later as queued work, while the packet is marked handled right away.
        ctx.get().enqueueWork(() -> {
            StackCooldownUtils.updateClientCooldowns(this);
        });

        this.handled = true;
        ctx.get().setPacketHandled(true);
    }

    public ItemStack getItem () {
        return this.stack;
    }

    public int getDuration () {
        return this.duration;
    }
}
