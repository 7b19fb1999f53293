// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.utils;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Rotation;

import org.joml.Vector3d;

/** The box rotations, done by the mod's own rotation helper so both agree. */
public class DirectionHelper {
    public static Rotation getRotation(Direction facing, Direction reference) {
        return com.valrivio.uniquedungeons.util.DirectionHelper.getRotation(facing, reference);
    }

    public static Vector3d getRotatedVec(Vector3d v, Rotation rotation) {
        return com.valrivio.uniquedungeons.util.DirectionHelper.getRotatedVec(v, rotation);
    }
}
