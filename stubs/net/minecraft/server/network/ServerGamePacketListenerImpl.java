// Stand-in for the host class net.minecraft.server.network.ServerGamePacketListenerImpl (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

/** A player's connection; the stand-in keeps what it sends, since no client reads it. */
public class ServerGamePacketListenerImpl {
    /** player */
    public final ServerPlayer f_9743_;
    private final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.f_9743_ = player;
    }

    /** send */
    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
    }

    public List<Packet<?>> getSentPackets() {
        return sent;
    }
}
