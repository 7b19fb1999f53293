package com.valrivio.uniquedungeons.common.stackCooldowns;

import com.valrivio.uniquedungeons.client.network.ClientStackCooldowns;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The channel that carries stack cooldowns from the server to the client.
 */
public class StackCooldownUtils {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Client and server must report the same protocol string, or the connection refuses the
     * channel. Change it whenever the packet layout changes.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("uniquedungeons", "stack_cooldowns"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void registerMessages() {
        // Index 0 names this packet on the wire, so every registration must use the same index on
        // both sides.
        CHANNEL.registerMessage(0, ClientboundStackCooldownPacket.class, ClientboundStackCooldownPacket::toBytes, ClientboundStackCooldownPacket::new, ClientboundStackCooldownPacket::handle);
    }

    /**
     * Gives the client's player the cooldown the server set. The packet goes to clients only, so
     * the client-only class is reached only on the client.
     */
    public static void updateClientCooldowns(ClientboundStackCooldownPacket packet) {
        ClientStackCooldowns.updateCooldowns(packet);
    }
}
