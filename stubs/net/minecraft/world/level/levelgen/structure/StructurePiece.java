// Stand-in for the host class net.minecraft.world.level.levelgen.structure.StructurePiece (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen.structure;

/** A piece of a structure, with the box it fills. */
public abstract class StructurePiece {
    /** boundingBox */
    protected BoundingBox f_73383_;

    protected StructurePiece(BoundingBox boundingBox) {
        this.f_73383_ = boundingBox;
    }

    /** getBoundingBox */
    public BoundingBox m_73547_() {
        return f_73383_;
    }
}
