// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.leverBoxBlock;

import java.util.Collection;

import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.IInteractionBoxBlock;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.InteractionBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.MultiHighlightBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/** A block with a lever among its boxes: the lever box flips POWERED, a full redstone signal. */
public abstract class LeverBoxBlock extends MultiHighlightBlock implements IInteractionBoxBlock {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    protected LeverBoxBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(POWERED);
    }

    /** A lever box block keeps no block entity. */
    @Override
    public BlockEntityType<?> getBlockEntityType() {
        return null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    protected Collection<InteractionBox> getHighlightBoxes() {
        return getBoxes();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return IInteractionBoxBlock.clickBoxes(this, null, state, level, pos, player, hand, hit);
    }

    /** Flips the lever; its neighbours hear of the new signal. */
    public InteractionResult clickLeverBoxCallBack(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) return InteractionResult.SUCCESS;
        BlockState flipped = state.m_61122_(POWERED);
        level.m_7731_(pos, flipped, 3);
        level.m_5594_(null, pos, SoundEvents.f_144096_, SoundSource.BLOCKS, 0.3F, flipped.m_61143_(POWERED) ? 0.6F : 0.5F);
        return InteractionResult.CONSUME;
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return state.m_61143_(POWERED) ? 15 : 0;
    }
}
