// Stand-in for the host class net.minecraft.stats.StatType (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.stats;

public class StatType<T> {
    /** get */
    public Stat<T> m_12902_(T value) {
        // Makes a new Stat on each call, while the game caches one per value.
        return new Stat<>(this, value);
    }
}
