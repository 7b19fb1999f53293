// Stand-in for the host class net.minecraft.world.level.block.SlabBlock (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SlabBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * Adds no type or waterlogged state, unlike the game's slab.
     */
    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
