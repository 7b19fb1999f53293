// Stand-in for the host class net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/** How a saved piece of one kind is read back. */
public interface StructurePieceType {
    interface StructureTemplateType extends StructurePieceType {
        /** load */
        StructurePiece m_226962_(StructureTemplateManager manager, CompoundTag tag);
    }
}
