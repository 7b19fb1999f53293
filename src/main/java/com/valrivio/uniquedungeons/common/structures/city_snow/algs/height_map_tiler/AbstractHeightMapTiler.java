/*
 * Places tiles over the terrain by walking the cells that a position generator hands out. generate
 * builds that generator from the start cell and the pieces list through supplierFunction, then
 * loops until the generator returns null. Each cell gets a height from the estimation algorithm
 * and is skipped if that point lies in a box from BBHelper.getToCheckTile; otherwise the provider
 * picks a random tile for it. A tile whose box clears those boxes is appended to pieces flagged
 * true, counted in amountUsed, and reported back through the cell's consumer, so the generator can
 * branch from that cell.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.height_map_tiler;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IEstConfigValueProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IEstimationAlgorithm;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IHeightMapTiler;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IHightInMemory;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IPositionRequestGenerator;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IRealValueSource;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITile;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITileManager;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITileProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.AWrappedTile;
import com.valrivio.uniquedungeons.common.structures.city_snow.pieces.registries.CitySnowMajorRegistry;
import com.valrivio.uniquedungeons.util.BBHelper;

import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Tuple;

public abstract class AbstractHeightMapTiler implements IHeightMapTiler {
    protected final IRealValueSource realValueSource;
    protected final IEstimationAlgorithm estimateAlg;
    protected final IHightInMemory heightMap;
    protected final ITileProvider tileProvider;
    protected final IEstConfigValueProvider config;
    /**
     * Builds the position generator from the start cell and the same pieces list object that
     * generate later appends to.
     */
    Function<Tuple<HeightInMemCellKey, List<Tuple<AWrappedTile, Boolean>>>, IPositionRequestGenerator> supplierFunction;

    protected AbstractHeightMapTiler(IRealValueSource realValueSource, IEstimationAlgorithm estimateAlg, IHightInMemory heightMap, ITileProvider tileProvider,
                                     IEstConfigValueProvider config, Function<Tuple<HeightInMemCellKey, List<Tuple<AWrappedTile, Boolean>>>,
                                                     IPositionRequestGenerator> supplierFunction) {
        this.realValueSource = realValueSource;
        this.estimateAlg = estimateAlg;
        this.heightMap = heightMap;
        this.tileProvider = tileProvider;
        this.config = config;
        this.supplierFunction = supplierFunction;
    }

    /**
     * Passed to the tile provider as a method reference, so the provider can ask for heights at
     * other cells through the same estimator, height map and real source used for the scanned
     * cell.
     */
    protected int heightInMemCallback(HeightInMemCellKey key) {
        return estimateAlg.getHeight(key, heightMap, realValueSource, config);
    }

    //generate the tile covers
    //pieces is not static but may contain pieces which were softplaced for a better overview, this will NOT be considered during tile det.
    @Override
    public void generate(HeightInMemCellKey startPos, List<Tuple<AWrappedTile, Boolean>> pieces, ITileManager manager) {
        IPositionRequestGenerator posGen = supplierFunction.apply(new Tuple<>(startPos, pieces));
        // Counts how often each tile was placed during this call; it starts empty on every
        // generate call and goes to the provider with each request.
        HashMap<ITile, Integer> amountUsed = new HashMap<>();

        Tuple<HeightInMemCellKey, Consumer<HeightInMemCellKey>> pos = posGen.requestNextGenPos();
        while (pos != null) {
            int Y = estimateAlg.getHeight(pos.m_14418_(), heightMap, realValueSource, config);
            // A cell whose surface point already lies in a checked box is skipped before any tile
            // is chosen, and its consumer is never called, so the generator does not branch from
            // it.
            if (BBHelper.pointInOneOf(BBHelper.getToCheckTile(pieces, manager), new BlockPos(pos.m_14418_().getX(), Y, pos.m_14418_().getZ()))) {
                pos = posGen.requestNextGenPos();
                continue;
            }
            // The tile is requested at the estimated surface point, and the provider also receives
            // the height callback, the full registry and the usage counts.
            AWrappedTile tile = tileProvider.getRandomForPos(new BlockPos(pos.m_14418_().getX(), Y, pos.m_14418_().getZ()), 62, this::heightInMemCallback,
                    CitySnowMajorRegistry.getAll(), amountUsed);
            if (tile != null && !BBHelper.intersectOneOf(BBHelper.getToCheckTile(pieces, manager), tile.getBB(manager))) {
                //softplace it
                if (amountUsed.containsKey(tile.getTile())) amountUsed.put(tile.getTile(), amountUsed.get(tile.getTile()) + 1);
                else amountUsed.put(tile.getTile(), 1);

                pieces.add(new Tuple<>(tile, true));
                // The cell is reported only after a tile is placed, so placed cells are the only
                // ones the generator learns about. With the sweep generator, each reported cell
                // becomes the start of a further sweep.
                pos.m_14419_().accept(pos.m_14418_());
            }
            pos = posGen.requestNextGenPos();
        }
    }
}
