/*
 * Decorative waterloggable urn with a fixed four-part outline. It turns into air once the block
 * beneath stops supporting it.
 */
package com.valrivio.uniquedungeons.common.blocks;

import com.valrivio.uniquedungeons.common.blocks.abstracts.AbstractWaterloggableBlock;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class EmptyUrn extends AbstractWaterloggableBlock {

    /**
     * Union of four boxes in pixel units from 0 to 16: a base at y 0 to 1, a body 10 wide up to y
     * 11, a neck to y 14 and a lip to y 16. The stream has four elements, so get always finds a
     * value.
     */
    private final VoxelShape SHAPE = Stream.of(
                                               Block.m_49796_(4, 14, 4, 12, 16, 12),
                                               Block.m_49796_(5, 11, 5, 11, 14, 11),
                                               Block.m_49796_(3, 1, 3, 13, 11, 13),
                                               Block.m_49796_(4, 0, 4, 12, 1, 12)).reduce((first, second) -> {
                                                   return Shapes.m_83113_(first, second, BooleanOp.f_82695_);
    }).get();

    public EmptyUrn(Properties properties) {
        super(properties);
    }

    /**
     * Returns the same outline for every state, waterlogged or not.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /**
     * Update the provided state given the provided neighbor direction and neighbor state, returning a new state.
     * Breaks the urn into air when the block below can no longer support it.
     */
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState newState, LevelAccessor level, BlockPos pos, BlockPos newPos) {
        return direction == Direction.DOWN && !this.m_7898_(state, level, pos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, newState, level, pos, newPos);
    }

    /**
     * Survives only when the block below can support something at the centre of its top face.
     * updateShape runs this check whenever the neighbour below changes.
     */
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        return m_49863_(pLevel, pPos.m_7495_(), Direction.UP);
    }
}
