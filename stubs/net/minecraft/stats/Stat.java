// Stand-in for the host class net.minecraft.stats.Stat (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }
}
