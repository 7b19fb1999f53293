package com.valrivio.uniquedungeons.common.items.artifacts.armorset;

/**
 * A set of armor pieces; a piece names its set through ArmorSetItem.
 */
public interface ArmorSet {
}
