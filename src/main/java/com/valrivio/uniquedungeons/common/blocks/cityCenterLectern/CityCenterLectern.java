/*
 * Defines the lectern block that sits near a city center. It has a lockable block state, a stepped
 * collision shape and one interaction box that holds a single note in slot 0. The LOCKED property
 * is forced true on new states and placements. The block entity rewrites LOCKED from the center's
 * report, and the inventory box reads it to allow or refuse item moves. On placement the block
 * tries each city center layout offset in reverse to find a center to link to, then pings that
 * link.
 */
package com.valrivio.uniquedungeons.common.blocks.cityCenterLectern;

import com.valrivio.interaction_boxes.common.functional.itemBoxItemRendererTypes.HorizontalFlatItem;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.InteractionBoxEntityBlock;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.InteractionBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink.BlockEntityLink;
import com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink.LinkingBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.cityCenterBlock.CityCenterLayoutData;
import com.valrivio.uniquedungeons.core.init.BlockEntityInit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CityCenterLectern extends InteractionBoxEntityBlock {

    /**
     * Block-state flag. While it is true the inventory box ignores adds and removes and shows a
     * yellow highlight. The block entity sets it from the center's lit report.
     */
    public static final BooleanProperty LOCKED = BooleanProperty.m_61465_("locked");

    /**
     * The single interaction box is a thin region 7 by 7 pixels wide, from 12.9 to 13.5 pixels
     * high, on the lectern top. It uses slot 0, draws the item flat and accepts only notes.
     */
    private final CityCenterLecternInventoryBox itemBox = new
            CityCenterLecternInventoryBox(
                Shapes.m_83124_(
                        Block.m_49796_(4.5, 12.9, 4.5, 11.5, 13.5, 11.5)),
                                0, new HorizontalFlatItem(), new OnlyNote());

    /**
     * Collision and outline shape, built by merging four stacked boxes in pixel units: a 12-wide
     * base, a 10-wide step, an 8-wide post and a 10-wide top that ends at height 13.
     */
    private final VoxelShape SHAPE = Stream.of(
            Block.m_49796_(2, 0, 2, 14, 2, 14),
            Block.m_49796_(3, 2, 3, 13, 4, 13),
            Block.m_49796_(4, 4, 4, 12, 11, 12),
            Block.m_49796_(3, 11, 3, 13, 13, 13)
    ).reduce((v1, v2) -> {return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);}).get();

    public CityCenterLectern(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(LOCKED, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        // LOCKED must be registered in the state definition, or setting it on a state of this
        // block would fail.
        pBuilder.m_61104_(LOCKED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Overrides whatever the parent chose, so a freshly placed lectern is locked until the
        // center reports otherwise.
        return super.m_5573_(context).m_61124_(LOCKED, true);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new CityCenterLecternBlockEntity(pPos, pState);
    }

    @Override
    public Collection<InteractionBox> getBoxes() {
        // A new list holding only the one box is built on each call.
        List<InteractionBox> boxes = new ArrayList<>();
        boxes.add(itemBox);
        return boxes;
    }

    @Override
    public boolean renderBaseHighlight() {
        return true;
    }

    @Override
    public BlockEntityType<? extends BlockEntity> getBlockEntityType() {
        return BlockEntityInit.CITY_CENTER_LECTERN.get();
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {

        super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);

        // Try to link to a city center at each of the possible base offsets, stopping at the first match
        for (int i = 0; i < CityCenterLayoutData.getBaseOffsetLength(); i++) {

            Vec3 v = CityCenterLayoutData.getBaseOffset(i);
            // The base offset is negated before it is added to this position. For example, offset
            // (2, 0, -3) with the lectern at (10, 64, 10) tests (8, 64, 13).
            v = v.m_82490_(-1.0);

            // The int casts truncate toward zero, so a negated component of -1.5 becomes -1.
            BlockPos testPos = pPos.m_7918_((int)v.f_82479_, (int)v.f_82480_, (int)v.f_82481_);

            // A non-null result counts as a successful link. The block entity at this position is
            // cast to LinkingBlockEntity below, so it must be one.
            BlockEntityLink placed = BlockEntityLink.createLink(pLevel, pLevel.m_7702_(pPos), testPos);

           if (placed != null) {
               ((LinkingBlockEntity) pLevel.m_7702_(pPos)).pingLinked(3, pLevel);
               break;
           }
        }
    }

}
