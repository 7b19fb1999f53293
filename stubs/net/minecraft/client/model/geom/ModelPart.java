// Stand-in for the host class net.minecraft.client.model.geom.ModelPart (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** A baked model part: its cubes, its named children, and its current and initial pose. */
public final class ModelPart {
    /** x, y, z */
    public float f_104200_, f_104201_, f_104202_;
    /** xRot, yRot, zRot */
    public float f_104203_, f_104204_, f_104205_;
    /** xScale, yScale, zScale */
    public float f_233553_ = 1.0F, f_233554_ = 1.0F, f_233555_ = 1.0F;
    /** visible */
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose;

    /** A box of the part, as built. */
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
    }

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** hasChild */
    public boolean m_233562_(String name) {
        return children.containsKey(name);
    }

    /** getAllParts: this part and all below it. */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    /** getChildren, by name. */
    public Map<String, ModelPart> children() {
        return children;
    }

    public List<Cube> cubes() {
        return cubes;
    }

    /** loadPose */
    public void m_171322_(PartPose pose) {
        f_104200_ = pose.x;
        f_104201_ = pose.y;
        f_104202_ = pose.z;
        f_104203_ = pose.xRot;
        f_104204_ = pose.yRot;
        f_104205_ = pose.zRot;
        f_233553_ = f_233554_ = f_233555_ = 1.0F;
    }

    /** setInitialPose */
    public void m_233560_(PartPose pose) {
        this.initialPose = pose;
    }

    /** resetPose */
    public void m_233569_() {
        // With no initial pose nothing changes here, while Minecraft starts every part at the zero
        // pose and resets to it.
        if (initialPose != null) m_171322_(initialPose);
    }

    /** offsetPos */
    public void m_252854_(Vector3f v) {
        f_104200_ += v.x();
        f_104201_ += v.y();
        f_104202_ += v.z();
    }

    /** offsetRotation */
    public void m_253123_(Vector3f v) {
        f_104203_ += v.x();
        f_104204_ += v.y();
        f_104205_ += v.z();
    }

    /** offsetScale */
    public void m_252899_(Vector3f v) {
        f_233553_ += v.x();
        f_233554_ += v.y();
        f_233555_ += v.z();
    }

    /** translateAndRotate: the part's pose applied to the stack, in block units. */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F) {
            poseStack.m_252781_(new org.joml.Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
        if (f_233553_ != 1.0F || f_233554_ != 1.0F || f_233555_ != 1.0F) poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
    }

    /** render: walks the visible parts in their poses; nothing is drawn. */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }
}
