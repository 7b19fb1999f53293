// Stand-in for the host class net.minecraftforge.api.distmarker.Dist (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
