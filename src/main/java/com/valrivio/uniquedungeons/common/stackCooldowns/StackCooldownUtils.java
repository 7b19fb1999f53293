package com.valrivio.uniquedungeons.common.stackCooldowns;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The channel that carries stack cooldowns from the server to the client, and the client's side
 * of it.
 */
public class StackCooldownUtils {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("uniquedungeons", "stack_cooldowns"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void registerMessages() {
        CHANNEL.registerMessage(0, ClientboundStackCooldownPacket.class, ClientboundStackCooldownPacket::toBytes, ClientboundStackCooldownPacket::new, ClientboundStackCooldownPacket::handle);
    }

    /**
     * Gives the client's player the cooldown the server set.
     */
    public static void updateClientCooldowns(ClientboundStackCooldownPacket packet) {
        StackCooldowns cooldowns = StackCooldownMap.getCooldowns(Minecraft.m_91087_().f_91074_);
        if (cooldowns != null) cooldowns.addCooldown(packet.getItem(), packet.getDuration(), true);
    }
}
