// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.inventoryBox;

import java.awt.Color;

import com.valrivio.interaction_boxes.common.functional.itemBoxItemRendererTypes.ItemBoxItemRendererType;
import com.valrivio.interaction_boxes.common.functional.itemBoxPuttableItems.ItemBoxPuttable;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.InteractionBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A box over one slot of an inventory box block entity: an empty main hand takes the item out,
 * a held item the put rule takes goes in, one at a time.
 */
public class SingleItemInventoryBox extends InteractionBox {
    private final int itemSlotNumber;
    private final ItemBoxItemRendererType rendererType;
    private final ItemBoxPuttable putPredicate;

    public SingleItemInventoryBox(VoxelShape shape, AABB aabb, int itemSlotNumber, ItemBoxItemRendererType rendererType, ItemBoxPuttable putPredicate) {
        super(shape, aabb);
        this.itemSlotNumber = itemSlotNumber;
        this.rendererType = rendererType;
        this.putPredicate = putPredicate;
    }

    public SingleItemInventoryBox(VoxelShape shape, int itemSlotNumber, ItemBoxItemRendererType rendererType, ItemBoxPuttable putPredicate) {
        this(shape, shape.m_83215_(), itemSlotNumber, rendererType, putPredicate);
    }

    public int getItemSlotNumber() {
        return itemSlotNumber;
    }

    @Override
    public InteractionResult clicked(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (hand != InteractionHand.MAIN_HAND || !(level.m_7702_(pos) instanceof ItemBoxBlockEntity<?> be)) return InteractionResult.PASS;
        if (level.f_46443_) return InteractionResult.SUCCESS;
        ItemStack held = player.m_21205_();
        if (held.m_41619_()) {
            if (!be.m_8020_(itemSlotNumber).m_41619_()) onRemoveItem(level, pos, state, be, player);
        } else if (putPredicate.puttable(held.m_41720_()) && be.m_8020_(itemSlotNumber).m_41619_()) {
            onAddItem(level, pos, state, be, player);
        }
        return InteractionResult.CONSUME;
    }

    /** Takes the slot's item out into the player's inventory. */
    public void onRemoveItem(Level level, BlockPos pos, BlockState state, BlockEntity bEntity, Player player) {
        ItemStack taken = ((ItemBoxBlockEntity<?>) bEntity).removeItem(itemSlotNumber);
        if (taken != null && !taken.m_41619_()) player.m_36356_(taken);
        level.m_7260_(pos, state, state, 3);
    }

    /** Puts one of the player's held item into the slot. */
    public void onAddItem(Level level, BlockPos pos, BlockState state, BlockEntity bEntity, Player player) {
        ((ItemBoxBlockEntity<?>) bEntity).m_6836_(itemSlotNumber, player.m_21205_().m_41620_(1));
        level.m_7260_(pos, state, state, 3);
    }

    /** Green when the held item may go in, white otherwise. */
    @Override
    public Color getHighlightColor(Item heldItem, BlockState state) {
        return putPredicate.puttable(heldItem) ? Color.GREEN : Color.WHITE;
    }
}
