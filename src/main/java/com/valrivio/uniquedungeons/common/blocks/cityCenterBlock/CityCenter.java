/*
 * A block with eight candle slots, each stored as one boolean lit property on the block state,
 * backed by a CityCenterBlockEntity. A click is resolved to one of eight candle boxes placed two
 * per side. A toggle is gated by a condition read from the entity's lectern and raid data, and
 * every candle click then pings linked entities with 1. On placement the block links its entity to
 * positions from CityCenterLayoutData and pings with 3 for each link made. Ticks are routed to
 * CityCenterBlockEntity.tick.
 */
package com.valrivio.uniquedungeons.common.blocks.cityCenterBlock;

import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.IInteractionBoxBlock;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.InteractionBoxEntityBlock;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxBlocktypes.candleBoxBlock.CandleBoxBlock;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.CandleBox;
import com.valrivio.interaction_boxes.common.predefinedInteractionBoxes.InteractionBox;
import com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink.BlockEntityLink;
import com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink.LinkingBlockEntity;
import com.valrivio.uniquedungeons.common.city_snow_raid.RaidState;
import com.valrivio.uniquedungeons.core.init.BlockEntityInit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CityCenter extends InteractionBoxEntityBlock implements CandleBoxBlock {

    /**
     * Entry i is candle index i for the boxes and the lighting methods, so valid indices are 0 to
     * 7. It is static so it already exists when the state definition is built inside the
     * superclass constructor, before instance fields are set.
     */
    public static final BooleanProperty[] LIT_LIST = new BooleanProperty[]{BooleanProperty.m_61465_("lit0"), BooleanProperty.m_61465_("lit1"),
            BooleanProperty.m_61465_("lit2"), BooleanProperty.m_61465_("lit3"),
            BooleanProperty.m_61465_("lit4"), BooleanProperty.m_61465_("lit5"),
            BooleanProperty.m_61465_("lit6"), BooleanProperty.m_61465_("lit7")};

    /**
     * Union of a base slab (y 0–2), a top slab (y 11–13), four 2×2 corner posts and a core from
     * 2.7 to 13.3, in sixteenths of a block. The core leaves a 0.7-unit recess on each side
     * between the posts, where the candle boxes sit.
     */
    private final VoxelShape SHAPE = Stream.of(
                    Block.m_49796_(2, 0.0, 2, 14, 2.0, 14),
                    Block.m_49796_(2, 11.0, 2, 14, 13.0, 14),
                    Block.m_49796_(2, 0.0, 2, 4, 11.0, 4),
                    Block.m_49796_(12, 0.0, 12, 14, 11.0, 14),
                    Block.m_49796_(2, 0.0, 12, 4, 11.0, 14),
                    Block.m_49796_(12, 0.0, 2, 14, 11.0, 4),
                    Block.m_49796_(2.7, 0.0, 2.7, 13.3, 11.0, 13.3)
            )
            .reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_)).get();

    public CityCenter(Properties pProperties) {
        super(pProperties);
        BooleanProperty[] properties = LIT_LIST;
        // Each call re-registers the default state with one more candle unlit, so after all eight
        // the default state has every lit property false.
        this.m_49959_(this.m_49966_().m_61124_(properties[0], false));
        this.m_49959_(this.m_49966_().m_61124_(properties[1], false));
        this.m_49959_(this.m_49966_().m_61124_(properties[2], false));
        this.m_49959_(this.m_49966_().m_61124_(properties[3], false));
        this.m_49959_(this.m_49966_().m_61124_(properties[4], false));
        this.m_49959_(this.m_49966_().m_61124_(properties[5], false));
        this.m_49959_(this.m_49966_().m_61124_(properties[6], false));
        this.m_49959_(this.m_49966_().m_61124_(properties[7], false));
    }


    @Override
    public BlockState lightCandle(BlockState state, int candleIndex) {
        // candleIndex outside 0–7 throws on the array access. The new state is only returned, so
        // the caller must store it in the level.
        return state.m_61124_(LIT_LIST[candleIndex], true);
    }

    @Override
    public BlockState extinguishCandle(BlockState state, int candleIndex) {
        return state.m_61124_(LIT_LIST[candleIndex], false);
    }

    @Override
    public boolean isCandleLit(BlockState state, int candleIndex) {
        // Reads the stored flag, with the same 0–7 index range as lightCandle.
        return state.m_61143_(LIT_LIST[candleIndex]);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // The superclass properties are added first, then all eight lit flags. Setting a property
        // that is not registered here would throw, so the constructor and placement code depend on
        // this list.
        super.m_7926_(pBuilder);
        for (BooleanProperty p : LIT_LIST)
            pBuilder.m_61104_(p);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from the superclass placement state so its properties are kept, then forces every
        // candle unlit, so a newly placed block never starts lit.
        BlockState superState = super.m_5573_(context);
        for (BooleanProperty p : LIT_LIST) {
            // This check only runs when assertions are enabled.
            assert superState != null;
            superState = superState.m_61124_(p, false);
        }
        return superState;
    }

    /**
     * Builds eight new boxes on each call, at y 5–9, each reaching from 0.1 outside the shape's
     * edge at 2 or 14 to 0.9 inside it. Seen from above, indices run clockwise: 0 and 1 on the
     * low-z side by rising x, 2 and 3 on the high-x side by rising z, 4 and 5 on the high-z side
     * by falling x, 6 and 7 on the low-x side by falling z.
     */
    private Collection<InteractionBox> getCandleBoxes() {
        List<InteractionBox> l = new ArrayList<>();
        // Each box gets its shape, its candle index, two level-dependent model lookups and three
        // particle types. The lookups return a baked candle model on the client, the first from a
        // lit candle state, and null on the server.
        l.add(new TriggeredParticleCandleBox(Shapes.m_83124_(Block.m_49796_(1.9, 5, 5.5, 2.9, 9, 6.5)), 7,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_((Blocks.f_152512_.m_49966_()).m_61124_(CandleBlock.f_152791_, true)) : null,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_(Blocks.f_152483_.m_49966_()) : null,
                ParticleTypes.f_123745_, ParticleTypes.f_123762_, ParticleTypes.f_235898_));

        l.add(new TriggeredParticleCandleBox(Shapes.m_83124_(Block.m_49796_(1.9, 5, 9.5, 2.9, 9, 10.5)), 6,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_((Blocks.f_152512_.m_49966_()).m_61124_(CandleBlock.f_152791_, true)) : null,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_(Blocks.f_152483_.m_49966_()) : null,
                ParticleTypes.f_123745_, ParticleTypes.f_123762_, ParticleTypes.f_235898_));

        l.add(new TriggeredParticleCandleBox(Shapes.m_83124_(Block.m_49796_(13.1, 5, 5.5, 14.1, 9, 6.5)), 2,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_((Blocks.f_152512_.m_49966_()).m_61124_(CandleBlock.f_152791_, true)) : null,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_(Blocks.f_152483_.m_49966_()) : null,
                ParticleTypes.f_123745_, ParticleTypes.f_123762_, ParticleTypes.f_235898_));

        l.add(new TriggeredParticleCandleBox(Shapes.m_83124_(Block.m_49796_(13.1, 5, 9.5, 14.1, 9, 10.5)), 3,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_((Blocks.f_152512_.m_49966_()).m_61124_(CandleBlock.f_152791_, true)) : null,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_(Blocks.f_152483_.m_49966_()) : null,
                ParticleTypes.f_123745_, ParticleTypes.f_123762_, ParticleTypes.f_235898_));

        l.add(new TriggeredParticleCandleBox(Shapes.m_83124_(Block.m_49796_(5.5, 5, 1.9, 6.5, 9, 2.9)), 0,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_((Blocks.f_152512_.m_49966_()).m_61124_(CandleBlock.f_152791_, true)) : null,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_(Blocks.f_152483_.m_49966_()) : null,
                ParticleTypes.f_123745_, ParticleTypes.f_123762_, ParticleTypes.f_235898_));

        l.add(new TriggeredParticleCandleBox(Shapes.m_83124_(Block.m_49796_(9.5, 5, 1.9, 10.5, 9, 2.9)), 1,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_((Blocks.f_152512_.m_49966_()).m_61124_(CandleBlock.f_152791_, true)) : null,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_(Blocks.f_152483_.m_49966_()) : null,
                ParticleTypes.f_123745_, ParticleTypes.f_123762_, ParticleTypes.f_235898_));

        l.add(new TriggeredParticleCandleBox(Shapes.m_83124_(Block.m_49796_(5.5, 5, 13.1, 6.5, 9, 14.1)), 5,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_((Blocks.f_152512_.m_49966_()).m_61124_(CandleBlock.f_152791_, true)) : null,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_(Blocks.f_152483_.m_49966_()) : null,
                ParticleTypes.f_123745_, ParticleTypes.f_123762_, ParticleTypes.f_235898_));

        l.add(new TriggeredParticleCandleBox(Shapes.m_83124_(Block.m_49796_(9.5, 5, 13.1, 10.5, 9, 14.1)), 4,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_((Blocks.f_152512_.m_49966_()).m_61124_(CandleBlock.f_152791_, true)) : null,
                level -> level.f_46443_ ? Minecraft.m_91087_().m_91289_().m_110910_(Blocks.f_152483_.m_49966_()) : null,
                ParticleTypes.f_123745_, ParticleTypes.f_123762_, ParticleTypes.f_235898_));
        return l;
    }

    @Override
    public Collection<InteractionBox> getBoxes() {
        // Only candle boxes are offered, so selection in m_6227_ always chooses among these eight.
        return new ArrayList<>(getCandleBoxes());
    }

    @Override
    public boolean renderBaseHighlight() {
        return true;
    }

    @Override
    public BlockEntityType<? extends BlockEntity> getBlockEntityType() {
        return BlockEntityInit.CITY_CENTER.get();
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new CityCenterBlockEntity(pPos, pState);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter reader, BlockPos pos, CollisionContext context) {
        // The same shape is returned for every state, so lit candles never change it.
        return this.SHAPE;
    }


    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);
        doFullRelink(pPos, pLevel);
    }

    /**
     * For each layout offset, this tries to link the entity at pPos to the offset position. Each
     * link that createLink returns non-null triggers a ping with 3, so the number of pings equals
     * the number of successful links. The entity at pPos is fetched again on each pass and cast to
     * LinkingBlockEntity.
     */
    public void doFullRelink(BlockPos pPos, Level pLevel) {
        for (int i = 0; i < CityCenterLayoutData.getBaseOffsetLength(); i++) {
            Vec3 v = CityCenterLayoutData.getBaseOffset(i);
            // The casts truncate toward zero, so an offset component of -2.7 becomes -2, not -3.
            BlockPos testPos = pPos.m_7918_((int) v.f_82479_, (int) v.f_82480_, (int) v.f_82481_);
            if (BlockEntityLink.createLink(pLevel, pLevel.m_7702_(pPos), testPos) != null)
                ((LinkingBlockEntity) pLevel.m_7702_(pPos)).pingLinked(3, pLevel);
        }
    }

    /**
     * Runs the same loop, but links from the entity passed in instead of fetching one from pLevel
     * at pPos.
     */
    public void doFullRelink(BlockPos pPos, Level pLevel, LinkingBlockEntity lEntity) {

        for (int i = 0; i < CityCenterLayoutData.getBaseOffsetLength(); i++) {
            Vec3 v = CityCenterLayoutData.getBaseOffset(i);
            BlockPos testPos = pPos.m_7918_((int) v.f_82479_, (int) v.f_82480_, (int) v.f_82481_);
            if (BlockEntityLink.createLink(pLevel, (BlockEntity) lEntity, testPos) != null)
                lEntity.pingLinked(3, pLevel);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // A null selection falls through to the superclass handling at the end.
        InteractionBox selection = IInteractionBoxBlock.getPlayerSelection(getBoxes(), getBlockEntityType(), pLevel, pPos, pPlayer, pHit);
        // A candle is workable when the lectern artifact for its index is anything other than the
        // air item. For example, candle box index 3 checks lectern artifact 3.
        Function<CandleBox, Boolean> HAS_WORKABLE_NOTE = b -> !((CityCenterBlockEntity) pLevel.m_7702_(pPos)).getLecternArtifact(pLevel, b.getCandleIndex()).equals(Items.f_41852_);
        // The other route needs raid state BETWEEN_WAVES and a realized artifact on that index's
        // lectern. The raid state is tested first, so the lectern is only queried between waves.
        Function<CandleBox, Boolean> HAS_REALIZED_ARTIFACT = b -> ((CityCenterBlockEntity) pLevel.m_7702_(pPos)).getRaidState().equals(RaidState.BETWEEN_WAVES) &&((CityCenterBlockEntity) pLevel.m_7702_(pPos)).lecternHoldsRealizedArtifact(pLevel, b.getCandleIndex());
        // || short-circuits, so the realized-artifact test runs only when the note test fails. The
        // block entity is looked up each time the condition is applied, not when the lambda is
        // created.
        Function<CandleBox, Boolean> condition = (b) -> HAS_WORKABLE_NOTE.apply(b) || HAS_REALIZED_ARTIFACT.apply(b);
        if (selection != null) {
            if (selection instanceof CandleBox) {
                // The ping with 1 follows every candle click, whatever result clickedConditional
                // returns.
                InteractionResult result = ((CandleBox) selection).clickedConditional(pState, pLevel, pPos, pPlayer, pHand, pHit, condition);
                ((LinkingBlockEntity) pLevel.m_7702_(pPos)).pingLinked(1, pLevel);
                return result;
            } else {
                // Any box that is not a CandleBox handles its own click, with no condition and no
                // ping.
                return selection.clicked(pState, pLevel, pPos, pPlayer, pHand, pHit);
            }
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned on both client and server, but only when the requested type is the
        // CITY_CENTER type. That match is what makes the cast to CityCenterBlockEntity hold.
        return m_152132_(type, BlockEntityInit.CITY_CENTER.get(),
                (tickLevel, tickPos, tickState, tickEntity) -> CityCenterBlockEntity.tick(tickLevel, tickPos, tickState, (CityCenterBlockEntity) tickEntity));

    }

}
