/*
 * A 27-slot container that stores the urn's items and saves and loads them in the block's tag.
 * When the parent's loot table handling claims the tag, item reading and writing are skipped. The
 * container opens as a chest menu with a translated title.
 */
package com.valrivio.uniquedungeons.common.blocks.emptyUrn;

import com.valrivio.uniquedungeons.core.init.BlockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class EmptyUrnBlockEntity extends RandomizableContainerBlockEntity {
    /**
     * Starts as 27 empty stacks, matching the size m_6643_ reports. Loading or m_6520_ can replace
     * the whole list later.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public EmptyUrnBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockEntityInit.EMPTY_URN.get(), pPos, pBlockState);
    }

    // Saves the items of the EmptyUrn unless a loot table is stored instead
    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        if (!this.m_59634_(pTag)) {
            ContainerHelper.m_18973_(pTag, this.items);
        }
    }

    // Loads the items of the EmptyUrn unless a loot table is stored instead
    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // The list is reset to empty stacks before reading. Slots missing from the tag then end up
        // empty, and so does every slot when a loot table is stored.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if (!this.m_59631_(pTag)) {
            ContainerHelper.m_18980_(pTag, this.items);
        }
    }

    @Override
    public int m_6643_() {
        // The fixed size also sets the length of the list rebuilt on each load.
        return 27;
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> pItems) {
        // The list is taken by reference, so the one passed in becomes the live storage.
        this.items = pItems;
    }

    @Override
    protected Component m_6820_() {
        // This is a translation key, and the key itself is shown when no language entry exists for
        // it.
        return Component.m_237115_("container.uniquedungeons.empty_urn");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int pId, Inventory pPlayer) {
        return ChestMenu.m_39237_(pId, pPlayer, this);
    }
}
