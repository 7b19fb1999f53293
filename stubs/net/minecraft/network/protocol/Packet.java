// Stand-in for the host class net.minecraft.network.protocol.Packet (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.network.protocol;

/**
 * Empty here, unlike the game's Packet, which declares write and handle.
 */
public interface Packet<T> {
}
