package com.valrivio.uniquedungeons.common.items.artifacts.armorset;

/**
 * An armor piece that belongs to a set.
 */
public interface ArmorSetItem {
    /**
     * ArmorSetUtil compares sets with ==, so each set must be a single shared instance.
     */
    ArmorSet getSet();
}
