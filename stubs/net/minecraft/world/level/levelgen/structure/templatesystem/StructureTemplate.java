// Stand-in for the host class net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/** A template of blocks; the stand-in only has empty ones, as the game makes for an absent file. */
public class StructureTemplate {
    private final Vec3i size = new Vec3i(0, 0, 0);

    /** getBoundingBox: the template's far corner turned by the rotation about pos. */
    public BoundingBox m_74633_(StructurePlaceSettings settings, BlockPos pos) {
        int x = size.m_123341_() - 1, y = size.m_123342_() - 1, z = size.m_123343_() - 1;
        Vec3i far = switch (settings.m_74404_()) {
            case NONE -> new Vec3i(x, y, z);
            case CLOCKWISE_90 -> new Vec3i(-z, y, x);
            case CLOCKWISE_180 -> new Vec3i(-x, y, -z);
            case COUNTERCLOCKWISE_90 -> new Vec3i(z, y, -x);
        };
        return BoundingBox.m_162375_(pos, pos.m_121955_(far));
    }
}
