package com.valrivio.uniquedungeons.common.structures.city_snow.algs;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/**
 * Answers surface heights for cells, from the height memory where known and otherwise from its own
 * estimate, asking the real source only when it has to.
 */
public interface IEstimationAlgorithm {
    /**
     * The memory and the real source come with each call, so one algorithm can serve any number of
     * height memories.
     */
    int getHeight(int X, int Z, IHightInMemory heightInMemory, IRealValueSource realValueSource, IEstConfigValueProvider config);

    /**
     * Takes the cell as a key instead of block coordinates.
     */
    int getHeight(HeightInMemCellKey key, IHightInMemory heightInMemory, IRealValueSource realValueSource, IEstConfigValueProvider config);

    /**
     * Height change per block along x and z at the position.
     */
    Vec3 approxSlopeVecAtPos(BlockPos pos, Function<HeightInMemCellKey, Integer> heightInMemRequestFunction);
}
