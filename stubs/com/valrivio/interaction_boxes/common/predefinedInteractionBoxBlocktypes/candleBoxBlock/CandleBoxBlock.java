// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.candleBoxBlock;

import net.minecraft.world.level.block.state.BlockState;

/** A block with numbered candles kept in its state. */
public interface CandleBoxBlock {
    BlockState lightCandle(BlockState state, int candleIndex);

    BlockState extinguishCandle(BlockState state, int candleIndex);

    boolean isCandleLit(BlockState state, int candleIndex);
}
