package com.valrivio.uniquedungeons.common.structures.city_snow.pieces.registries;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITile;
import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.types.CitySnowMajor;

import java.util.List;

/**
 * The major building types a city is built from.
 */
public class CitySnowMajorRegistry {
    // Template, size x, height, size z, y offset, largest ground spread, min and max per city.
    private static final List<ITile> MAJORS = List.of(
            new CitySnowMajor("uniquedungeons:city_snow/house", 9, 8, 9, -1, 3, 2, 12),
            new CitySnowMajor("uniquedungeons:city_snow/tower", 7, 18, 7, -2, 2, 1, 4),
            new CitySnowMajor("uniquedungeons:city_snow/hall", 13, 10, 9, -1, 3, 0, 3));

    /**
     * List.of makes the list unmodifiable, and every caller gets the same one.
     */
    public static List<ITile> getAll() {
        return MAJORS;
    }
}
