package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * A built tile; implementations are structure pieces.
 */
public interface IPlacedTile {
    /**
     * The blocks the built tile takes up.
     */
    BoundingBox getBB();
}
