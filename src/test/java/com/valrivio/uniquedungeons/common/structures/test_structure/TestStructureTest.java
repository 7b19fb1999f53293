/*
 * Checks that TestStructure yields a placement only when the ground is at y 60 or higher. For
 * ground levels 59 and 60 it builds a generator that reports the same height for every column. It
 * asks the structure for a stub in chunk (2, 1) and, when one comes back, checks its single piece
 * and where that piece's box lies.
 */
package com.valrivio.uniquedungeons.common.structures.test_structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.TestHost;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

class TestStructureTest {
    @Test
    void placesItsTemplateOnlyFromY60Up() {
        for (int ground = 59; ground <= 60; ground++) {
            // The anonymous generator can capture only an effectively final variable, and the loop
            // changes ground, so the value is copied first.
            int top = ground;
            ChunkGenerator flat = new ChunkGenerator() {
                @Override
                public int m_214096_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
                    // Every column reports ground + 1, so at ground 59 this gives 60 and at ground
                    // 60 it gives 61.
                    return top + 1;
                }

                @Override
                public int m_6337_() {
                    return 63;
                }
            };
            var stub = new TestStructure(new Structure.StructureSettings()).m_214086_(new Structure.GenerationContext(flat, new RandomState(),
                    new StructureTemplateManager(), new WorldgenRandom(RandomSource.m_216327_()), new ChunkPos(2, 1), TestHost.level()));
            // Ground 59 must give an empty result and ground 60 a present one, so 60 is the lowest
            // accepted level.
            assertEquals(ground >= 60, stub.isPresent());
            // This skips the piece checks for ground 59, because get() on an empty Optional would
            // throw.
            if (stub.isEmpty()) continue;
            List<StructurePiece> pieces = stub.get().m_226679_().getPieces();
            assertEquals(1, pieces.size());
            assertInstanceOf(TestStructurePieces.TestStructurePiece.class, pieces.get(0));
            // Chunk (2, 1) starts at block (32, 16), so (39, 23) lies 7 blocks in on each axis,
            // and y 60 is the ground height of the passing case.
            assertTrue(pieces.get(0).m_73547_().m_71051_(new BlockPos(39, 60, 23)));
        }
    }
}
