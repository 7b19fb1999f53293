package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.Vec3;

/**
 * A room template: its footprint, whether a site suits it, and how to build it there.
 */
public interface ITile {
    /**
     * Footprint in blocks before rotation. For city tiles, x runs south and z east.
     */
    int getSizeX();

    int getSizeZ();

    /**
     * Whether the site suits the tile, from the terrain's slope vector, the allowed slope and the
     * sampled positions.
     */
    boolean checkPosForGen(Vec3 slopeVec, int terrainSlope, BlockPos[] samplePositions);

    /**
     * How far the tile is set above (or below) the highest sampled ground.
     */
    int getGenerationYOffset(int terrainSlope);

    /**
     * pos gives x and z and y gives the height it is built at. The tile is turned by rotation.
     */
    IPlacedTile place(ITileManager manager, HeightInMemCellKey pos, int y, Rotation rotation);
}
