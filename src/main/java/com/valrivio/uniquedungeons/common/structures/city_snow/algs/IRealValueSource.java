/*
 * Gives the measured surface height of one column, addressed either by block x and z or by a
 * height-memory cell key.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;

/**
 * Where measured surface heights come from.
 */
public interface IRealValueSource {
    int getRealValue(int X, int Z);

    int getRealValue(HeightInMemCellKey key);
}
