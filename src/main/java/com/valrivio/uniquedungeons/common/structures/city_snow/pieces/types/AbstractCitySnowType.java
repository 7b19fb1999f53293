package com.valrivio.uniquedungeons.common.structures.city_snow.pieces.types;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IPlacedTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITileManager;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile_manager.WrappedStructureTemplateManager;
import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.CitySnowPieces;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.Vec3;

/**
 * A city building type: its template, its size (x runs south and z east, see CitySnow), how far it
 * is set above the highest sampled ground and the largest height spread of ground it stands on.
 */
public abstract class AbstractCitySnowType implements ITile {
    protected final String templateName;
    protected final int sizeX;
    protected final int sizeY;
    protected final int sizeZ;
    protected final int generationYOffset;
    protected final int maxTerrainSlope;

    /**
     * Sizes are in blocks. The template has to match them, since the piece's box is built from
     * these numbers, not from the template.
     */
    protected AbstractCitySnowType(String templateName, int sizeX, int sizeY, int sizeZ, int generationYOffset, int maxTerrainSlope) {
        this.templateName = templateName;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.generationYOffset = generationYOffset;
        this.maxTerrainSlope = maxTerrainSlope;
    }

    @Override
    public int getSizeX() {
        return sizeX;
    }

    @Override
    public int getSizeZ() {
        return sizeZ;
    }

    /**
     * The height spread of the samples must be within the limit, and the slope vector must point
     * to the tile's +x side; for a slope the other way the provider tries the tile turned round.
     */
    @Override
    public boolean checkPosForGen(Vec3 slopeVec, int terrainSlope, BlockPos[] samplePositions) {
        // A house allows a spread of 3, so samples from 64 to 67 pass and 64 to 68 fail. A slope
        // component of exactly 0 fails too.
        return terrainSlope <= maxTerrainSlope && slopeVec.f_82479_ > 0;
    }

    /**
     * The same offset on any accepted ground.
     */
    @Override
    public int getGenerationYOffset(int terrainSlope) {
        return generationYOffset;
    }

    /**
     * City tiles are built through a WrappedStructureTemplateManager.
     */
    @Override
    public IPlacedTile place(ITileManager manager, HeightInMemCellKey pos, int y, Rotation rotation) {
        // The cast fails for any other manager, so city tiles must be placed through a
        // WrappedStructureTemplateManager.
        return new CitySnowPieces.CitySnowPiece(((WrappedStructureTemplateManager) manager).getManager(), templateName, new BlockPos(pos.getX(), y, pos.getZ()), rotation, sizeX, sizeY, sizeZ);
    }
}
