/*
 * Lock pedestal block entity with a two-slot default inventory from InventoryBoxBlockEntity,
 * registered under BlockEntityInit.LOCK_PEDESTAL; m_7013_ returns false whatever index and stack
 * it gets.
 */
package com.valrivio.uniquedungeons.common.blocks.lockPedestal;

import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.inventoryBoxBlock.InventoryBoxBlockEntity;
import com.valrivio.uniquedungeons.core.init.BlockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class LockPedestalBlockEntity extends InventoryBoxBlockEntity<ItemStackHandler> {
    public LockPedestalBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityInit.LOCK_PEDESTAL.get(), pos, state, defaultInventory(2));
    }

    public boolean m_7013_(int pIndex, ItemStack pStack) {
        return false;
    }
}
