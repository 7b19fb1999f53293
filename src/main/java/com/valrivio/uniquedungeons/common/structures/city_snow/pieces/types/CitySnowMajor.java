package com.valrivio.uniquedungeons.common.structures.city_snow.pieces.types;

/**
 * A major city building, placed at least minAmount and at most maxAmount times per city.
 */
public class CitySnowMajor extends AbstractCitySnowType {
    private final int minAmount;
    private final int maxAmount;

    public CitySnowMajor(String templateName, int sizeX, int sizeY, int sizeZ, int generationYOffset, int maxTerrainSlope, int minAmount, int maxAmount) {
        super(templateName, sizeX, sizeY, sizeZ, generationYOffset, maxTerrainSlope);
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    /**
     * A house with min 2 and max 12 counts as met once used twice, and stays placeable while used
     * 0 to 11 times.
     */
    public boolean minAmountMet(int timesUsed) {
        return timesUsed >= minAmount;
    }

    public boolean placeableByAmount(int timesUsed) {
        return timesUsed < maxAmount;
    }
}
