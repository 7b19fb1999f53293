/*
 * Keeps surface heights per column in two maps, one for real values and one for estimates. Plain
 * reads prefer the real value, fall back to the estimate, and return Integer.MIN_VALUE when
 * neither exists; the RealEnsured read looks only at real values. Writing a real height leaves any
 * estimate in place, but the real value then shadows it on plain reads.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IHightInMemory;

import java.util.HashMap;

public class HeightInMemoryMap implements IHightInMemory {
    protected final HashMap<HeightInMemCellKey, Integer> realMap = new HashMap<>();
    protected final HashMap<HeightInMemCellKey, Integer> estimateMap = new HashMap<>();


    @Override
    public int getSurfaceHeight(int X, int Z) {
        return getSurfaceHeight(new HeightInMemCellKey(X, Z));
    }

    @Override
    public int getSurfaceHeightRealEnsured(int X, int Z) {
        return getSurfaceHeightRealEnsured(new HeightInMemCellKey(X, Z));
    }

    @Override
    public int getSurfaceHeight(HeightInMemCellKey key) {
        // Real values win, so an estimate stored for a column that already has a real height is
        // kept but never returned here.
        if (realMap.containsKey(key)) return realMap.get(key);
        if (estimateMap.containsKey(key)) return estimateMap.get(key);
        else return Integer.MIN_VALUE;
    }

    @Override
    public int getSurfaceHeightRealEnsured(HeightInMemCellKey key) {
        if (realMap.containsKey(key)) return realMap.get(key);
        else return Integer.MIN_VALUE;
    }

    @Override
    public boolean containsReal(HeightInMemCellKey key) {
        return realMap.containsKey(key);
    }

    @Override
    public boolean containsEstimate(HeightInMemCellKey key) {
        return estimateMap.containsKey(key);
    }

    @Override
    public void putSurfaceHeightRealInsured(int X, int Z, int Y) {
        putSurfaceHeightRealInsured(new HeightInMemCellKey(X, Z), Y);
    }

    @Override
    public void putSurfaceHeightRealInsured(HeightInMemCellKey key, int Y) {
        realMap.put(key, Y);
    }

    @Override
    public void putSurfaceHeight(int X, int Z, int Y) {
        putSurfaceHeight(new HeightInMemCellKey(X, Z), Y);
    }

    @Override
    public void putSurfaceHeight(HeightInMemCellKey key, int Y) {
        // Estimates go only to estimateMap, so containsReal stays false for columns written this
        // way.
        estimateMap.put(key, Y);
    }
}
