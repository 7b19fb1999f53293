// Stand-in for the host class net.minecraft.world.level.levelgen.WorldgenRandom (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

/** A random for world generation, drawing from the random it wraps. */
public class WorldgenRandom implements RandomSource {
    private final RandomSource randomSource;

    public WorldgenRandom(RandomSource randomSource) {
        this.randomSource = randomSource;
    }

    @Override
    public int m_188503_(int bound) {
        return randomSource.m_188503_(bound);
    }

    @Override
    public float m_188501_() {
        return randomSource.m_188501_();
    }

    @Override
    public double m_188500_() {
        return randomSource.m_188500_();
    }

    @Override
    public boolean m_188499_() {
        return randomSource.m_188499_();
    }

    @Override
    public long m_188505_() {
        return randomSource.m_188505_();
    }
}
