// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundGameEventPacket (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** Tells a client that a game event happened. */
public class ClientboundGameEventPacket implements Packet<Object> {
    /** ARROW_HIT_PLAYER */
    public static final Type f_132159_ = new Type(6);

    private final Type event;
    private final float param;

    public ClientboundGameEventPacket(Type event, float param) {
        this.event = event;
        this.param = param;
    }

    /** getEvent */
    public Type m_132178_() {
        return event;
    }

    public static class Type {
        private final int id;

        public Type(int id) {
            this.id = id;
        }
    }
}
