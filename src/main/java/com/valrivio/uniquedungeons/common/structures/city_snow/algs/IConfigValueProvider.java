/*
 * Declares an empty interface with no methods.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

public interface IConfigValueProvider {
}
