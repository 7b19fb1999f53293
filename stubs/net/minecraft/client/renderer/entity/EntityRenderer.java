// Stand-in for the host class net.minecraft.client.renderer.entity.EntityRenderer (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Draws entities of a kind; the stand-in draws nothing. */
public abstract class EntityRenderer<T extends Entity> {
    /**
     * Ignores the context; Minecraft reads its dispatcher and font from it.
     */
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);
}
