// Stand-in for the host class net.minecraft.client.renderer.entity.ArrowRenderer (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.projectile.AbstractArrow;

/** Draws an arrow from its texture; subclasses name the texture. */
public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
