/*
 * Defines a thin waterloggable ground layer, 2.5 units tall, that needs support below and carries
 * fixed Forge fire values. m_7898_ checks the block below with m_49936_. When an update from the
 * DOWN side finds that check failing, m_7417_ returns the default state of Blocks.f_50016_ in
 * place of this block.
 */
package com.valrivio.uniquedungeons.common.blocks;

import com.valrivio.uniquedungeons.common.blocks.abstracts.AbstractWaterloggableBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RootedGround extends AbstractWaterloggableBlock {
    private final VoxelShape SHAPE = Block.m_49796_(0.0,0.0,0.0,16.0,2.5,16.0);

    public RootedGround(Properties properties) {
        super(properties);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /**
     * Forge fire hooks give fixed values for every face and position: 1 here and 20000 for spread
     * speed below.
     */
    public int getFlammability(BlockState state, BlockGetter getter, BlockPos pos, Direction face) {
        return 1;
    }

    public int getFireSpreadSpeed(BlockState state, BlockGetter getter, BlockPos pos, Direction face) {
        return 20000;
    }

    /**
     * Only updates from the DOWN side are checked, so changes on other faces go to super even when
     * the block below has gone.
     */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return direction == Direction.DOWN && !this.m_7898_(state, level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        return m_49936_(pLevel, pPos.m_7495_());
    }
}
