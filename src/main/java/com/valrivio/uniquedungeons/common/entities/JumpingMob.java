/*
 * Declares a single performJump call that takes a block position.
 */
package com.valrivio.uniquedungeons.common.entities;

import net.minecraft.core.BlockPos;

public interface JumpingMob {
    void performJump(BlockPos pos);
}
