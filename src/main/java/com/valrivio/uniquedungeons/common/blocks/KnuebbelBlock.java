/*
 * Defines a directional block that hands out a SHOCKWAVE_HAMMER stack from ArtifactInit, with its
 * state kept in the EMPTY and ICED flags plus FACING. The default state is NORTH, not empty and
 * iced, and placement changes only FACING. m_5940_ maps the flag cases and two axis groups onto
 * six precomputed shapes. m_6227_ hands over the stack only when both flags are false, then writes
 * back a state derived from EMPTY.
 */
package com.valrivio.uniquedungeons.common.blocks;

import com.valrivio.uniquedungeons.core.init.itemInit.ArtifactInit;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class KnuebbelBlock extends Block {
    public static final BooleanProperty EMPTY = BooleanProperty.m_61465_("empty");
    public static final BooleanProperty ICED = BooleanProperty.m_61465_("iced");
    public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    /**
     * Built by reducing four boxes pairwise with Shapes.m_83113_ and BooleanOp.f_82695_, and get()
     * always finds a value because the stream is never empty; the top boxes reach from -3 to 19
     * and from -2 to 18 on X, past the 0–16 cell.
     */
    private final VoxelShape SHAPE_NS = Stream.of(
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            Block.m_49796_(2.0, 2.0, 2.0, 14.0, 10.0, 14.0),
            Block.m_49796_(-3.0, 10.0, 1.0, 19.0, 12.0, 15.0),
            Block.m_49796_(-2.0, 12.0, 6.0, 18.0, 15.0, 10.0)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    /**
     * SHAPE_NS without its fourth box, chosen when EMPTY is true and ICED is false.
     */
    private final VoxelShape SHAPE_NS_Empty = Stream.of(
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            Block.m_49796_(2.0, 2.0, 2.0, 14.0, 10.0, 14.0),
            Block.m_49796_(-3.0, 10.0, 1.0, 19.0, 12.0, 15.0)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    /**
     * The fourth box grows to -2.5–18.5 on X and 5–11 on Z and rises to 16; chosen whenever ICED
     * is true.
     */
    private final VoxelShape SHAPE_NS_ICED = Stream.of(
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            Block.m_49796_(2.0, 2.0, 2.0, 14.0, 10.0, 14.0),
            Block.m_49796_(-3.0, 10.0, 1.0, 19.0, 12.0, 15.0),
            Block.m_49796_(-2.5, 12.0, 5.0, 18.5, 16.0, 11.0)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    /**
     * SHAPE_NS with X and Z swapped in the side boxes, chosen for WEST and EAST.
     */
    private final VoxelShape SHAPE_WE = Stream.of(
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            Block.m_49796_(2.0, 2.0, 2.0, 14.0, 10.0, 14.0),
            Block.m_49796_(1.0, 10.0, -3.0, 15.0, 12.0, 19.0),
            Block.m_49796_(6.0, 12.0, -2.0, 10.0, 15.0, 18.0)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    private final VoxelShape SHAPE_WE_Empty = Stream.of(
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            Block.m_49796_(2.0, 2.0, 2.0, 14.0, 10.0, 14.0),
            Block.m_49796_(1.0, 10.0, -3.0, 15.0, 12.0, 19.0)
    ).reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();
    private final VoxelShape SHAPE_WE_ICED = Stream.of(
            Block.m_49796_(0.0, 0.0, 0.0, 16.0, 2.0, 16.0),
            Block.m_49796_(2.0, 2.0, 2.0, 14.0, 10.0, 14.0),
            Block.m_49796_(1.0, 10.0, -3.0, 15.0, 12.0, 19.0),
            Block.m_49796_(5.0,12.0,-2.5,11.0,16.0,18.5)
    ).reduce((v1,v2) -> Shapes.m_83113_(v1,v2,BooleanOp.f_82695_)).get();

    public KnuebbelBlock(Properties pProperties) {
        super(pProperties);
        this.m_49966_().m_61124_(FACING, Direction.NORTH);
        // Registered default is NORTH, EMPTY false and ICED true, so a newly placed block starts
        // iced and m_6227_ turns it away.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(EMPTY,false).m_61124_(ICED, true));
    }

    /**
     * All three properties must be added here for the constructor and m_5573_ to set them.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(EMPTY);
        pBuilder.m_61104_(ICED);
        pBuilder.m_61104_(FACING);
    }

    /**
     * Horizontal m_7820_ values are turned with m_122424_, UP or DOWN falls back to NORTH, and the
     * flags keep their defaults from m_49966_.
     */
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, !context.m_7820_().equals(Direction.UP) && !context.m_7820_().equals(Direction.DOWN) ? context.m_7820_().m_122424_() : Direction.NORTH);
    }

    /**
     * The mirror is applied as the rotation that mirror.m_54846_ gives for the current FACING,
     * passed to m_60717_.
     */
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    /**
     * ICED overrides EMPTY, so only the two not-iced cases pick the empty or full shape. WEST and
     * EAST use the WE set, while NORTH, SOUTH, UP and DOWN use NS; EMPTY false, ICED true and
     * FACING EAST gives SHAPE_WE_ICED.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) {
        if (state.m_61143_(EMPTY) && !state.m_61143_(ICED)) {
            if (!state.m_61143_(FACING).equals(Direction.WEST) && !state.m_61143_(FACING).equals(Direction.EAST)) {
                return this.SHAPE_NS_Empty;
            }
            return this.SHAPE_WE_Empty;
        } else if (!state.m_61143_(EMPTY) && !state.m_61143_(ICED)) {
            if (!state.m_61143_(FACING).equals(Direction.WEST) && !state.m_61143_(FACING).equals(Direction.EAST)) {
                return this.SHAPE_NS;
            }
            return this.SHAPE_WE;
        } else {
            if (!state.m_61143_(FACING).equals(Direction.WEST) && !state.m_61143_(FACING).equals(Direction.EAST)) {
                return this.SHAPE_NS_ICED;
            }
            return this.SHAPE_WE_ICED;
        }
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The hammer can only be taken once the block is no longer iced
        if(pState.m_61143_(EMPTY) || pState.m_61143_(ICED)) {
            return InteractionResult.CONSUME;
        }else {
            // Flag 2 goes to m_7731_, and the new state comes from m_61122_ on EMPTY, which had to
            // be false to reach this branch.
            pLevel.m_7731_(pPos,pState.m_61122_(EMPTY),2);
            // The stack is given after the state write, whichever hand pHand names.
            pPlayer.m_36356_(ArtifactInit.SHOCKWAVE_HAMMER.get().m_7968_());
            return InteractionResult.SUCCESS;
        }
    }
}
