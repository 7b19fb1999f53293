package com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.ItemBoxBlock;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.SelectionBox;

import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Quaternionf;

/**
 * A selection box bound to one inventory slot: its put rule decides which items go in, and the
 * held item is drawn on top of the box, in the middle.
 */
public class ItemBox implements SelectionBox {
    private final VoxelShape shape;
    private final int slot;
    private final ItemBoxPuttable rule;
    private final float renderScale;

    /**
     * The shape is in block units; slot is the inventory slot the box holds; renderScale sizes the
     * drawn item.
     */
    public ItemBox(VoxelShape shape, int slot, ItemBoxPuttable rule, float renderScale) {
        this.shape = shape;
        this.slot = slot;
        this.rule = rule;
        this.renderScale = renderScale;
    }

    public int getSlot() {
        return slot;
    }

    public boolean puttable(Item item) {
        return rule.puttable(item);
    }

    /**
     * Where the item is drawn, as parts of the block: the middle of the box's top.
     */
    public double[] getRenderTranslation(ItemStack stack) {
        // For example, a box from 0.25 to 0.75 on X and Z with its top at 0.5 draws the item at
        // (0.5, 0.5, 0.5).
        return new double[]{(getMin(Direction.Axis.X) + getMax(Direction.Axis.X)) / 2, getMax(Direction.Axis.Y), (getMin(Direction.Axis.Z) + getMax(Direction.Axis.Z)) / 2};
    }

    /**
     * The item lies flat on the box's top, face up, so the renderer's turn about the item's Z
     * axis turns it about the vertical. A new rotation each call, since the renderer turns it
     * further.
     */
    public Quaternionf getRenderRotation() {
        return new Quaternionf().rotationX((float) (-Math.PI / 2));
    }

    public float getRenderScale() {
        return renderScale;
    }

    @Override
    public VoxelShape getShape() {
        return shape;
    }

    @Override
    public AABB getAabb() {
        return shape.m_83215_();
    }

    @Override
    public double getLength(Direction.Axis axis) {
        // For example, a box from 0.25 to 0.75 on an axis has length 0.5. For a shape of several
        // boxes, the span covers all of them.
        return getMax(axis) - getMin(axis);
    }

    @Override
    public double getMin(Direction.Axis axis) {
        return shape.m_83288_(axis);
    }

    @Override
    public double getMax(Direction.Axis axis) {
        return shape.m_83297_(axis);
    }
}
