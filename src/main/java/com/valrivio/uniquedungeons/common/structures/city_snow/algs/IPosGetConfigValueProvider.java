package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

/**
 * Settings of the scan that proposes building positions.
 */
public interface IPosGetConfigValueProvider extends IConfigValueProvider {
    /**
     * Distance in blocks from a sweep's centre to the positions it proposes.
     */
    int getTileScanRadiusSpacingFactor();

    /**
     * Positions per full turn of a sweep.
     */
    int getTileScanDensity();

    int getRecDepth();

    int getAngleLimitPerRec();

    int getAngleLimitFixed();
}
