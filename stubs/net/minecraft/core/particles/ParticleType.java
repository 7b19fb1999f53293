// Stand-in for the host class net.minecraft.core.particles.ParticleType (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * overrideLimiter is dropped here; Minecraft keeps it for getOverrideLimiter.
     */
    protected ParticleType(boolean overrideLimiter) {
    }
}
