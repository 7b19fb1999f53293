// Stand-in for the host class net.minecraftforge.client.event.RenderHighlightEvent (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Event;

/** Posted before the outline of what the player looks at is drawn; canceling skips it. */
public class RenderHighlightEvent extends Event {
    private final Camera camera;
    private final HitResult target;
    private final PoseStack poseStack;
    private final MultiBufferSource multiBufferSource;

    /**
     * Forge has Block and Entity subclasses; only Block is cancelable.
     */
    public RenderHighlightEvent(Camera camera, HitResult target, PoseStack poseStack, MultiBufferSource multiBufferSource) {
        this.camera = camera;
        this.target = target;
        this.poseStack = poseStack;
        this.multiBufferSource = multiBufferSource;
    }

    public Camera getCamera() {
        return camera;
    }

    public HitResult getTarget() {
        return target;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public MultiBufferSource getMultiBufferSource() {
        return multiBufferSource;
    }
}
