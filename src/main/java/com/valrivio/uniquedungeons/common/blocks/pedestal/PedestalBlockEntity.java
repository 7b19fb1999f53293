/*
 * Single-slot pedestal block entity whose unpackLootTable raises lootTableLoading around the
 * parent call, so that m_6836_ writes made during the first unpack insert only into in-range slots
 * holding Items.f_41852_ or the same item, while later writes go to the parent.
 */
package com.valrivio.uniquedungeons.common.blocks.pedestal;

import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.inventoryBoxBlock.InventoryBoxBlockEntity;
import com.valrivio.uniquedungeons.core.init.BlockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class PedestalBlockEntity extends InventoryBoxBlockEntity<ItemStackHandler> {
    /**
     * Set when the first unpack finishes and never cleared, so a second unpackLootTable sends its
     * writes through the parent's m_6836_.
     */
    private boolean lootTableLoaded = false;
    private boolean lootTableLoading = false;

    public PedestalBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityInit.PEDESTAL.get(), pos, state, defaultInventory(1));
    }

    @Override
    public void unpackLootTable() {
        lootTableLoading = true;
        super.unpackLootTable();
        lootTableLoaded = true;
        lootTableLoading = false;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // While the loot table is being unpacked, only fill empty slots or stack onto the same item
        if (lootTableLoading && !lootTableLoaded) {
            if (slot < inventory.getSlots() && (inventory.getStackInSlot(slot).m_41720_().equals(Items.f_41852_) || inventory.getStackInSlot(slot).m_41720_().equals(stack.m_41720_()))) {
                inventory.insertItem(slot, stack, false);
            }
        } else {
            super.m_6836_(slot, stack);
        }
    }

    @Override
    public ItemStack removeItem(int slot) {
        m_6596_();
        // m_6596_ has already run here; a slot at or past the slot count returns null.
        if (slot >= inventory.getSlots()) return null;
        // Asking for the current stack's m_41613_ count takes the whole stack out in one call.
        ItemStack extracted = inventory.extractItem(slot, inventory.getStackInSlot(slot).m_41613_(), false);
        // With f_58857_ null the m_7260_ call is skipped; otherwise it gets the position, the
        // current state as both states, and flag 3.
        if (f_58857_ != null) {
            f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        }
        return extracted;
    }

    public boolean m_7013_(int pIndex, ItemStack pStack) {
        return false;
    }
}
