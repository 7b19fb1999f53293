// Stand-in for the host class net.minecraftforge.fml.LogicalSide (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER
}
