// Stand-in for the host class net.minecraft.core.particles.ParticleTypes (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.core.particles;

/** The vanilla particle types the mod shows; nothing draws them here. */
public class ParticleTypes {
    /**
     * None of these is registered here; Minecraft registers each type under its name.
     */
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123745_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_123796_ = new SimpleParticleType(false);
    public static final SimpleParticleType f_235898_ = new SimpleParticleType(false);
    public static final ParticleType<BlockParticleOption> f_123814_ = new ParticleType<>(false) {
    };
}
