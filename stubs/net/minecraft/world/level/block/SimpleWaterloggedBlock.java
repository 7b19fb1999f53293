// Stand-in for the host class net.minecraft.world.level.block.SimpleWaterloggedBlock (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block;

/** Marks blocks that can hold water through their WATERLOGGED state. */
public interface SimpleWaterloggedBlock {
}
