// Stand-in for the host class net.minecraft.client.model.HierarchicalModel (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.model;

import java.util.Optional;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

/** A model whose parts hang from one root; animations find their bones by name below it. */
public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    private static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();

    /** root */
    public abstract ModelPart m_142109_();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        m_142109_().m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }

    /** getAnyDescendantWithName */
    public Optional<ModelPart> m_233393_(String name) {
        return name.equals("root") ? Optional.of(m_142109_()) : m_142109_().m_171331_().filter(p -> p.children().containsKey(name)).findFirst().map(p -> p.m_171324_(name));
    }

    /** animate: plays the definition at the time the state has been running. */
    protected void m_233381_(AnimationState state, AnimationDefinition definition, float ageInTicks) {
        m_233385_(state, definition, ageInTicks, 1.0F);
    }

    /** animate with a speed */
    protected void m_233385_(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
        state.m_246774_(ageInTicks, speed);
        if (state.m_216984_()) KeyframeAnimations.m_232319_(this, definition, state.m_216981_(), 1.0F, ANIMATION_VECTOR_CACHE);
    }

    /** animateWalk: the walk cycle at the limb swing, scaled by how fast the limbs swing. */
    protected void m_267799_(AnimationDefinition definition, float limbSwing, float limbSwingAmount, float maxAnimationSpeed, float animationScaleFactor) {
        long time = (long) (limbSwing * 50.0F * maxAnimationSpeed);
        float scale = Math.min(limbSwingAmount * animationScaleFactor, 1.0F);
        KeyframeAnimations.m_232319_(this, definition, time, scale, ANIMATION_VECTOR_CACHE);
    }
}
