// Stand-in for the host class net.minecraft.client.animation.Keyframe (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
