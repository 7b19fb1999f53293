package com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.MultiHighlightBlock;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.SelectionBox;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

//A block with multibox selections where the player can put items inside or take them out
public abstract class ItemBoxBlock extends MultiHighlightBlock {

	/**
	 * Subclasses supply the boxes and the block entity type used for selection.
	 */
	protected ItemBoxBlock(Properties properties) {
		super(properties);
	}
	
	//Gets every selection
	public abstract Collection<SelectionBox> getItemBoxes();
	
	//Takes an item out of the selected box with an empty hand, or puts the held item into it
	@Override
	public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
		//To prevent this from getting called twice for some reason
		if(pHand.equals(InteractionHand.MAIN_HAND)) {
			
	        // Only the main-hand item counts, so off-hand items never go into a box.
	        Item interactionItem = pPlayer.m_21205_().m_41720_();
			ItemBox selection = (ItemBox)getPlayerSelection(getItemBoxes(), getBlockEntityType(), pLevel, pPos, pPlayer, pHit);
	
			if(selection != null) {
				// Assumes the block entity at pPos is an ItemBoxBlockEntity.
				ItemBoxBlockEntity bEntity = (ItemBoxBlockEntity)pLevel.m_7702_(pPos);
				// An empty hand only takes out; it never puts in.
				if(interactionItem.equals(Items.f_41852_)) {
					if(bEntity.getItemType(selection.getSlot()) != null && !bEntity.getItemType(selection.getSlot()).equals(Items.f_41852_)) {
	                	// The item drops at the block's horizontal center on its bottom face.
	                	pLevel.m_7967_(new ItemEntity(pLevel, pPos.m_123341_() + 0.5d, pPos.m_123342_(), pPos.m_123343_() + 0.5d, bEntity.removeItem(selection.getSlot())));
	                	// Flag 3 updates neighbours and sends the change to clients so the
	                	// rendered item refreshes.
	                	pLevel.m_7260_(pPos, pState, pState, 3);
	                	return InteractionResult.CONSUME;
					}
				}
				else {
					// A box holds at most one item and accepts it only when empty and allowed by
					// its puttable rule.
					if(selection.puttable(interactionItem) && ((bEntity.getItemType(selection.getSlot()) == null || bEntity.getItemType(selection.getSlot()).equals(Items.f_41852_)))) {
						// Splits exactly one item off the held stack, so the player's stack
						// shrinks by one.
						bEntity.m_6836_(selection.getSlot(), pPlayer.m_21205_().m_41620_(1));
						pLevel.m_7260_(pPos, pState, pState, 3);
						return InteractionResult.CONSUME;
					}
				}
			}
		}
        // Falls through to success on the client and pass on the server when nothing was taken or
        // put.
        return InteractionResult.m_19078_(pLevel.m_5776_());
	}
	
}
