// Stand-in for the host class net.minecraft.client.animation.KeyframeAnimations (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.util.Mth;

public class KeyframeAnimations {
    /** animate: each bone's channels at the given time, applied to the bone's part when the model has it. */
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis, float scale, Vector3f cache) {
        float seconds = elapsedMillis / 1000.0F;
        if (definition.looping()) seconds = seconds % definition.lengthInSeconds();
        float t = seconds;
        for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
            model.m_233393_(bone.getKey()).ifPresent(part -> {
                for (AnimationChannel channel : bone.getValue()) {
                    Keyframe[] keyframes = channel.keyframes();
                    int current = 0;
                    // This stub picks the last keyframe whose timestamp is at most t, but the game
                    // picks the keyframe before the first one at or after t. At an exact keyframe
                    // time, the stub starts from that keyframe with delta 0, where the game starts
                    // from the one before with delta 1.
                    for (int i = 0; i < keyframes.length; i++) {
                        if (keyframes[i].timestamp() <= t) current = i;
                    }
                    int next = Math.min(keyframes.length - 1, current + 1);
                    float span = keyframes[next].timestamp() - keyframes[current].timestamp();
                    float delta = span > 0.0F ? Mth.m_14036_((t - keyframes[current].timestamp()) / span, 0.0F, 1.0F) : 0.0F;
                    keyframes[next].interpolation().m_232222_(cache, delta, keyframes, current, next, scale);
                    channel.target().m_232247_(part, cache);
                }
            });
        }
    }

    /** posVec */
    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    /** degreeVec */
    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f(x * ((float) Math.PI / 180F), y * ((float) Math.PI / 180F), z * ((float) Math.PI / 180F));
    }

    /** scaleVec */
    public static Vector3f m_253004_(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }
}
