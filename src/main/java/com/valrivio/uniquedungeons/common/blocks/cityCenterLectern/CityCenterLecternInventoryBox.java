/*
 * Specializes the lectern's single-item interaction box so that no item moves while the block
 * state is LOCKED, and so that each change is reported to the linked city center. Removing an
 * artifact first asks the center to cash out, then removes the item. Adds and removes both end
 * with a ping to the center whose flag is GET_ARTIFACT_FROM_NOTE.
 */
package com.valrivio.uniquedungeons.common.blocks.cityCenterLectern;

import com.valrivio.interaction_boxes.common.functional.itemBoxItemRendererTypes.ItemBoxItemRendererType;
import com.valrivio.interaction_boxes.common.functional.itemBoxPuttableItems.ItemBoxPuttable;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.inventoryBox.SingleItemInventoryBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink.LinkingBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.cityCenterBlock.CityCenterBlockEntity;

import java.awt.Color;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CityCenterLecternInventoryBox extends SingleItemInventoryBox {

    public CityCenterLecternInventoryBox(VoxelShape box, AABB aabb, int itemSlotNumber, ItemBoxItemRendererType rendererType, ItemBoxPuttable putPredicate) {
        super(box, aabb, itemSlotNumber, rendererType, putPredicate);
    }

    public CityCenterLecternInventoryBox(VoxelShape shape, int itemSlotNumber, ItemBoxItemRendererType rendererType, ItemBoxPuttable putPredicate) {
        super(shape, itemSlotNumber, rendererType, putPredicate);
    }

    @Override
    public void onRemoveItem(Level pLevel, BlockPos pPos, BlockState pState, BlockEntity bEntity, Player pPlayer) {

        // Locked lecterns ignore removal entirely, so the item stays and no ping is sent.
        if (pState.m_61143_(CityCenterLectern.LOCKED)) return;

        // Cash-out happens before the removal, while the artifact is still in slot 0. Notes are
        // removed without it.
        if(((CityCenterLecternBlockEntity)bEntity).holdsRealizedArtifact(null)) {
            ((CityCenterLecternBlockEntity)bEntity).callLinkFunction(null, CityCenterBlockEntity.CASH_OUT);
        }

        // After the removal the center is pinged with GET_ARTIFACT_FROM_NOTE, value 1, as the
        // flag.
        super.onRemoveItem(pLevel, pPos, pState, bEntity, pPlayer);
        ((LinkingBlockEntity)bEntity).pingLinked(CityCenterLecternBlockEntity.GET_ARTIFACT_FROM_NOTE, pLevel);
    }

    @Override
    public void onAddItem(Level pLevel, BlockPos pPos, BlockState pState, BlockEntity bEntity, Player pPlayer) {

        // Same lock rule as removal. Which items can be added at all is further limited by the
        // box's OnlyNote predicate.
        if (pState.m_61143_(CityCenterLectern.LOCKED)) return;

        super.onAddItem(pLevel, pPos, pState, bEntity, pPlayer);
        ((LinkingBlockEntity)bEntity).pingLinked(CityCenterLecternBlockEntity.GET_ARTIFACT_FROM_NOTE, pLevel);
    }

    @Override
    public Color getHighlightColor(Item heldItem, BlockState state) {

        // Locked lecterns highlight opaque yellow whatever the player holds. Otherwise the parent
        // decides.
        if (state.m_61143_(CityCenterLectern.LOCKED)) return new Color(255, 255, 0, 255);

        return super.getHighlightColor(heldItem, state);
    }
}
