// Stand-in for the host class com.mojang.math.Axis (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@FunctionalInterface
public interface Axis {
    /** YP */
    Axis f_252436_ = angle -> new Quaternionf().rotationAxis(angle, new Vector3f(0.0F, 1.0F, 0.0F));
    /** ZP */
    Axis f_252403_ = angle -> new Quaternionf().rotationAxis(angle, new Vector3f(0.0F, 0.0F, 1.0F));

    /** rotation, in radians */
    Quaternionf m_252961_(float radians);

    /** rotationDegrees */
    default Quaternionf m_252977_(float degrees) {
        return m_252961_(degrees * ((float) Math.PI / 180F));
    }
}
