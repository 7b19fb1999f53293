/*
 * Decides where the test structure may generate and builds its pieces. The generation method takes
 * a rotation and a candidate position from the generation context and rejects positions lower than
 * 60. Otherwise it returns a stub whose callback fills a list through
 * TestStructurePieces.startGeneration and adds those pieces to the builder. The codec rebuilds the
 * structure from its settings, and its type comes from StructureInit.
 */
package com.valrivio.uniquedungeons.common.structures.test_structure;

import com.valrivio.uniquedungeons.core.init.structureInit.StructureInit;
import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class TestStructure extends Structure {
    public static final Codec<TestStructure> CODEC = m_226607_(TestStructure::new);

    public TestStructure(StructureSettings structureSettings) {
        super(structureSettings);
    }

    @Override
    public Optional<GenerationStub> m_214086_(GenerationContext context) {
        Rotation rotation = Rotation.m_221990_(context.f_226626_());
        BlockPos pos = m_226582_(context, rotation);

        // Structures are not placed below y = 60
        if (pos.m_123342_() < 60) {
            return Optional.empty();
        } else {

            // The lambda captures pos and rotation, so the pieces use the same values that passed
            // the height check. They are built only when the builder runs the callback.
            return Optional.of(new GenerationStub(pos, (structurePiecesBuilder) ->
                    generatePieces(structurePiecesBuilder, pos, rotation, context)
            ));
        }

    }

    private void generatePieces(StructurePiecesBuilder builder, BlockPos pos, Rotation rotation, GenerationContext context) {
        // The pieces are collected in a fresh list first, and then each one is added to the
        // builder in list order.
        List<StructurePiece> pieceList = Lists.newArrayList();
        TestStructurePieces.startGeneration(context.f_226625_(), pos, rotation, pieceList, context.f_226626_());
        pieceList.forEach(builder::m_142679_);
    }

    @Override
    public StructureType<?> m_213658_() {
        // This reads the registered type, so registration must have finished before this method is
        // called.
        return StructureInit.TEST_STRUCTURE.get();
    }
}
