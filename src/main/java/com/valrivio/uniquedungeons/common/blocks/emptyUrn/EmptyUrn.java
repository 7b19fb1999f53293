/*
 * A waterloggable urn block that owns a block entity holding its items. Its shape is one fixed
 * union of four boxes. A change on its lower side turns it into air once the block underneath
 * stops supporting it. Using it on the server opens the block entity's menu and plays a sound,
 * while the client only reports success. When it is replaced by a different block, its contents
 * spill into the world before the normal removal runs.
 */
package com.valrivio.uniquedungeons.common.blocks.emptyUrn;

import com.valrivio.uniquedungeons.common.blocks.abstracts.AbstractWaterloggableBlock;
import com.valrivio.uniquedungeons.core.init.BlockEntityInit;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class EmptyUrn extends AbstractWaterloggableBlock implements EntityBlock {

    // EmptyUrn outline, built from stacked boxes
    private final VoxelShape SHAPE = Stream.of(
            Block.m_49796_(4, 14, 4, 12, 16, 12),
            Block.m_49796_(5, 11, 5, 11, 14, 11),
            Block.m_49796_(3, 1, 3, 13, 11, 13),
            Block.m_49796_(4, 0, 4, 12, 1, 12)).reduce((v1, v2) -> {
        // Coordinates run from 0 to 16 across one block, so the pieces go from the lid at y 14 to
        // 16 down to the base at y 0 to 1. The reduce merges them pair by pair into one shape, and
        // get() always has a value because the stream holds four boxes.
        return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
    }).get();

    public EmptyUrn(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Every state and context gets the same precomputed shape.
        return SHAPE;
    }

    // Removes the EmptyUrn when the block below can no longer support it
    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // Returning the default state of air replaces the urn. A change from any other side, or an
        // urn that is still supported, goes to the parent's update.
        return pFacing == Direction.DOWN && !this.m_7898_(pState, pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Survival depends only on the block directly below passing m_49863_ for its upward face.
        return m_49863_(pLevel, pPos.m_7495_(), Direction.UP);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // The entity is built from the type registered as EMPTY_URN, so that registration must
        // exist before any urn is placed or loaded.
        return BlockEntityInit.EMPTY_URN.get().m_155264_(pPos, pState);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // On the client the use reports success without opening anything, and the server does the
        // real work.
        if (pLevel.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            BlockEntity pEntity = pLevel.m_7702_(pPos);
            // If the block entity here is missing or of another type, nothing opens, but the
            // result is still CONSUME.
            if (pEntity instanceof EmptyUrnBlockEntity) {
                pPlayer.m_5893_((EmptyUrnBlockEntity) pEntity);
                // A null player means no player is left out of hearing the sound, including the
                // one who opened the urn.
                pLevel.m_247517_(null, pPos, SoundEvents.f_271324_, SoundSource.BLOCKS);
            }
            return InteractionResult.CONSUME;
        }

    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a change to a different block drops the items, so a state change of the same block,
        // such as waterlogging, keeps the block entity and its contents.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            BlockEntity pEntity = pLevel.m_7702_(pPos);

            // Items are dropped before the parent removal runs, while the block entity can still
            // be read.
            if (pEntity instanceof Container) {
                Containers.m_19002_(pLevel, pPos, (Container) pEntity);
                pLevel.m_46717_(pPos, this);
            }

            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }
}
