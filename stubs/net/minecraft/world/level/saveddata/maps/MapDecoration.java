// Stand-in for the host class net.minecraft.world.level.saveddata.maps.MapDecoration (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.saveddata.maps;

public class MapDecoration {
    public enum Type {
        PLAYER, TARGET_X
    }
}
