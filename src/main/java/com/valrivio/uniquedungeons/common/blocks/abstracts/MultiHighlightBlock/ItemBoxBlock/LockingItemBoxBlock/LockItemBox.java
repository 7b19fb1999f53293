package com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.LockingItemBoxBlock;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock.ItemBoxPuttable;

import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Quaternionf;

/**
 * The box of the key: it locks when its item matches the item of its lock box.
 */
public class LockItemBox extends ItemBox {
    /**
     * The box whose item the key must match; a key box is always built with it.
     */
    private final ItemBox lockBox;

    public LockItemBox(VoxelShape shape, int slot, ItemBoxPuttable rule, float renderScale, ItemBox lockBox) {
        super(shape, slot, rule, renderScale);
        this.lockBox = lockBox;
    }

    /**
     * The box whose item the key is compared with.
     */
    public ItemBox getLockBox() {
        return lockBox;
    }

    /**
     * The key stands upright; the renderer turns it about the vertical.
     */
    @Override
    public Quaternionf getRenderRotation() {
        // The identity rotation, so the key is drawn as it is, with no turn of its own.
        return new Quaternionf();
    }
}
