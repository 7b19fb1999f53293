// Stand-in for the host class net.minecraft.client.renderer.entity.LivingEntityRenderer (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

/** Draws a living entity with its model. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    /** model */
    protected M f_115290_;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        // shadowRadius is dropped here; Minecraft stores it for the shadow.
        super(context);
        this.f_115290_ = model;
    }

    /** getModel */
    public M m_7200_() {
        return f_115290_;
    }
}
