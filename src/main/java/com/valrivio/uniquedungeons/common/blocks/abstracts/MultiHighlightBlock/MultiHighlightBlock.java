package com.valrivio.uniquedungeons.common.blocks.abstracts.MultiHighlightBlock;

import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.IInteractionBoxBlock;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.InteractionBox;
import com.valrivio.uniquedungeons.util.DirectionHelper;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.Collection;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A block made of several selectable sub-boxes. The boxes are authored for a block facing north
 * and turned with the block's FACING; the box the player's hit point lies in is the selection,
 * and it gets its own outline.
 */
public abstract class MultiHighlightBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * How far outside a box a hit point may lie and still select it; hits lie on box faces.
     */
    private static final double HIT_TOLERANCE = 1.0E-4;

    protected MultiHighlightBlock(Properties properties) {
        super(properties);
        // The default faces north, the direction all boxes are authored for.
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * The block entity type the selection expects at the block, or null for blocks without one.
     */
    public abstract BlockEntityType<?> getBlockEntityType();

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    /**
     * Drawn from its block model, unlike other block entity blocks.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * The block faces the player who places it.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The opposite of the placer's looking direction, so the front faces back at the player.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // Mirroring is done as the rotation the mirror gives for the current facing, so FACING
        // stays the only state turned.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    /**
     * The box the hit point lies in, once the point is turned back to the north-facing layout;
     * null when it lies in none, when the block is not a multi-highlight block, or when the
     * block entity there is not of the expected type.
     */
    public static <T extends SelectionBox> T getPlayerSelection(Collection<T> boxes, BlockEntityType<?> type, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        BlockState state = level.m_8055_(pos);
        // A hit on another block, or a block without FACING, selects nothing here.
        if (!state.m_61138_(FACING) || hit == null || !hit.m_82425_().equals(pos)) return null;
        if (type != null) {
            BlockEntity be = level.m_7702_(pos);
            // A missing block entity, or one of another type, also selects nothing, so a box is
            // never picked over a block entity that cannot hold it.
            if (be == null || be.m_58903_() != type) return null;
        }
        // Moves the hit point so the block's centre is the origin, because the rotation below
        // turns about that centre and not about the block's corner.
        Vec3 local = hit.m_82450_().m_82520_(-pos.m_123341_() - 0.5, -pos.m_123342_() - 0.5, -pos.m_123343_() - 0.5);
        // The rotation that turns the north-facing layout to the block's facing; the next line
        // undoes it.
        Rotation toFacing = DirectionHelper.getRotation(state.m_61143_(FACING), Direction.SOUTH);
        // The inverse rotation: ordinal 1 (a quarter turn clockwise) gives 3 (a quarter turn
        // counterclockwise), and 0 stays 0 through the modulo. The half-block is added back so the
        // point is in the boxes' 0..1 space.
        Vec3 authored = DirectionHelper.getRotatedVec(local, Rotation.values()[(4 - toFacing.ordinal()) % 4]).m_82520_(0.5, 0.5, 0.5);
        // The first box that contains the point wins, so where boxes overlap their order in the
        // collection decides.
        for (T box : boxes) {
            for (AABB part : box.getShape().m_83299_()) {
                // Hit points lie on box faces, where rounding can put them just outside; the
                // inflated part still catches them.
                if (part.m_82400_(HIT_TOLERANCE).m_82390_(authored)) return box;
            }
        }
        return null;
    }

    /**
     * The box's outline in the level, turned to the block's facing.
     */
    protected static AABB worldBox(SelectionBox box, BlockState state, BlockPos pos) {
        Rotation toFacing = DirectionHelper.getRotation(state.m_61143_(FACING), Direction.SOUTH);
        AABB a = box.getAabb();
        // Both corners are turned about the block's centre. A turn can swap which corner is lower,
        // and the AABB built from the two points takes the min and max of each axis.
        Vec3 c1 = DirectionHelper.getRotatedVec(new Vec3(a.f_82288_ - 0.5, a.f_82289_ - 0.5, a.f_82290_ - 0.5), toFacing);
        Vec3 c2 = DirectionHelper.getRotatedVec(new Vec3(a.f_82291_ - 0.5, a.f_82292_ - 0.5, a.f_82293_ - 0.5), toFacing);
        // Moves the box back from centre-relative space into the level.
        return new AABB(c1, c2).m_82386_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
    }

    /**
     * The boxes a highlight may select.
     */
    protected abstract Collection<? extends SelectionBox> getHighlightBoxes();

    /**
     * Outlines the selected box, in the box's colour for the held item where it has one; false,
     * keeping the game's own outline, when no box is selected or the block draws it with the box's.
     */
    public boolean drawHighlight(Level level, BlockPos pos, Player player, BlockHitResult hit, PoseStack poseStack, MultiBufferSource buffer, Vec3 cameraPos) {
        SelectionBox selection = getPlayerSelection(getHighlightBoxes(), getBlockEntityType(), level, pos, player, hit);
        if (selection == null) return false;
        BlockState state = level.m_8055_(pos);
        // Line drawing is relative to the camera, so the camera position is taken off.
        AABB box = worldBox(selection, state, pos).m_82386_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_);
        // Boxes that are not interaction boxes get a fixed black outline at 40% alpha.
        // getRGBComponents(null) gives four floats in 0..1: red, green, blue, alpha.
        float[] colour = (selection instanceof InteractionBox interactionBox ? interactionBox.getHighlightColor(player.m_21205_().m_41720_(), state) : new Color(0.0f, 0.0f, 0.0f, 0.4f)).getRGBComponents(null);
        LevelRenderer.m_109646_(poseStack, buffer.m_6299_(RenderType.m_110504_()), box, colour[0], colour[1], colour[2], colour[3]);
        // True replaces the game's outline; false leaves it drawn as well, for blocks whose
        // renderBaseHighlight asks for it.
        return !(this instanceof IInteractionBoxBlock block && block.renderBaseHighlight());
    }
}
