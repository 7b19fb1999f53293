package com.valrivio.uniquedungeons.common.city_snow_raid.wave;

import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMob;

import java.util.List;

import net.minecraft.core.BlockPos;

/**
 * The mob groups of one wavelet and where they spawn: group i at position i.
 */
public record Wavelet(List<List<CitySnowMob>> mobListForSpawnPos, List<BlockPos> spawnPositions)
{
}
