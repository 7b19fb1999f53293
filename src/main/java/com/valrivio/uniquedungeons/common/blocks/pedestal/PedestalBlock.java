/*
 * Wires one item box into the item box machinery: the same box serves as both the item box and the
 * highlight box, the block makes a PedestalBlockEntity, and selections are checked against the
 * pedestal block entity type.
 */
package com.valrivio.uniquedungeons.common.blocks.pedestal;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxBlock;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxPuttable;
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
 * A pedestal with one item box on its top, over the one slot of its block entity; block items
 * are refused.
 */
public class PedestalBlock extends ItemBoxBlock implements EntityBlock {
    /**
     * Block.box takes sixteenths of a block: 3 to 13 on x and z and 12 to 16 on y give a centred
     * 10 by 4 by 10 pixel slab on the top, and its item is drawn at scale 0.5.
     */
    private final ItemBox itemBox = new ItemBox(Block.m_49796_(3, 12, 3, 13, 16, 13), 0, ItemBoxPuttable.NO_BLOCK_ITEM, 0.5f);

    public PedestalBlock(Properties properties) {
        super(properties);
    }

    @Override
    public Collection<SelectionBox> getItemBoxes() {
        return List.of(itemBox);
    }

    @Override
    protected Collection<SelectionBox> getHighlightBoxes() {
        // The one item box is also the only box a highlight can select.
        return getItemBoxes();
    }

    @Override
    public BlockEntityType<?> getBlockEntityType() {
        // getPlayerSelection returns null unless the block entity at the position is of this type,
        // so otherwise no box is selected.
        return BlockEntityInit.PEDESTAL.get();
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new PedestalBlockEntity(pPos, pState);
    }
}
