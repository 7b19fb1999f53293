// Stand-in for the host class net.minecraft.core.particles.SimpleParticleType (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(boolean overrideLimiter) {
        super(overrideLimiter);
    }
}
