package com.valrivio.uniquedungeons.common.items.artifacts.armorset.sets.bound_soul_armor;

import com.valrivio.uniquedungeons.common.items.artifacts.armorset.ArmorSet;

/**
 * The Bound Soul set: helmet, chestplate, leggings and boots.
 */
public class BoundSoulSet implements ArmorSet {
    /**
     * The one shared instance; the private constructor keeps other code from making a second.
     */
    private static final BoundSoulSet INSTANCE = new BoundSoulSet();

    private BoundSoulSet() {
    }

    public static BoundSoulSet getInstance() {
        return INSTANCE;
    }
}
