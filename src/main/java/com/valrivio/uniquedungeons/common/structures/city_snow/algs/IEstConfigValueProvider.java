package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

/**
 * Settings of the height estimation, handed through to the estimation algorithm.
 */
public interface IEstConfigValueProvider extends IConfigValueProvider {
}
