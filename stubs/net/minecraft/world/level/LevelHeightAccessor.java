// Stand-in for the host class net.minecraft.world.level.LevelHeightAccessor (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    /** getMinBuildHeight */
    default int m_141937_() {
        // Fixed here; Minecraft's value varies by dimension.
        return -64;
    }

    /** getHeight */
    default int m_141928_() {
        return 384;
    }

    /** getMaxBuildHeight */
    default int m_151558_() {
        return m_141937_() + m_141928_();
    }
}
