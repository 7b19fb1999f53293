package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;

/**
 * Surface heights kept in memory, measured ones ("real") apart from estimates.
 */
public interface IHightInMemory {
    /**
     * The measured height if known, else the estimate.
     */
    int getSurfaceHeight(int X, int Z);

    /**
     * Takes the cell as a key instead of block coordinates.
     */
    int getSurfaceHeight(HeightInMemCellKey key);

    /**
     * Only a measured height.
     */
    int getSurfaceHeightRealEnsured(int X, int Z);

    int getSurfaceHeightRealEnsured(HeightInMemCellKey key);

    boolean containsReal(HeightInMemCellKey key);

    boolean containsEstimate(HeightInMemCellKey key);

    /**
     * Stores a measured height, which getSurfaceHeight then answers in place of any estimate.
     */
    void putSurfaceHeightRealInsured(int X, int Z, int Y);

    void putSurfaceHeightRealInsured(HeightInMemCellKey key, int Y);

    /**
     * Stores an estimate, kept apart from measured heights.
     */
    void putSurfaceHeight(int X, int Z, int Y);

    void putSurfaceHeight(HeightInMemCellKey key, int Y);
}
