// Stand-in for the host class net.minecraft.world.level.levelgen.structure.StructurePiece (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/** A piece of a structure, with the box it fills; the stand-in keeps no type or depth. */
public abstract class StructurePiece {
    /** boundingBox */
    protected BoundingBox f_73383_;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
        this.f_73383_ = boundingBox;
    }

    /** A saved piece; the box is left to the subclass (template pieces take it from their template). */
    public StructurePiece(StructurePieceType type, CompoundTag tag) {
        // Minecraft reads the box from "BB"; here it stays null.
        this(type, tag.m_128451_("GD"), null);
    }

    /** getBoundingBox */
    public BoundingBox m_73547_() {
        return f_73383_;
    }
}
