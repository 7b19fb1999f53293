package com.valrivio.uniquedungeons.client.network;

import com.valrivio.uniquedungeons.common.stackCooldowns.ClientboundStackCooldownPacket;
import com.valrivio.uniquedungeons.common.stackCooldowns.StackCooldownMap;
import com.valrivio.uniquedungeons.common.stackCooldowns.StackCooldowns;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The client's side of the stack cooldown channel, kept apart so that common code loads where the
 * client's classes are absent.
 */
@OnlyIn(Dist.CLIENT)
public class ClientStackCooldowns {

    /**
     * Gives the client's player the cooldown the server set.
     */
    public static void updateCooldowns(ClientboundStackCooldownPacket packet) {
        // The server's cooldown for the item is applied to the local player.
        StackCooldowns cooldowns = StackCooldownMap.getCooldowns(Minecraft.m_91087_().f_91074_);
        // With no cooldowns for the player, the packet is dropped, not stored for later.
        if (cooldowns != null) cooldowns.addCooldown(packet.getItem(), packet.getDuration(), true);
    }
}
