// Stand-in for the host class net.minecraft.util.Mth (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.util;

public class Mth {
    /** sin */
    public static float m_14031_(float v) {
        // The game reads sin and cos from a lookup table, so its values differ slightly from the
        // exact Math results used here.
        return (float) Math.sin(v);
    }

    /** cos */
    public static float m_14089_(float v) {
        return (float) Math.cos(v);
    }

    /** floor */
    public static int m_14107_(double v) {
        return (int) Math.floor(v);
    }

    /** floor(float) */
    public static int m_14143_(float v) {
        return (int) Math.floor(v);
    }

    /** ceil */
    public static int m_14165_(double v) {
        return (int) Math.ceil(v);
    }

    /** clamp(int) */
    public static int m_14045_(int v, int min, int max) {
        return Math.min(Math.max(v, min), max);
    }

    /** clamp(float) */
    public static float m_14036_(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    /** clamp(double) */
    public static double m_14008_(double v, double min, double max) {
        return v < min ? min : Math.min(v, max);
    }

    /** lerp */
    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** wrapDegrees */
    public static float m_14177_(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
}
