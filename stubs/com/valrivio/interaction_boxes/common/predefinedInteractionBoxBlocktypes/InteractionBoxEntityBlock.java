// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes;

import java.util.Collection;

import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.InteractionBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.MultiHighlightBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** An interaction box block with a block entity. */
public abstract class InteractionBoxEntityBlock extends MultiHighlightBlock implements IInteractionBoxBlock, EntityBlock {
    protected InteractionBoxEntityBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected Collection<InteractionBox> getHighlightBoxes() {
        return getBoxes();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return IInteractionBoxBlock.clickBoxes(this, getBlockEntityType(), state, level, pos, player, hand, hit);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        for (InteractionBox box : getBoxes()) box.addParticlesAndSound(level, state, pos, random);
    }
}
