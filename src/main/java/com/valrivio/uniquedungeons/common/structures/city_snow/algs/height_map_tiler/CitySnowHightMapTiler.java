/*
 * Concrete tiler that fixes the position generator to a RecursiveCircularSweepLineGenerator, built
 * fresh for each generate call through posGenSupplier. The first constructor also picks defaults
 * for the other collaborators: the wrapped chunk generator as the source of real heights, a
 * TesselationEstimation with a SimpleTesselationClassifier, and an empty HeightInMemoryMap. The
 * second constructor takes all of these from the caller.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.height_map_tiler;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IEstConfigValueProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IEstimationAlgorithm;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IHightInMemory;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IRealValueSource;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.ITileProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.config_provider.GameConfigProvider;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.est_alg.SimpleTesselationClassifier;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.est_alg.TesselationEstimation;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemoryMap;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.pos_req_gen.RecursiveCircularSweepLineGenerator;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.real_val_src.WrappedChunkGenerator;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.tile.AWrappedTile;

import java.util.List;

import net.minecraft.util.Tuple;

public class CitySnowHightMapTiler extends AbstractHeightMapTiler {

    public CitySnowHightMapTiler(WrappedChunkGenerator generator, ITileProvider tileProvider, IEstConfigValueProvider config) {
        // Each tiler built here gets its own new HeightInMemoryMap, so heights stored during one
        // tiler's runs are not shared with another tiler.
        super(generator, new TesselationEstimation(new SimpleTesselationClassifier()), new HeightInMemoryMap(), tileProvider, config, CitySnowHightMapTiler::posGenSupplier);
    }

    public CitySnowHightMapTiler(IRealValueSource realValueSource, IEstimationAlgorithm estimateAlg, IHightInMemory heightMap,
                                 ITileProvider tileProvider, IEstConfigValueProvider config) {
        super(realValueSource, estimateAlg, heightMap, tileProvider, config, CitySnowHightMapTiler::posGenSupplier);
    }

    /**
     * Matches the supplier function type of the base class, so both constructors can pass it as a
     * method reference.
     */
    protected static RecursiveCircularSweepLineGenerator posGenSupplier(Tuple<HeightInMemCellKey, List<Tuple<AWrappedTile, Boolean>>> startAndPieces) {
        // The sweep settings come from a new GameConfigProvider, not from the config passed to the
        // tiler's constructor.
        return new RecursiveCircularSweepLineGenerator(startAndPieces, new GameConfigProvider());
    }
}
