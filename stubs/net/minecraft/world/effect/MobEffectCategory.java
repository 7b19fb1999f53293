// Stand-in for the host class net.minecraft.world.effect.MobEffectCategory (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
