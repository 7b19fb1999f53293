// Stand-in for the host class net.minecraft.world.level.block.Mirror (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** getRotation: the turn that mirrors this facing. */
    public Rotation m_54846_(Direction d) {
        boolean flips = (this == LEFT_RIGHT && d.m_122434_() == Direction.Axis.Z) || (this == FRONT_BACK && d.m_122434_() == Direction.Axis.X);
        return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
