/*
 * One instance can serve as both the scan's settings and the estimation's settings. All five
 * getters here come from the position-scan interface, and the estimation interface declares none
 * of its own. Nothing is stored in this class, so each call returns whatever the config entry
 * holds at that moment.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.config_provider;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IEstConfigValueProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IPosGetConfigValueProvider;
import com.valrivio.uniquedungeons.config.CitySnowGenerationConfig;

/**
 * Reads the scan settings from the mod's CitySnowGenerationConfig each time they are asked for.
 */
public class GameConfigProvider implements IPosGetConfigValueProvider, IEstConfigValueProvider {
    @Override
    public int getTileScanRadiusSpacingFactor() {
        return CitySnowGenerationConfig.BUILDING_SCAN_RADIUS_SPACING_FACTOR.get();
    }

    @Override
    public int getTileScanDensity() {
        return CitySnowGenerationConfig.BUILDING_SCAN_DENSITY.get();
    }

    /**
     * Unlike the spacing factor and the density, these three values have no unit stated in the
     * interface; they are passed on as the config holds them.
     */
    @Override
    public int getRecDepth() {
        return CitySnowGenerationConfig.RECURSIVE_GEN_DEPTH.get();
    }

    @Override
    public int getAngleLimitPerRec() {
        return CitySnowGenerationConfig.ANGLE_LIMIT_PER_RECURSION.get();
    }

    @Override
    public int getAngleLimitFixed() {
        return CitySnowGenerationConfig.ANGLE_LIMIT_FIXED.get();
    }
}
