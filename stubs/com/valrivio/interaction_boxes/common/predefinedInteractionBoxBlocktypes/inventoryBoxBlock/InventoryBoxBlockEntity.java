// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.inventoryBoxBlock;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.items.IItemHandlerModifiable;

/** The block entity of an inventory box block: the mod's item box block entity. */
public abstract class InventoryBoxBlockEntity<C extends IItemHandlerModifiable & INBTSerializable<CompoundTag>> extends ItemBoxBlockEntity<C> {
    protected InventoryBoxBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, InventoryFactory<C> inventoryFactory) {
        super(type, pos, state, inventoryFactory);
    }
}
