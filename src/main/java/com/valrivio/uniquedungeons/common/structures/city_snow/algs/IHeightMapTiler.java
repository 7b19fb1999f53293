package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.AWrappedTile;

import java.util.List;

import net.minecraft.util.Tuple;

/**
 * Covers the terrain around a start cell with tiles, appending them to pieces.
 */
public interface IHeightMapTiler {
    /**
     * Tiles are appended, so entries already in pieces, like the start tile, stay first.
     */
    void generate(HeightInMemCellKey startPos, List<Tuple<AWrappedTile, Boolean>> pieces, ITileManager manager);
}
