// Stand-in for the host class net.minecraft.world.entity.Pose (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
