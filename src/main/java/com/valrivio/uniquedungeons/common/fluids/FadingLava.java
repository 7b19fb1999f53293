package com.valrivio.uniquedungeons.common.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

/**
 * The block of the fading lava fluid: a placed block goes away after a while, and the flow it fed
 * dries up by the fluid's own rules.
 */
public class FadingLava extends LiquidBlock {
    /**
     * Ticks a placed fading lava block lasts.
     */
    public static final int FADE_DELAY = 200;

    public FadingLava(FlowingFluid pFluid, Properties pProperties) {
        super(pFluid, pProperties);
    }

    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);
        // The base placement runs first, then the fade is scheduled on every placement. 200 ticks
        // is 10 s.
        pLevel.m_186460_(pPos, this, FADE_DELAY);
    }

    @Override
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Replaced with air using flag 3, which updates neighbours and clients, so the flow it fed
        // loses its source.
        pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 3);
    }
}
