/*
 * Gives a block the standard waterlogged flag. The flag is declared in the state definition and
 * defaults to false. Placement sets it from the fluid already at the spot. While it is true, the
 * block reports a water source as its fluid, and every neighbour-driven shape update schedules
 * that water to tick again.
 */
package com.valrivio.uniquedungeons.common.blocks.abstracts;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * A block that can stand in water: WATERLOGGED is set when it is placed into water, it then holds
 * still water, and shape updates keep that water ticking.
 */
public abstract class AbstractWaterloggableBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    protected AbstractWaterloggableBlock(Properties properties) {
        super(properties);
        // The default state may name WATERLOGGED only because m_7926_ adds it to the state
        // definition; without that, setting it would fail.
        this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The flag is true only when the fluid at the target spot is exactly f_76193_, the same
        // fluid m_5888_ later reports.
        return this.m_49966_().m_61124_(WATERLOGGED, pContext.m_43725_().m_6425_(pContext.m_8083_()).m_76152_() == Fluids.f_76193_);
    }

    @Override
    public FluidState m_5888_(BlockState pState) {
        // Passing false gives a non-falling source state, so the block holds still water rather
        // than falling water.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pPos, BlockPos pNeighborPos) {
        if (pState.m_61143_(WATERLOGGED)) {
            // Scheduling a tick with the water's own delay lets that water react to the change
            // next to it, for example flowing into a neighbour that became air.
            pLevel.m_186469_(pPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }
        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pPos, pNeighborPos);
    }
}
