// Stand-in for the host class net.minecraft.network.Connection (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.network;

/** A network connection; the stand-in has none to real clients. */
public class Connection {
}
