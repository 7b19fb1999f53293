/*
 * Builds the test structure as a single template piece and lets it be saved and reloaded.
 * startGeneration appends exactly one piece. The first constructor makes that piece during
 * generation, and the tag constructor rebuilds it from saved data, restoring the rotation that the
 * save override wrote under "Rot". The template location is fixed, so only the position and the
 * rotation differ between structures.
 */
package com.valrivio.uniquedungeons.common.structures.test_structure;

import com.valrivio.uniquedungeons.core.init.structureInit.StructureInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * The test structure is its one template, placed at the start position with the start's rotation.
 */
public class TestStructurePieces {
    /**
     * This one constant supplies the template location and, through toString, the template name
     * that the generation constructor passes on.
     */
    private static final ResourceLocation TEMPLATE = new ResourceLocation("uniquedungeons", "test_structure");

    public static void startGeneration(StructureTemplateManager manager, BlockPos pos, Rotation rotation, List<StructurePiece> pieces, RandomSource random) {
        pieces.add(new TestStructurePiece(manager, pos, rotation));
    }

    public static class TestStructurePiece extends TemplateStructurePiece {

        public TestStructurePiece(StructureTemplateManager manager, BlockPos pos, Rotation rotation) {
            super(StructureInit.TEST_STRUCTURE_PIECE.get(), 0, manager, TEMPLATE, TEMPLATE.toString(), new StructurePlaceSettings().m_74379_(rotation), pos);
        }

        public TestStructurePiece(StructureTemplateManager manager, CompoundTag tag) {
            // The rotation comes back from the name written under "Rot". The key must match the
            // one used in the save override, and the stored text must be the name of a Rotation
            // constant, or valueOf throws.
            super(StructureInit.TEST_STRUCTURE_PIECE.get(), tag, manager, location -> new StructurePlaceSettings().m_74379_(Rotation.valueOf(tag.m_128461_("Rot"))));
        }

        @Override
        protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
            // The base data is written first, and then the name of the rotation taken from
            // f_73657_ is added beside it for the tag constructor to read back.
            super.m_183620_(context, tag);
            tag.m_128359_("Rot", this.f_73657_.m_74404_().name());
        }

        /**
         * Any data marker in the template is left as placed, with no handling.
         */
        @Override
        protected void m_213704_(String marker, BlockPos pos, ServerLevelAccessor level, RandomSource random, BoundingBox box) {
        }
    }
}
