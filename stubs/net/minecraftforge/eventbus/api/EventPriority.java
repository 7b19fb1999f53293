// Stand-in for the host class net.minecraftforge.eventbus.api.EventPriority (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.eventbus.api;

/** Listeners run from HIGHEST to LOWEST. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
