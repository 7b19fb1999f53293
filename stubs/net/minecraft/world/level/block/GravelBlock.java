// Stand-in for the host class net.minecraft.world.level.block.GravelBlock (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class GravelBlock extends FallingBlock {
    public GravelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
