package com.valrivio.uniquedungeons.util;

import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

/**
 * Rotation math about the Y axis: quarter turns between horizontal directions, vectors turned by
 * them, and angles and lengths in the XZ plane.
 */
public class DirectionHelper {

    /**
     * The quarter turn that carries the opposite of the reference direction onto the facing, so
     * that offsets authored looking towards the reference (south for the boxes, so for a block
     * facing north) fit a block with the given facing. Vertical directions give no turn.
     */
    public static Rotation getRotation(Direction facing, Direction reference) {
        // Example: reference south, facing east. The opposite of south is north, and north turned
        // clockwise once is east, so the result is CLOCKWISE_90.
        return getRotationNoOpp(reference.m_122424_(), facing);
    }

    /**
     * The quarter turn that carries the first direction onto the second, taken in the order
     * given, without swapping the two.
     */
    public static Rotation getRotationNoOpp(Direction from, Direction to) {
        // For two horizontal directions exactly one turn matches. Every turn leaves a vertical
        // direction where it is, so NONE matches first when the two are equal.
        for (Rotation r : Rotation.values()) {
            if (r.m_55954_(from) == to) return r;
        }
        // Reached only when no quarter turn about Y links the two, such as up and north.
        return Rotation.NONE;
    }

    /**
     * Turns the vector about Y; a clockwise quarter turn (seen from above) carries north onto
     * east.
     */
    public static Vec3 getRotatedVec(Vec3 v, Rotation rotation) {
        return switch (rotation) {
            case NONE -> v;
            // (x, y, z) becomes (-z, y, x), so north (0, 0, -1) becomes (1, 0, 0), which is east.
            case CLOCKWISE_90 -> new Vec3(-v.f_82481_, v.f_82480_, v.f_82479_);
            case CLOCKWISE_180 -> new Vec3(-v.f_82479_, v.f_82480_, -v.f_82481_);
            // (x, y, z) becomes (z, y, -x), so north (0, 0, -1) becomes (-1, 0, 0), which is west.
            case COUNTERCLOCKWISE_90 -> new Vec3(v.f_82481_, v.f_82480_, -v.f_82479_);
        };
    }

    /**
     * These are the same turns on whole numbers, so no rounding enters. NONE hands back the vector
     * it was given.
     */
    public static Vec3i getRotatedVec(Vec3i v, Rotation rotation) {
        return switch (rotation) {
            case NONE -> v;
            case CLOCKWISE_90 -> new Vec3i(-v.m_123343_(), v.m_123342_(), v.m_123341_());
            case CLOCKWISE_180 -> new Vec3i(-v.m_123341_(), v.m_123342_(), -v.m_123343_());
            case COUNTERCLOCKWISE_90 -> new Vec3i(v.m_123343_(), v.m_123342_(), -v.m_123341_());
        };
    }

    /**
     * Returns a new vector; the given one is left as it is.
     */
    public static Vector3d getRotatedVec(Vector3d v, Rotation rotation) {
        // This goes through the Vec3 version so the turn formulas live in one place.
        Vec3 r = getRotatedVec(new Vec3(v.x, v.y, v.z), rotation);
        return new Vector3d(r.f_82479_, r.f_82480_, r.f_82481_);
    }

    /**
     * Each axis is compared on its own within 1.0E-6. The two points can be up to sqrt(3) times
     * that apart, about 1.7E-6, and still count as equal.
     */
    public static boolean equalVec(Vec3 a, Vec3 b) {
        return Math.abs(a.f_82479_ - b.f_82479_) < 1.0E-6 && Math.abs(a.f_82480_ - b.f_82480_) < 1.0E-6 && Math.abs(a.f_82481_ - b.f_82481_) < 1.0E-6;
    }

    /**
     * The turn as an angle about the Y axis, positive counterclockwise seen from above, so a
     * clockwise quarter turn is -90.
     */
    public static float getRotationDegrees(Rotation rotation) {
        return switch (rotation) {
            case NONE -> 0f;
            case CLOCKWISE_90 -> -90f;
            case CLOCKWISE_180 -> 180f;
            case COUNTERCLOCKWISE_90 -> 90f;
        };
    }

    /**
     * Each coordinate is cut towards zero.
     */
    public static Vec3i vec3ToVec3i(Vec3 v) {
        // Cutting towards zero turns -0.5 into 0 and -1.7 into -1, where Math.floor would give -1
        // and -2.
        return new Vec3i((int) v.f_82479_, (int) v.f_82480_, (int) v.f_82481_);
    }

    public static double vector3dLengthXZPlaneSpace(Vec3 v) {
        return Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
    }

    /**
     * Turns the vector in the XZ plane by the angle in degrees; y is kept.
     */
    public static Vec3 rotateVec3dInXZPlainSpace(Vec3 v, double degrees) {
        double rad = Math.toRadians(degrees);
        double cos = Math.cos(rad), sin = Math.sin(rad);
        // At 90 degrees (1, 0, 0) becomes (0, 0, 1), so east goes to south. That is clockwise seen
        // from above, the opposite sense to getRotationDegrees. Cos of 90 degrees is about 6E-17
        // rather than 0, so results carry small errors.
        return new Vec3(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82479_ * sin + v.f_82481_ * cos);
    }

    /**
     * The unsigned angle between the XZ parts of the vectors, from 0 to 180 degrees; 0 when
     * either has no XZ length.
     */
    public static double getAngleBetweenVec3dInXZPlainSpace(Vec3 a, Vec3 b) {
        return Math.toDegrees(getAngleBetweenVec3dInXZPlainSpaceRadian(a, b));
    }

    public static double getAngleBetweenVec3dInXZPlainSpaceRadian(Vec3 a, Vec3 b) {
        double lengths = vector3dLengthXZPlaneSpace(a) * vector3dLengthXZPlaneSpace(b);
        // Without this check, a zero length would make the division below give NaN.
        if (lengths == 0) return 0;
        double cos = (a.f_82479_ * b.f_82479_ + a.f_82481_ * b.f_82481_) / lengths;
        // Rounding can push the quotient just past 1 or -1, where acos gives NaN. The clamp keeps
        // parallel vectors at 0 and opposite ones at pi.
        return Math.acos(Math.max(-1.0, Math.min(1.0, cos)));
    }

    /**
     * The cross product of the two edge vectors, not normalised.
     */
    public static Vec3 getPlaneNormal(Vec3 ab, Vec3 ac) {
        // Swapping the arguments turns the normal the other way.
        return ab.m_82537_(ac);
    }
}
