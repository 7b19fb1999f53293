// Stand-in for the host class net.minecraft.world.level.levelgen.RandomState (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.levelgen;

/** The noise state of a level's generation; the stand-in's generators need none. */
public final class RandomState {
}
