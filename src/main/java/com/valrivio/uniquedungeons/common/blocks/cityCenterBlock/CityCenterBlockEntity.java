/*
 * Drives a city-center block that keeps up to eight lectern links and connects them to a
 * CitySnowRaid obtained from CitySnowRaidStorage. Each link is tied by slot index to a layout
 * offset and to a candle property in CityCenter.LIT_LIST. Links are matched by rotating the layout
 * offsets to the block's FACING and saved as a slot-ordered string list. They are rebuilt through
 * doFullRelink on the first tick after a load that found none. Lecterns query state through
 * flag-selected link functions and ping this entity, and once every candle is lit a ping can start
 * or continue the raid. The raid's win, loss and wave-end callbacks put candles out and ping the
 * linked lecterns.
 */
package com.valrivio.uniquedungeons.common.blocks.cityCenterBlock;

import com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink.BlockEntityLink;
import com.valrivio.uniquedungeons.common.blocks.abstracts.blockEntityLink.LinkingBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.cityCenterLectern.CityCenterLecternBlockEntity;
import com.valrivio.uniquedungeons.common.city_snow_raid.CitySnowRaid;
import com.valrivio.uniquedungeons.common.city_snow_raid.CitySnowRaidStorage;
import com.valrivio.uniquedungeons.common.city_snow_raid.RaidState;
import com.valrivio.uniquedungeons.core.init.BlockEntityInit;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.util.BlockPosHelper;
import com.valrivio.uniquedungeons.util.DirectionHelper;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class CityCenterBlockEntity extends BlockEntity implements LinkingBlockEntity {
    /**
     * If the constructor's lookup leaves this null, tryRetrieveRaid repeats the lookup on each
     * call until a storage is found, so code should reach the raid through tryRetrieveRaid rather
     * than this field.
     */
    private CitySnowRaidStorage raidStorage = null;
    /**
     * Slot i pairs with CityCenterLayoutData.getBaseOffset(i) and with the candle property
     * CityCenter.LIT_LIST[i]; a null slot means no lectern is linked at that offset, and the
     * length is fixed at the layout's offset count.
     */
    private BlockEntityLink[] lecternLinks =  new BlockEntityLink[CityCenterLayoutData.getBaseOffsetLength()];
    /**
     * Set by the load method when the saved link list is empty; the next tick on which
     * level.m_5776_() is false clears it and runs doFullRelink once.
     */
    private boolean possibleBrokenLoad = false;

    /**
     * Flags for linkFunction, selecting linkFunctionGetLit, linkFunctionGetLitAll and
     * linkFunctionCashOut in that order; any other value yields null.
     */
    public static final int GET_LIT = 0;
    public static final int GET_LIT_ALL = 1;
    public static final int CASH_OUT = 2;

    private boolean preventRaidDeletion = false;

    public CityCenterBlockEntity(BlockPos pos, BlockState blockState) {
        super(BlockEntityInit.CITY_CENTER.get(), pos, blockState);

        raidStorage = CitySnowRaidStorage.getInstance(f_58857_);
    }

    /**
     * Relinks first so the slots are filled before the raid runs, then ticks the raid and, if it
     * still reports INCOMPLETE_LOAD after that tick, calls postLoadRaid in the same tick.
     */
    public static void tick(Level level, BlockPos pos, BlockState blockState, CityCenterBlockEntity cityCenterBlockEntity) {
        if (!level.m_5776_()) {
            if (cityCenterBlockEntity.possibleBrokenLoad) {
                // Cleared before the relink so the relink happens only once per load.
                cityCenterBlockEntity.possibleBrokenLoad = false;

                ((CityCenter)BlockInit.CITY_CENTER.get()).doFullRelink(pos, level, cityCenterBlockEntity);
            }
            CitySnowRaid raid = cityCenterBlockEntity.tryRetrieveRaid();

            if (raid != null) {
                raid.tick();

                if (raid.getCurrentRaidState().equals(RaidState.INCOMPLETE_LOAD)) {
                    cityCenterBlockEntity.postLoadRaid();
                }
            }
        }
    }

    /**
     * Finishes restoring a raid read from save data; reached from tick and from getUpdatePinged
     * while the raid state is INCOMPLETE_LOAD, and does nothing if no raid can be retrieved.
     */
    private void postLoadRaid() {
        assert f_58857_ != null;

        if (!f_58857_.m_5776_()) {
            CitySnowRaid raid = this.tryRetrieveRaid();

            if (raid == null) return;

            raid.postLoad((ServerLevel)f_58857_);

        }

    }

    /**
     * Writes exactly one string per slot in slot order, with "null" for an empty slot or a link
     * with no position, so load can put each link back at its index. The raid goes under
     * "raidStatus" only when tryRetrieveRaid returns one, and that lookup goes through
     * getOrCreateRaid.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        ListTag list = new ListTag();

        for (int i = 0; i < lecternLinks.length; i++) {
            if (lecternLinks[i] != null) {
                BlockPos p = lecternLinks[i].getLinkedPos(this);

                if (p != null) {
                    list.add(StringTag.m_129297_(BlockPosHelper.posToStringForNBTSerialize(p)));
                }

                else {
                    list.add(StringTag.m_129297_("null"));
                }
            }

            else {
                list.add(StringTag.m_129297_("null"));
            }
        }

        tag.m_128365_("linkedLecterns", list);

        CitySnowRaid raid = tryRetrieveRaid();

        if (raid != null) {
            tag.m_128365_("raidStatus", raid.getSaveCompound());
        }

        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        ListTag list = tag.m_128437_("linkedLecterns", 8); // 8 = string tag type

        // A missing key also gives an empty list, so it is treated as a possibly broken load and
        // triggers a relink on the next tick.
        if (list.isEmpty()) {
            possibleBrokenLoad = true;
        }

        // Entry i goes to slot i, so the list may hold no more entries than the slot array, as the
        // save and update methods write it.
        for (int i = 0; i < list.size(); i++) {
            String s = list.m_128778_(i);

            // The "null" placeholder comes from the saved or update tag and keeps the slot empty
            // while later entries keep their index.
            if (!s.equals("null")) {
                // Links are rebuilt from this block's position and the stored lectern position;
                // slots for "null" entries are not written and keep whatever they already held.
                lecternLinks[i] = BlockEntityLink.createLinkFromPackagePos(m_58899_(),
                        BlockPosHelper.stringToPosForNBTDeserialize(s));
            }
        }

        CompoundTag raidTag = tag.m_128469_("raidStatus");

        // .m_128456_() returns true if the compound is empty
        if (!raidTag.m_128456_()) {
            // Only a non-empty raid tag registers a raid, through the load-time storage instance,
            // with the three callbacks bound to this entity so raid events come back here.
            CitySnowRaidStorage.getInstanceAtLoad().getOrCreateRaidFromSaveData(this, f_58857_, raidTag,
                    this::pingAfterRaidWin, this::pingAfterRaidLoss, this::pingAfterWaveEnd);
        }

        super.m_142466_(tag);
    }

    @NotNull
    @Override
    public CompoundTag m_5995_() {
        // Builds the same slot-ordered link list as the save method but adds no raid tag, so a
        // receiver of this tag gets links only.
        CompoundTag tag = super.m_5995_();

        ListTag list = new ListTag();

        for (int i = 0; i < lecternLinks.length; i++) {
            if (lecternLinks[i] != null) {
                BlockPos p = lecternLinks[i].getLinkedPos(this);

                if (p != null) {
                    list.add(StringTag.m_129297_(BlockPosHelper.posToStringForNBTSerialize(p)));
                }

                else {
                    list.add(StringTag.m_129297_("null"));
                }
            }

            else {
                list.add(StringTag.m_129297_("null"));
            }
        }

        tag.m_128365_("linkedLecterns", list);

        return tag;
    }

    /**
     * Asks the linked lectern through GET_ARTIFACT_FROM_NOTE; air is returned when the slot is
     * empty or the lectern answers null.
     */
    public Item getLecternArtifact(Level level, int lecternIndex) {
        // lecternIndex must lie in 0 to 7, the slot range.
        if (lecternLinks[lecternIndex] != null) {
            Object l = lecternLinks[lecternIndex].callLinkFunction(this, f_58857_,
                    GET_LIT, CityCenterLecternBlockEntity.GET_ARTIFACT_FROM_NOTE);

            if (l != null) {
                // The cast relies on the lectern's function returning an Item for this call.
                return (Item)l;
            }
        }

        return Items.f_41852_;
    }

    /**
     * Same call through HOLDS_REALIZED_ARTIFACT; false is returned when there is no link or no answer.
     */
    public boolean lecternHoldsRealizedArtifact(Level level, int lecternIndex) {
        if (lecternLinks[lecternIndex] != null) {
            Object v = lecternLinks[lecternIndex].callLinkFunction(this, f_58857_,
                    GET_LIT, CityCenterLecternBlockEntity.HOLDS_REALIZED_ARTIFACT);

            if (v != null) {
                return (Boolean)v;
            }
        }

        return false;
    }

    @Override
    public BlockEntityType<?> getLinkType() {
        // Only city-center lectern entities are accepted as link partners.
        return BlockEntityInit.CITY_CENTER_LECTERN.get();
    }

    @Override
    public Function<Object, Object> linkFunction(Level level, int flag) {
        // No function is given when level.m_5776_() is true, nor for an unknown flag, so callers
        // must handle null.
        if (level.m_5776_()) return null;


        Function<Object, Object> f = null;

        switch (flag) {
            case GET_LIT -> {
                f = linkFunctionGetLit;
            }

            case GET_LIT_ALL -> {
                f = linkFunctionGetLitAll;
            }

            case CASH_OUT -> {
                f = linkFunctionCashOut;
            }

            default -> {

            }
        }

        return f;
    }

    /**
     * The input is the asking lectern's position; the slot whose link resolves to that position
     * picks the candle property, read from the state at this block's position in the raid's level.
     * False is returned when there is no raid, no raid level or no matching slot.
     */
    private final Function<Object, Object> linkFunctionGetLit = pos -> {
        // Handles the response when a lectern asks if its candle is lit
        CitySnowRaid raid = tryRetrieveRaid();

        if (raid == null) {
            return false;
        }

        Level raidLevel = raid.getLevel();

        if (raidLevel == null) {
            return false;
        }

        for (int i = 0; i < lecternLinks.length; i++) {
            if (lecternLinks[i] != null) {
                if (pos.equals(lecternLinks[i].getLinkedPos(this))) {
                    BlockState state = raidLevel.m_8055_(m_58899_());

                    return state.m_61143_(CityCenter.LIT_LIST[i]);
                }
            }
        }

        return false;
    };

    /**
     * Ignores its input and returns false as soon as any slot is empty, so true means all eight
     * slots are linked and candles 0 to 7 are all lit; eight links with candle 3 unlit give false.
     */
    private final Function<Object, Object> linkFunctionGetLitAll = pos ->  {
        CitySnowRaid raid = tryRetrieveRaid();

        if (raid == null) {
            return false;
        }

        Level raidLevel = raid.getLevel();

        if (raidLevel == null) {
            return false;
        }

        boolean allLit = true;

        for (int i = 0; i < lecternLinks.length; i++) {
            if (lecternLinks[i] == null) {
                return false;
            }

            allLit = allLit && raidLevel.m_8055_(m_58899_()).m_61143_(CityCenter.LIT_LIST[i]);
        }

        return allLit;
    };

    /**
     * Acts only when a raid exists and is BETWEEN_WAVES. Each lit candle has its lectern's item
     * force-deleted and is put out; the combined state is written once, then the raid stops and a
     * sound plays. With candles 0 and 5 lit, two FORCE_DELETE_ITEM calls are made and both candles
     * go out in one write.
     */
    private final Function<Object, Object> linkFunctionCashOut = pos -> {
        CitySnowRaid raid = tryRetrieveRaid();

        if (raid == null) {
            return false;
        }

        if (f_58857_.m_5776_()) {
            return false;
        }


        if (!raid.getCurrentRaidState().equals(RaidState.BETWEEN_WAVES)) {
            return false;
        }

        boolean cashOut = true;
        BlockState state = m_58900_();

        for (int i = 0; i < lecternLinks.length; i++) {
            if (state.m_61143_(CityCenter.LIT_LIST[i])) {
                if (lecternLinks[i] != null) lecternLinks[i].callLinkFunction(this, f_58857_, f_58857_, CityCenterLecternBlockEntity.FORCE_DELETE_ITEM);

                // Changes accumulate in state so the single write after the loop applies them all.
                state = ((CityCenter)m_58900_().m_60734_()).extinguishCandle(state, i);
            }
        }

        f_58857_.m_7731_(f_58858_, state, 3);

        raid.stop();

        f_58857_.m_247517_(null, m_58899_(), SoundEvents.f_12496_, SoundSource.AMBIENT);

        return cashOut;

    };

    /**
     * Accepts a link only if the lectern sits at one of the layout offsets rotated from north to
     * this block's FACING. The offset is lectern minus center, formed by negating center minus
     * lectern; with no rotation, a center at (0,64,0) and a lectern at (-1,63,-2) give (-1,-1,-2),
     * which matches offset 0.
     */
    @Override
    public boolean testLink(BlockEntityLink link) {
        if ((f_58857_ != null) && (f_58857_.m_5776_())) return false;

        BlockPos centerPos = m_58899_();
        BlockPos lecternPos = link.getLinkedPos(this);
        Vec3 offset = new Vec3(centerPos.m_123341_() - lecternPos.m_123341_(), centerPos.m_123342_() - lecternPos.m_123342_(),
                centerPos.m_123343_() - lecternPos.m_123343_());
        offset = offset.m_82490_(-1);
        BlockState state = f_58857_.m_8055_(centerPos);
        Rotation blockR = DirectionHelper.getRotationNoOpp(Direction.NORTH, state.m_61143_(CityCenter.FACING));
        Vec3 rotatedBaseOffset;

        for (int i = 0; i < CityCenterLayoutData.getBaseOffsetLength(); i++) {
            rotatedBaseOffset = DirectionHelper.getRotatedVec(CityCenterLayoutData.getBaseOffset(i), blockR);

            if (DirectionHelper.equalVec(rotatedBaseOffset, offset)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs the same offset match as testLink, but only for verified links, storing the link in the
     * first matching slot and replacing whatever that slot held; unverified or non-matching links
     * are dropped without notice.
     */
    @Override
    public void acceptLink(BlockEntityLink link) {
        if ((f_58857_ != null) && (f_58857_.m_5776_())) return;

        if (link.getVarified()) {
            BlockPos centerPos = m_58899_();
            BlockPos lecternPos = link.getLinkedPos(this);
            Vec3 offset = new Vec3(centerPos.m_123341_() - lecternPos.m_123341_(), centerPos.m_123342_() - lecternPos.m_123342_(),
                    centerPos.m_123343_() - lecternPos.m_123343_());
            offset = offset.m_82490_(-1);
            BlockState state = f_58857_.m_8055_(centerPos);
            Rotation blockR = DirectionHelper.getRotationNoOpp(Direction.NORTH, state.m_61143_(CityCenter.FACING));
            Vec3 rotatedBaseOffset;

            for (int i = 0; i < CityCenterLayoutData.getBaseOffsetLength(); i++) {
                rotatedBaseOffset = DirectionHelper.getRotatedVec(CityCenterLayoutData.getBaseOffset(i), blockR);

                if (DirectionHelper.equalVec(rotatedBaseOffset, offset)) {
                    lecternLinks[i] = link;

                    return;
                }
            }

        }

    }

    /**
     * Compares with equals and nulls every slot holding the link, not just the first.
     */
    @Override
    public void clearLink(BlockEntityLink link) {
        if ((f_58857_ != null) && (f_58857_.m_5776_())) return;

        for (int i = 0; i < lecternLinks.length; i++) {
            if ((lecternLinks[i] != null) && (lecternLinks[i].equals(link))) {
                lecternLinks[i] = null;
            }
        }
    }

    /**
     * Asks each linked link to clear itself; this method does not null the slots itself.
     */
    @Override
    public void clearAllLinks() {
        if ((f_58857_ != null) && (f_58857_.m_5776_())) return;

        for (BlockEntityLink l : lecternLinks) {
            if (l != null) {
                l.clear();
            }
        }

    }

    /**
     * Handles a lectern's ping. If all candles are lit, a raid left in INCOMPLETE_LOAD is finished
     * first and the state is then read again, so a raid that is PRE_START after that step starts
     * on the same ping and one that is BETWEEN_WAVES confirms the next wave. Otherwise only a
     * block update with an unchanged state is sent.
     */
    @Override
    public void getUpdatePinged(BlockEntityLink link, Level level) {
        if (level.m_5776_()) return;

        CitySnowRaid raid =tryRetrieveRaid();

        if (raid == null) {
            return;
        }

        if ((Boolean)linkFunctionGetLitAll.apply(m_58899_())) {
            if (getRaidState().equals(RaidState.INCOMPLETE_LOAD)) {
                this.postLoadRaid();
            }

            if (getRaidState().equals(RaidState.PRE_START)) {
                raid.start();
            }

            else if (getRaidState().equals(RaidState.BETWEEN_WAVES)) {
                raid.setContinueConfirmed();
            }

        }

        else {
            level.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        }

        this.m_6596_();
    }

    /**
     * Forwards the flag to every linked lectern, skipping empty slots.
     */
    @Override
    public void pingLinked(int flag, Level level) {
        for (BlockEntityLink l : lecternLinks) {
            if (l != null) {
                l.updatePing(flag, this, level);
            }
        }
    }

    /**
     * Called by the raid on a win: puts out every candle without notifying lecterns, then pings
     * every linked lectern.
     */
    private void pingAfterRaidWin() {
        CitySnowRaid raid = tryRetrieveRaid();

        if (raid == null) return;

        Level raidLevel = raid.getLevel();

        if (raidLevel == null) return;

        BlockState oldState = m_58900_();
        BlockState state = m_58900_();

        // Every candle in LIT_LIST is put out whether or not its slot is linked, and lectern items
        // are left in place, unlike on the loss path.
        for (int i = 0; i < CityCenter.LIT_LIST.length; i++) {
            state = ((CityCenter)m_58900_().m_60734_()).extinguishCandle(state, i);
        }

        raidLevel.m_46597_(f_58858_, state);

        // oldState was captured before the changes so the update call gets both the before and
        // after states.
        raidLevel.m_7260_(f_58858_, oldState, state, 3);

        m_6596_();

        for (BlockEntityLink l : lecternLinks) {
            if (l != null) l.updatePing(GET_LIT_ALL, this, raidLevel);
        }
    }

    /**
     * Called by the raid on a loss: as with a cash-out, each lit candle's lectern item is
     * force-deleted and the candle is put out, with the combined state written once before every
     * linked lectern is pinged.
     */
    private void pingAfterRaidLoss() {
        CitySnowRaid raid = tryRetrieveRaid();

        if (raid == null) return;

        Level raidLevel = raid.getLevel();

        if (raidLevel == null) return;

        BlockState oldState = m_58900_();
        BlockState state = m_58900_();

        for (int i = 0; i < lecternLinks.length; i++) {

            if (state.m_61143_(CityCenter.LIT_LIST[i])) {
                if (lecternLinks[i] != null) lecternLinks[i].callLinkFunction(this, raidLevel, raidLevel, CityCenterLecternBlockEntity.FORCE_DELETE_ITEM);

                state = ((CityCenter)m_58900_().m_60734_()).extinguishCandle(state, i);
            }

        }

        raidLevel.m_7731_(f_58858_, state, 3);
        raidLevel.m_7260_(f_58858_, oldState, state, 3);

        m_6596_();

        preventRaidDeletion = true;

        for (BlockEntityLink l : lecternLinks) {
            if (l != null) l.updatePing(GET_LIT_ALL, this, raidLevel);
        }

    }

    private void pingAfterWaveEnd() {
        CitySnowRaid raid = tryRetrieveRaid();

        if (raid == null) return;

        Level raidLevel = raid.getLevel();

        if (raidLevel == null) return;

        // Only acts when all slots are linked and every candle is lit, which also lets the ping
        // loop at the end skip null checks.
        if (!(Boolean)linkFunctionGetLitAll.apply(m_58899_())) {
            return;
        }

        Random rand = new Random();
        int indexeUsed = 0;
        int i;
        BlockState oldState = m_58900_();
        BlockState state = m_58900_();
        // Candidate candle indexes 0 to 7, copied into an ArrayList so that entries can be
        // removed.
        List<Integer> randomIndexes = new ArrayList<>(Lists.asList(0, new Integer[]{1, 2, 3, 4, 5, 6, 7}));

        // Extinguish one random candle per wave reached
        while (!randomIndexes.isEmpty() && indexeUsed < raid.getWave()) {
            // Any remaining index may be drawn.
            i = randomIndexes.remove(rand.nextInt(randomIndexes.size()));


            state = ((CityCenter)m_58900_().m_60734_()).extinguishCandle(state, i);

            // Removing each drawn index keeps the candles distinct, so the lesser of wave and
            // eight candles go out: wave 3 leaves five lit, and wave 10 puts out all eight.
            indexeUsed++;
        }

        preventRaidDeletion = true;

        raidLevel.m_46597_(f_58858_, state);

        raidLevel.m_7260_(f_58858_, oldState, state, 3);

        m_6596_();

        for (BlockEntityLink l : lecternLinks) {
            l.updatePing(GET_LIT_ALL, this, raidLevel);
        }

    }

    /**
     * Returns null only while no storage can be found; otherwise getOrCreateRaid is called with
     * this entity and its three callbacks on every call.
     */
    private CitySnowRaid tryRetrieveRaid() {
        if (raidStorage == null) {
            raidStorage = CitySnowRaidStorage.getInstance(f_58857_);


        }


        if (raidStorage != null) {
            return raidStorage.getOrCreateRaid(this, f_58857_,
                    this::pingAfterRaidWin, this::pingAfterRaidLoss, this::pingAfterWaveEnd);
        }

        return null;
    }

    /**
     * Gives NONE when no raid can be retrieved, so callers can compare states without a null
     * check.
     */
    public RaidState getRaidState() {
        CitySnowRaid raid = tryRetrieveRaid();

        if (raid == null) {
            return RaidState.NONE;
        }

        return raid.getCurrentRaidState();


    }
}
