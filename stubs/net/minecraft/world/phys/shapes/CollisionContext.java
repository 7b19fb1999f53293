// Stand-in for the host class net.minecraft.world.phys.shapes.CollisionContext (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    /** empty */
    static CollisionContext m_82749_() {
        return new CollisionContext() {
        };
    }
}
