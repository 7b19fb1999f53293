// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes;

import java.util.Collection;

import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.InteractionBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.MultiHighlightBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A block made of interaction boxes; a click goes to the box it hits. */
public interface IInteractionBoxBlock {
    /** The boxes, authored for the block facing north. */
    Collection<InteractionBox> getBoxes();

    /** Whether the block's own outline is drawn with the box's. */
    boolean renderBaseHighlight();

    /** The box the hit lies in, or null. */
    static InteractionBox getPlayerSelection(Collection<InteractionBox> boxes, BlockEntityType<?> type, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return MultiHighlightBlock.getPlayerSelection(boxes, type, level, pos, player, hit);
    }

    /** Hands the click to the hit box; PASS when no box is hit. */
    static InteractionResult clickBoxes(IInteractionBoxBlock block, BlockEntityType<?> type, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        InteractionBox selection = getPlayerSelection(block.getBoxes(), type, level, pos, player, hit);
        return selection == null ? InteractionResult.PASS : selection.clicked(state, level, pos, player, hand, hit);
    }
}
