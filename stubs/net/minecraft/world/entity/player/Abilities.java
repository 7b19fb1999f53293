// Stand-in for the host class net.minecraft.world.entity.player.Abilities (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    /** invulnerable */
    public boolean f_35934_;
    /** instabuild: the creative flag */
    public boolean f_35937_;
}
