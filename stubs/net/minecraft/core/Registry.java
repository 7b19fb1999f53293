// Stand-in for the host class net.minecraft.core.Registry (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.core;

/** Only a type marker here; the entries live in net.minecraftforge.registries.ForgeRegistry. */
public interface Registry<T> {
}
