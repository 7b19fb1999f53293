// Stand-in for the host class net.minecraft.core.particles.ParticleOptions (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
