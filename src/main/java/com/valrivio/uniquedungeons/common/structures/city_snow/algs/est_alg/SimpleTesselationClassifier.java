package com.valrivio.uniquedungeons.common.structures.city_snow.algs.est_alg;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;

import java.util.function.Function;

import net.minecraft.util.Tuple;

/**
 * Splits a large leaf triangle at the queried cell, which makes that cell a measured corner, and
 * interpolates on the plane of a small one. Both answers end the recursion of getHeight.
 */
public class SimpleTesselationClassifier implements Function<Tuple<TesselationEstimation.Triangle, HeightInMemCellKey>, Integer> {
    /**
     * Triangles up to this area in square blocks are interpolated, about half a 16 by 16 square.
     */
    private static final double MAX_INTERPOLATED_AREA = 128;

    @Override
    public Integer apply(Tuple<TesselationEstimation.Triangle, HeightInMemCellKey> triangleAndKey) {
        // 1 chooses the split and 0 the interpolation. A triangle of exactly 128 square blocks is
        // still interpolated.
        return triangleAndKey.m_14418_().area() > MAX_INTERPOLATED_AREA ? 1 : 0;
    }
}
