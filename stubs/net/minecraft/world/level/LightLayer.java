// Stand-in for the host class net.minecraft.world.level.LightLayer (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
