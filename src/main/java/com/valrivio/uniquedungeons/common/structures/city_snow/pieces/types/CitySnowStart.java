package com.valrivio.uniquedungeons.common.structures.city_snow.pieces.types;

/**
 * The city centre building, whose template holds the CityCenter and its lecterns.
 */
public class CitySnowStart extends AbstractCitySnowType {

    public CitySnowStart(String templateName, int sizeX, int sizeY, int sizeZ, int generationYOffset, int maxTerrainSlope) {
        super(templateName, sizeX, sizeY, sizeZ, generationYOffset, maxTerrainSlope);
    }

    /**
     * The start's offset takes no slope, since it is the same on any ground. The centre type gives
     * -1.
     */
    public int getGenerationYOffset() {
        return generationYOffset;
    }
}
