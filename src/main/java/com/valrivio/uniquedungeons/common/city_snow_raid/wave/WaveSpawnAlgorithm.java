package com.valrivio.uniquedungeons.common.city_snow_raid.wave;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Where the groups of a wavelet spawn around the city center.
 */
public enum WaveSpawnAlgorithm
{
    /**
     * At random on the ring between the two radii around the center, on the surface.
     */
    MIN_MAX_RADIUS_RANDOM_CIRCLE(16, 32);

    private final int minRadius;
    private final int maxRadius;

    WaveSpawnAlgorithm(int minRadius, int maxRadius)
    {
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
    }

    /**
     * One position per group.
     */
    public List<BlockPos> getGroupSpawnPositions(BlockPos center, int groupCount, ServerLevel level)
    {
        RandomSource random = level.m_213780_();
        List<BlockPos> positions = new ArrayList<>();
        for (int i = 0; i < groupCount; i++)
        {
            double angle = random.m_188500_() * 2 * Math.PI;
            // The radius is uniform in [16, 32).
            double radius = minRadius + random.m_188500_() * (maxRadius - minRadius);
            // Rounded to whole blocks: angle 0 and radius 20.4 give x + 20.
            int x = center.m_123341_() + (int) Math.round(Math.cos(angle) * radius);
            int z = center.m_123343_() + (int) Math.round(Math.sin(angle) * radius);
            // The height comes from the WORLD_SURFACE heightmap at x and z.
            positions.add(new BlockPos(x, level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z), z));
        }
        return positions;
    }

    /**
     * The positions nearest to the center first.
     */
    public static List<BlockPos> sortByDistanceFromCenter(List<BlockPos> positions, BlockPos center)
    {
        // Sorts the given list in place, so it must be modifiable; squared distance gives the same
        // order as distance.
        positions.sort(Comparator.comparingDouble(p -> p.m_123331_(center)));
        return positions;
    }
}
