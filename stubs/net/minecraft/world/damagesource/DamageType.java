// Stand-in for the host class net.minecraft.world.damagesource.DamageType (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
