// Stand-in for the host class net.minecraft.util.RandomSource (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** nextInt(bound) */
    int m_188503_(int bound);

    /** nextFloat */
    float m_188501_();

    /** nextDouble */
    double m_188500_();

    /** nextBoolean */
    boolean m_188499_();

    /** nextLong */
    long m_188505_();

    /** nextInt(min, max): min inclusive, max exclusive. */
    default int m_216332_(int min, int max) {
        return min + m_188503_(max - min);
    }

    /** create */
    static RandomSource m_216327_() {
        return m_216335_(new Random().nextLong());
    }

    /** create(seed) */
    static RandomSource m_216335_(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            @Override
            public int m_188503_(int bound) {
                return r.nextInt(bound);
            }

            @Override
            public float m_188501_() {
                return r.nextFloat();
            }

            @Override
            public double m_188500_() {
                return r.nextDouble();
            }

            @Override
            public boolean m_188499_() {
                return r.nextBoolean();
            }

            @Override
            public long m_188505_() {
                return r.nextLong();
            }
        };
    }
}
