// Stand-in for the host class net.minecraft.world.level.chunk.ChunkGenerator (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

/** A level's terrain as its surface heights. */
public abstract class ChunkGenerator {
    /** getBaseHeight: the first free height at the column. */
    public abstract int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random);

    /** getFirstOccupiedHeight: the top solid block of the column. */
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
        return m_214096_(x, z, type, level, random) - 1;
    }

    /** getSeaLevel */
    public abstract int m_6337_();
}
