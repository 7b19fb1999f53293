// Stand-in for the host class net.minecraft.util.ParticleUtils (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ParticleUtils {
    /** spawnParticleBelow */
    public static void m_272037_(Level level, BlockPos pos, RandomSource random, ParticleOptions particle) {
        level.m_7106_(particle, pos.m_123341_() + random.m_188500_(), pos.m_123342_() - 0.05, pos.m_123343_() + random.m_188500_(), 0.0, 0.0, 0.0);
    }
}
