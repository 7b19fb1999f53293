// Stand-in for the host class net.minecraft.network.syncher.EntityDataSerializer (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
    /** createAccessor */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
