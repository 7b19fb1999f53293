// Stand-in for the host class net.minecraft.world.level.LevelReader (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    /** hasChunkAt: the stand-in keeps every position loaded within the build height. */
    default boolean m_46749_(BlockPos pos) {
        return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_();
    }

    /** getBrightness */
    default int m_45517_(LightLayer layer, BlockPos pos) {
        // Fixed levels here; Minecraft reports real light.
        return layer == LightLayer.SKY ? 15 : 0;
    }
}
