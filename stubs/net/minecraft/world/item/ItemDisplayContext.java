// Stand-in for the host class net.minecraft.world.item.ItemDisplayContext (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE, GROUND
}
