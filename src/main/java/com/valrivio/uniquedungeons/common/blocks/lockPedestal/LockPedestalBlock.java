package com.valrivio.uniquedungeons.common.blocks.lockPedestal;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxPuttable;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.LockingItemBoxBlock.LockItemBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.LockingItemBoxBlock.LockingItemBoxBlock;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.SelectionBox;
import com.valrivio.uniquedungeons.core.init.BlockEntityInit;

import java.util.Collection;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A pedestal with two boxes on its top: the item box over slot 0 on the left, and the lock box
 * over slot 1 on the right, which holds the key that the item box's item must match.
 */
public class LockPedestalBlock extends LockingItemBoxBlock implements EntityBlock {
    /**
     * Sizes in sixteenths of a block, for the north-facing layout: 6 by 10 on the top 4 pixels, at
     * the left half.
     */
    private final ItemBox itemBox = new ItemBox(Block.m_49796_(1, 12, 3, 7, 16, 13), 0, ItemBoxPuttable.NO_BLOCK_ITEM, 0.4f);
    /**
     * The key box is handed the item box as its lock box, so the key is compared with the item
     * box's item.
     */
    private final LockItemBox lockBox = new LockItemBox(Block.m_49796_(9, 12, 3, 15, 16, 13), 1, ItemBoxPuttable.NO_BLOCK_ITEM, 0.4f, itemBox);

    public LockPedestalBlock(Properties properties) {
        super(properties);
    }

    /**
     * The item box alone: the lock box's key is stored, drawn and locked by the locking block.
     */
    @Override
    public Collection<SelectionBox> getItemBoxes() {
        return List.of(itemBox);
    }

    @Override
    public SelectionBox getLockItemBox() {
        // The key box lives in slot 1, next to the item box's slot 0.
        return lockBox;
    }

    @Override
    protected Collection<SelectionBox> getHighlightBoxes() {
        // Both boxes can be highlighted; they do not overlap, since x 1..7 and x 9..15 are apart.
        return List.of(itemBox, lockBox);
    }

    @Override
    public BlockEntityType<?> getBlockEntityType() {
        return BlockEntityInit.LOCK_PEDESTAL.get();
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new LockPedestalBlockEntity(pPos, pState);
    }
}
