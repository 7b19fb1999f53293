package com.valrivio.uniquedungeons.common.structures.city_snow.pieces.registries;

import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.types.CitySnowStart;

import java.util.List;
import java.util.Random;

/**
 * The city centre types a city can start from.
 */
public class CitySnowStartRegistry {
    // Template, size x, height, size z, y offset, largest ground spread.
    private static final List<CitySnowStart> STARTS = List.of(
            new CitySnowStart("uniquedungeons:city_snow/center", 21, 16, 21, -1, 5));
    private static final Random RANDOM = new Random();

    public static CitySnowStart getRandom() {
        // With a single entry, this always returns the centre type.
        return STARTS.get(RANDOM.nextInt(STARTS.size()));
    }
}
