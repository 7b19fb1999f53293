/*
 * Wraps a chunk generator and counts how many times getRealValue is called, passing each call on
 * to WrappedChunkGenerator unchanged.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.real_val_src;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

//counts how often a real value is requested
public class RecordingWrappedChunkGenerator extends WrappedChunkGenerator {
	int timesUsed;
	public RecordingWrappedChunkGenerator(ChunkGenerator genIn, LevelHeightAccessor levelIn, RandomState stateIn) {
		super(genIn,levelIn,stateIn);
		timesUsed = 0;
	}

	/**
	 * Builds from another wrapper's generator, height accessor and random state, but the source's
	 * usage count is not carried over: this count starts at zero.
	 */
	public RecordingWrappedChunkGenerator(WrappedChunkGenerator genIn) {
		super(genIn.getGenerator(),genIn.getLevelHeightAccessor(),genIn.getRandomState());
		timesUsed = 0;
	}

	@Override
	public int getRealValue(int X, int Z) {
		this.timesUsed += 1;
		return super.getRealValue(X, Z);
	}

	public int getTimesUsed(){
		return timesUsed;
	}
}
