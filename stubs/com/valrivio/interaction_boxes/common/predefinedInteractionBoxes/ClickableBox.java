// Small working replacement for the outside library interaction_boxes, which no registry serves; only the members the mod calls.
package com.valrivio.interaction_boxes.common.predefinedInteractionBoxes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A box whose click runs the given callback. */
public class ClickableBox extends InteractionBox {
    @FunctionalInterface
    public interface ClickCallback {
        InteractionResult onClick(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit);
    }

    private final ClickCallback callback;

    public ClickableBox(VoxelShape shape, ClickCallback callback) {
        super(shape);
        this.callback = callback;
    }

    @Override
    public InteractionResult clicked(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return callback.onClick(state, level, pos, player, hand, hit);
    }
}
