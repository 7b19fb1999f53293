package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

/**
 * Marks what a tile is built through; the tiles themselves know which manager they need.
 */
public interface ITileManager {
}
