package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.AWrappedTile;

import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Rotation;

/**
 * Chooses which tile goes at a position and checks whether a tile fits there.
 */
public interface ITileProvider {
    /**
     * A tile from possibleRooms that fits at pos, or null if none does.
     */
    AWrappedTile getRandomForPos(BlockPos pos, int seaLevel, Function<HeightInMemCellKey, Integer> heightInMemRequestFunction, List<ITile> possibleRooms, HashMap<ITile, Integer> amountUsed);

    /**
     * Checks one tile at one rotation. The height function gives ground heights for cells around
     * pos.
     */
    boolean checkIfValid(ITile tile, BlockPos pos, Function<HeightInMemCellKey, Integer> heightInMemRequestFunction, int seaLevel, Rotation rot);
}
