// Stand-in for the host class net.minecraft.client.model.geom.builders.MeshDefinition (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.List;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(List.of(), PartPose.m_171419_(0, 0, 0));

    /** getRoot */
    public PartDefinition m_171576_() {
        return root;
    }
}
