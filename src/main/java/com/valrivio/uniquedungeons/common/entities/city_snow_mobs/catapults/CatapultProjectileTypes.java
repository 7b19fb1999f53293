package com.valrivio.uniquedungeons.common.entities.city_snow_mobs.catapults;

/**
 * What a catapult throws; each has its own entity type, model layer and spawn egg.
 */
public enum CatapultProjectileTypes {
    /**
     * TNT is thrown as primed TNT; the other two are thrown as falling blocks.
     */
    TNT, BARREL, CAULDRON
}
