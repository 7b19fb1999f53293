/*
 * A directional block with a ticking block entity that tracks redstone power in a POWERED state
 * property. On placement it faces opposite the direction from the placement context and takes the
 * power level at its position. On the server, neighbour changes flip POWERED whenever it disagrees
 * with the current signal. Rotation and mirroring turn FACING, and the ticker passes each tick of
 * the registered FLAME_THROWER block entity to FlameThrowerBlockEntity.tick.
 */
package com.valrivio.uniquedungeons.common.blocks.flamethrower;

import com.valrivio.uniquedungeons.core.init.BlockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

import org.jetbrains.annotations.Nullable;

public class FlameThrower extends BaseEntityBlock {

    public static final DirectionProperty FACING;
    public static final BooleanProperty POWERED;

    public FlameThrower(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49966_().m_61124_(FACING, Direction.NORTH);
        // The default state faces north and is unpowered, and placement overrides both values.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, false));
    }

    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        if (!pLevel.f_46443_) {
            boolean powered = pState.m_61143_(POWERED);
            // A write happens only on a mismatch, and m_61122_ flips the boolean, so the stored
            // value ends up equal to the signal. Flag 2 sends the change to clients without a
            // neighbour update.
            if (powered != pLevel.m_276867_(pPos)) {
                pLevel.m_7731_(pPos, pState.m_61122_(POWERED), 2);
            }
        }
    }

    public RenderShape m_7514_(BlockState pState) {
        // BaseEntityBlock defaults to an invisible render shape, so MODEL is needed for the
        // block's model to be drawn.
        return RenderShape.MODEL;
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // For example, if m_7820_ returns EAST, the block faces WEST. Reading power at placement
        // means a powered spot starts with POWERED true without waiting for a neighbour change.
        return this.m_49966_().m_61124_(FACING, pContext.m_7820_().m_122424_()).m_61124_(POWERED, pContext.m_43725_().m_276867_(pContext.m_8083_()));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        // Both properties must be registered here, because setting an unregistered property on a
        // state throws, and the constructor sets both.
        pBuilder.m_61104_(POWERED);
        pBuilder.m_61104_(FACING);
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror turns the current FACING into a rotation, which is then applied to the whole
        // state.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING turns, and POWERED is kept as it is.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new FlameThrowerBlockEntity(pPos, pState);
    }

    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel,
                                                                  BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // m_152132_ returns the ticker only when the requested type is the registered
        // FLAME_THROWER type and null otherwise, which keeps the cast in the lambda valid. There
        // is no side check, so it ticks on both client and server.
        return m_152132_(pBlockEntityType,
                BlockEntityInit.FLAME_THROWER.get(),
                (level, pos, state, blockEntity) -> FlameThrowerBlockEntity.tick(level, pos, state, (FlameThrowerBlockEntity) blockEntity));
    }

    static {
        // These run at class load, before any constructor sets FACING or POWERED.
        FACING = DirectionalBlock.f_52588_;
        POWERED = BlockStateProperties.f_61448_;
    }
}
