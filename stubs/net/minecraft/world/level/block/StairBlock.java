// Stand-in for the host class net.minecraft.world.level.block.StairBlock (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class StairBlock extends Block implements SimpleWaterloggedBlock {
    private final Supplier<BlockState> baseState;

    /**
     * Adds no facing, half, shape or waterlogged state, unlike the game's stairs.
     */
    public StairBlock(Supplier<BlockState> baseState, BlockBehaviour.Properties properties) {
        super(properties);
        this.baseState = baseState;
    }
}
