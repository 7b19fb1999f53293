package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;

import java.util.function.Consumer;

import net.minecraft.util.Tuple;

/**
 * Proposes cells to build at, one at a time.
 */
public interface IPositionRequestGenerator {
    /**
     * The next cell and the callback to report it used with, or null once no cell is left.
     */
    Tuple<HeightInMemCellKey, Consumer<HeightInMemCellKey>> requestNextGenPos();

    void usedPositionCallback(HeightInMemCellKey key);
}
