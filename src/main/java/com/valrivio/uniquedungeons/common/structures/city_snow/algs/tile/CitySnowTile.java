package com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IPlacedTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITileManager;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;

import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * Wrapper that builds its tile at most once and reuses the result for later calls.
 */
public class CitySnowTile extends AWrappedTile {

    /**
     * Stays null until the first call to place; after that it holds the built tile.
     */
    IPlacedTile placedTile = null;

    public CitySnowTile(ITile tile,int y, HeightInMemCellKey pos, Rotation rot) {
        super(tile,y,pos,rot);
    }

    /**
     * The placement function
     * The parameters are what the tile provider returns together with the tile itself
     * @param manager the tile manager that should tell the tile how to build itself
     * @return an IPlaced tile for the generator to acces information of special cases
     */
    @Override
    public IPlacedTile place(ITileManager manager) {
        // Builds only on the first call. A later call with a different manager still returns the
        // tile built with the first one.
        if (placedTile == null) {
            placedTile = tile.place(manager, pos,y,rot);
        }
        return placedTile;
    }

    @Override
    public BoundingBox getBB(ITileManager manager) {
        // Computing the box builds the tile if it was not built yet, so asking for the box has the
        // same cost and effects as placing.
        return place(manager).getBB();
    }
}
