/*
 * Stair block with vanilla stair behaviour, built on the supplied base block state and the given
 * properties.
 */
package com.valrivio.uniquedungeons.common.blocks;

import java.util.function.Supplier;

import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;

public class DarkAntiqueStoneStairs extends StairBlock {
    public DarkAntiqueStoneStairs(Supplier<BlockState> state, Properties properties) {
        super(state, properties);
    }
}
