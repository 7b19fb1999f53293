// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.predefinedInteractionBoxes;

import java.awt.Color;

import com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock.SelectionBox;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A clickable part of a block, given as a shape authored for a north-facing block. */
public abstract class InteractionBox implements SelectionBox {
    private final VoxelShape shape;
    private final AABB aabb;

    protected InteractionBox(VoxelShape shape) {
        this(shape, shape.m_83215_());
    }

    protected InteractionBox(VoxelShape shape, AABB aabb) {
        this.shape = shape;
        this.aabb = aabb;
    }

    /** What a click on the box does. */
    public abstract InteractionResult clicked(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit);

    /** The outline colour while the player holds the item. */
    public Color getHighlightColor(Item heldItem, BlockState state) {
        return Color.BLACK;
    }

    /** Effects of the box, shown on the client now and then. */
    public void addParticlesAndSound(Level level, BlockState state, BlockPos pos, RandomSource random) {
    }

    @Override
    public VoxelShape getShape() {
        return shape;
    }

    @Override
    public AABB getAabb() {
        return aabb;
    }

    @Override
    public double getLength(Direction.Axis axis) {
        return getMax(axis) - getMin(axis);
    }

    @Override
    public double getMin(Direction.Axis axis) {
        return aabb.m_82340_(axis);
    }

    @Override
    public double getMax(Direction.Axis axis) {
        return aabb.m_82374_(axis);
    }
}
