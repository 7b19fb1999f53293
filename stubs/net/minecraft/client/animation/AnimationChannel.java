// Stand-in for the host class net.minecraft.client.animation.AnimationChannel (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/** What a bone's keyframes move (position, rotation or scale) and the keyframes themselves. */
public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        /** apply */
        void m_232247_(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        /** apply */
        Vector3f m_232222_(Vector3f dest, float delta, Keyframe[] keyframes, int current, int next, float scale);
    }

    public static class Targets {
        /** POSITION */
        public static final Target f_232250_ = ModelPart::m_252854_;
        /** ROTATION */
        public static final Target f_232251_ = ModelPart::m_253123_;
        /** SCALE */
        public static final Target f_232252_ = ModelPart::m_252899_;
    }

    public static class Interpolations {
        /** LINEAR */
        public static final Interpolation f_232230_ = (dest, delta, keyframes, current, next, scale) -> {
            Vector3f a = keyframes[current].target();
            Vector3f b = keyframes[next].target();
            return a.lerp(b, delta, dest).mul(scale);
        };
        /** CATMULLROM */
        public static final Interpolation f_232229_ = (dest, delta, keyframes, current, next, scale) -> {
            Vector3f p0 = keyframes[Math.max(0, current - 1)].target();
            Vector3f p1 = keyframes[current].target();
            Vector3f p2 = keyframes[next].target();
            Vector3f p3 = keyframes[Math.min(keyframes.length - 1, next + 1)].target();
            dest.set(catmull(delta, p0.x(), p1.x(), p2.x(), p3.x()) * scale,
                    catmull(delta, p0.y(), p1.y(), p2.y(), p3.y()) * scale,
                    catmull(delta, p0.z(), p1.z(), p2.z(), p3.z()) * scale);
            return dest;
        };

        private static float catmull(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2.0F * p1 + (p2 - p0) * t + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * t * t + (3.0F * p1 - p0 - 3.0F * p2 + p3) * t * t * t);
        }
    }
}
