// Stand-in for the host class net.minecraft.client.Camera (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** The camera: the entity it follows, at that entity's eyes. */
public class Camera {
    private Entity entity;

    /** setup, reduced to following an entity */
    public void follow(Entity entity) {
        this.entity = entity;
    }

    /** getEntity */
    public Entity m_90592_() {
        return entity;
    }

    /** getPosition */
    public Vec3 m_90583_() {
        // Read live from the entity, unlike Minecraft, which returns the position stored at setup:
        // interpolated, and moved back in third person.
        return new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }
}
