// Stand-in for the host class net.minecraft.world.level.levelgen.Heightmap (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG, WORLD_SURFACE, OCEAN_FLOOR_WG, OCEAN_FLOOR
    }
}
