/*
 * Adapts a ChunkGenerator, together with the height accessor and random state it needs, to the
 * IRealValueSource interface so other code can ask for a value per (X, Z) column. The three
 * collaborators are fixed at construction and exposed through getters, and both getRealValue
 * overloads end in the same generator query.
 */
package com.valrivio.uniquedungeons.common.structures.city_snow.algs.real_val_src;

import com.valrivio.uniquedungeons.common.structures.city_snow.algs.IRealValueSource;
import com.valrivio.uniquedungeons.common.structures.city_snow.algs.hight_in_mem.HeightInMemCellKey;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class WrappedChunkGenerator implements IRealValueSource {

    private final ChunkGenerator generator;
    private final LevelHeightAccessor levelHeightAccessor;
    private final RandomState randomState;
    @Override
    public int getRealValue(int X, int Z) {
        // Queries the wrapped generator with the WORLD_SURFACE heightmap type and the stored
        // accessor and random state; this class keeps no cache, so each call repeats the query.
        return generator.m_223235_(X, Z, Heightmap.Types.WORLD_SURFACE,levelHeightAccessor,randomState);
    }

    @Override
    public int getRealValue(HeightInMemCellKey key) {
        // Takes the key's two coordinates and forwards them as X and Z to the overload above.
        return getRealValue(key.m_14418_(), key.m_14419_());
    }

    public WrappedChunkGenerator(ChunkGenerator generator, LevelHeightAccessor levelHeightAccessor, RandomState randomState) {
        this.generator = generator;
        this.levelHeightAccessor = levelHeightAccessor;
        this.randomState = randomState;
    }

    public ChunkGenerator getGenerator() {
        return generator;
    }

    public LevelHeightAccessor getLevelHeightAccessor() {
        return levelHeightAccessor;
    }

    public RandomState getRandomState() {
        return randomState;
    }
}
