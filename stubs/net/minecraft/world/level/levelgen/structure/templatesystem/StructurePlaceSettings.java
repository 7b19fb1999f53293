// Stand-in for the host class net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Rotation;

/** How a template is placed: here only its rotation about the placing position. */
public class StructurePlaceSettings {
    private Rotation rotation = Rotation.NONE;

    /** setRotation */
    public StructurePlaceSettings m_74379_(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    /** getRotation */
    public Rotation m_74404_() {
        return rotation;
    }
}
