/*
 * Runs a wave-based mob raid around a city center block as a state machine driven by tick(), which
 * the owner must call every server tick. start() moves a stopped raid to ONGOING. tryAdvanceWave
 * then prepares each wavelet's mobs, SPAWNING_WAVE waits a fixed delay before placing them, and a
 * cleared wavelet leads to the next wavelet, the between-waves pause, or a win after the last
 * wave. The raid is lost on peaceful difficulty, when no player stays in range, or when mobs near
 * the center fill the capture meter. The tracked mob list, checked-out mob healths and wave
 * counters are shared by the HP bar, the advance logic and getSaveCompound, whose tag the second
 * constructor reads back; without a level, that load finishes in postLoad.
 */
package com.valrivio.uniquedungeons.common.city_snow_raid;

import com.valrivio.uniquedungeons.common.blocks.cityCenterBlock.CityCenterBlockEntity;
import com.valrivio.uniquedungeons.common.city_snow_raid.wave.WaveSpawnAlgorithm;
import com.valrivio.uniquedungeons.common.city_snow_raid.wave.Wavelet;
import com.valrivio.uniquedungeons.common.city_snow_raid.wave.WaveletDependentSpawnFunctions;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMob;
import com.valrivio.uniquedungeons.util.BlockPosHelper;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.Tuple;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;

public class CitySnowRaid
{

    private final static Component RAID_NAME_COMPONENT = Component.m_237115_("event.uniquedungeons.city_snow_raid");
    private final static Component RAID_CENTER_CAPTURE_COMPONENT = Component.m_237115_("event.uniquedungeons.city_snow_raid_capture");
    private final static Component RAID_WAVE_COMPONENT = Component.m_237115_("event.uniquedungeons.city_snow_raid_wave");

    public final static int TOTAL_WAVE_COUNT = 8;

    /**
     * Wavelets per wave: the truncated 0.5*wave+1.5 gives 2, 2, 3, 3, 4, 4, 5 for waves 1 to 7,
     * and the last wave always has a single wavelet.
     */
    private static final Function<Integer, Integer> WAVELET_PER_WAVE = wave -> wave == TOTAL_WAVE_COUNT ? 1 : (int) (0.5 * wave + 1.5);

    /**
     * Compared against a squared distance in validPlayer, so players within 100 blocks of the
     * center take part.
     */
    private static final int RAID_ACTIVE_RANGE_SQUARED = 100 * 100;

    /**
     * Mobs within this many blocks of the center (squared: 16) add capture points, and reaching
     * the maximum below loses the raid.
     */
    private static final float CENTER_CAPTURE_RANGE = 4;
    private static final float MAX_CENTER_CAPTURE_POINTS = 1000;

    /**
     * Tick into a wavelet at which every tracked mob is made to glow; for wave 1, wavelet 1 it is
     * (0.2+1)*1000+100 = 1300 ticks.
     */
    private static final BiFunction<Integer, Integer, Integer> TICKS_UNTIL_GLOWING_FUNCTION = (wave, wavelet) -> (int)((0.2 * wave + 1) * 1000 + wavelet * 100);
    /**
     * Capture points are updated every 5 ticks, and with no mob at the center they fall by 1*5 = 5
     * per update, floored at 0.
     */
    private static final int UPDATE_CENTER_CAPTURE_TICK_INTERVAL = 5;
    private static final int CENTER_CAPTURE_POINTS_DECAY_PER_TICK = 1;

    /**
     * Ticks between preparing a wavelet and placing its mobs; the HP bar fills over this delay.
     */
    private static final int WAVELET_SPAWN_TICK_DELAY = 100;

    private final ServerBossEvent raidHPBar = new ServerBossEvent(RAID_NAME_COMPONENT, BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.NOTCHED_10);
    private final ServerBossEvent raidCenterCaptureBar = new ServerBossEvent(RAID_CENTER_CAPTURE_COMPONENT, BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);

    /**
     * Wave 0 means the raid has not begun its first wave; wavelets count from 1.
     */
    private int currentWave = 0;
    private int currentWavelet = 0;


    private int ticksSinceWaveletPrep = 0;
    private int ticksSinceWaveletStart = 0;
    private int ticksSinceCenterCaptureUpdate = 0;

    private float currentCenterCapturePoints = 0;
    /**
     * Total health the current wavelet started with, or -1 while no wavelet has been prepared; the
     * HP bar divides current health by it.
     */
    private float currentWaveCombinedHP = -1;

    /**
     * Set whenever the wave or wavelet changes, so the next bar update rebuilds the bar title.
     */
    private boolean dirtyWaveState = true;

    /**
     * While set, an empty player list does not lose the raid; updatePlayers clears it once any
     * player is in range.
     */
    private boolean isLoadedFromTag = false;

    private final List<CitySnowMob> activeMobSet = new ArrayList<>();
    /**
     * Mobs removed through checkOutMob, keyed by UUID, with their health at that moment; that
     * health keeps counting toward the wave, so it cannot complete while they are away.
     */
    private Map<UUID, Float> checkedOutMobSet = new HashMap<>();
    /**
     * Mob-set size and UUID list held from the save tag until a level exists to resolve them; null
     * once resolved.
     */
    private Tuple<Integer, ListTag> mobSetTagForPostLoad = null;
    /**
     * State read from the save tag; tick applies it one tick after loading reaches FINISHED_LOAD.
     */
    private RaidState raidStateForPostLoad = RaidState.NONE;

    /**
     * Mobs and positions built by tryAdvanceWave, held until the spawn delay ends.
     */
    private Wavelet nextWavelet = null;

    private final CityCenterBlockEntity cityCenter;
    private ServerLevel level;

    private final Runnable winCallBack;
    private final Runnable lossCallBack;
    private final Runnable waveCompleteCallBack;

    private RaidState raidState = RaidState.NONE;

    /**
     * With a level, the raid is stopped into PRE_START at once; without one it waits in
     * INCOMPLETE_LOAD for postLoad.
     */
    public CitySnowRaid(CityCenterBlockEntity cityCenter, ServerLevel level, Runnable winCallBack, Runnable lossCallBack, Runnable waveCompleteCallBack)
    {
        this.cityCenter = cityCenter;
        this.level = level;

        if(this.level == null)
            this.raidState = RaidState.INCOMPLETE_LOAD;
        else
            this.stop();

        this.winCallBack = winCallBack;
        this.lossCallBack = lossCallBack;
        this.waveCompleteCallBack = waveCompleteCallBack;
    }

    /**
     * Restores a raid from getSaveCompound's tag. The saved state is not applied directly:
     * raidState becomes FINISHED_LOAD, or INCOMPLETE_LOAD without a level (then the mob UUIDs are
     * held for postLoad), and tick switches to the saved state afterwards.
     */
    public CitySnowRaid(CityCenterBlockEntity cityCenter, ServerLevel level, CompoundTag saveTag, Runnable winCallBack, Runnable lossCallBack, Runnable waveCompleteCallBack)
    {
        this.cityCenter = cityCenter;
        this.winCallBack = winCallBack;
        this.lossCallBack = lossCallBack;
        this.waveCompleteCallBack = waveCompleteCallBack;

        resetBossbars();

        currentWave = saveTag.m_128451_("wave");
        currentWavelet = saveTag.m_128451_("wavelet");
        currentWaveCombinedHP = saveTag.m_128457_("maxHP");
        currentCenterCapturePoints = saveTag.m_128457_("capturePoints");
        raidStateForPostLoad = RaidState.getRaidStateFromTagString(saveTag.m_128461_("raidState"));

        this.level = level;

        if(this.level == null)
        {
            this.raidState = RaidState.INCOMPLETE_LOAD;
            mobSetTagForPostLoad = new Tuple<>(saveTag.m_128451_("mobSetSize"),(ListTag)saveTag.m_128423_("mobSet"));
        }
        else
        {
            loadMobSetFromTag(saveTag.m_128451_("mobSetSize"), (ListTag) saveTag.m_128423_("mobSet"));
            // As in postLoad, the HP bar shows again only in the states in which it was visible.
            this.raidHPBar.m_8321_(raidStateForPostLoad == RaidState.ONGOING || raidStateForPostLoad == RaidState.BETWEEN_WAVES || raidStateForPostLoad == RaidState.BETWEEN_WAVES_CONTINUE_CONFIRMED);
            this.raidState = RaidState.FINISHED_LOAD;
        }

        // Keeps updatePlayers from declaring a loss before any player has come back into range.
        isLoadedFromTag = true;
        this.dirtyWaveState = true;
        this.updatePlayers();
        this.updateHPBossBar();
        this.updateCenterCaptureBossBar();
    }

    /**
     * Only PRE_START, WIN or LOSS can start. After stop() currentWave is 0, so the first ONGOING
     * tick reaches the wave-0 branch of tryAdvanceWave, which sets wave 1 and prepares its first
     * wavelet.
     */
    public void start()
    {
        if(raidState.equals(RaidState.PRE_START) || raidState.equals(RaidState.WIN) || raidState.equals(RaidState.LOSS))
        {
            this.raidHPBar.m_142711_(0);
            this.raidHPBar.m_8321_(true);

            raidState = RaidState.ONGOING;
        }


    }

    /**
     * clearMobSet receives whether the raid ended in LOSS; only then are the tracked mobs passed
     * to m_146870_. The check must run before raidState is set to PRE_START.
     */
    public void stop()
    {
        resetAllInternalVariables();
        resetBossbars();
        clearMobSet(raidState.equals(RaidState.LOSS));
        raidState = RaidState.PRE_START;
    }

    /**
     * WIN, LOSS and WAVE_COMPLETE each last one tick: they play a sound and change state before
     * running their callback, so the callback sees the raid already stopped or between waves.
     */
    public void tick()
    {
        switch(raidState)
        {
            case ONGOING -> tickOngoing();
            case WIN ->
            {
                this.level.m_5594_(null, cityCenter.m_58899_(), SoundEvents.f_12496_, SoundSource.AMBIENT, 7.0f, 1.0f);
                stop();
                winCallBack.run();
            }
            case LOSS ->
            {
                this.level.m_5594_(null, cityCenter.m_58899_(), SoundEvents.f_12358_, SoundSource.AMBIENT, 7.0f, 0.9f);
                stop();
                lossCallBack.run();
            }
            case WAVE_COMPLETE ->
            {
                this.level.m_5594_(null, cityCenter.m_58899_(), SoundEvents.f_12362_, SoundSource.AMBIENT, 7.0f, 0.4f);
                raidState = RaidState.BETWEEN_WAVES;
                waveCompleteCallBack.run();
            }
            case BETWEEN_WAVES -> tickBetweenWaves();
            case SPAWNING_WAVE -> tickSpawningWave();
            // The wave count rises here, one tick after setContinueConfirmed.
            case BETWEEN_WAVES_CONTINUE_CONFIRMED -> tryAdvanceWave();
            case FINISHED_LOAD -> {
                // Applies the saved state one tick after loading finished.
                raidState = raidStateForPostLoad;
                raidStateForPostLoad = RaidState.NONE;
            }
            case NONE -> {
                stop();
                raidState = RaidState.PRE_START;
            }
            default -> {
            }
        }
    }

    private void tickBetweenWaves()
    {
        updatePlayers();
    }

    private void tickOngoing()
    {
        ticksSinceWaveletStart++;
        ticksSinceCenterCaptureUpdate++;
        // Wraps to 0 every fifth tick, which is when capture points are updated below.
        ticksSinceCenterCaptureUpdate %= UPDATE_CENTER_CAPTURE_TICK_INTERVAL;

        if(this.level.m_46791_().equals(Difficulty.PEACEFUL)) //The raid is lost on peaceful difficulty
        {
            this.raidState = RaidState.LOSS;
            return;
        }

        // Equality makes the glow fire once per wavelet, since ticksSinceWaveletStart restarts
        // with each wavelet.
        if (ticksSinceWaveletStart == TICKS_UNTIL_GLOWING_FUNCTION.apply(this.currentWave, this.currentWavelet))
        {
            setGlowingToAll();
        }

        if (ticksSinceCenterCaptureUpdate == 0)
        {
            float newCapturePoints = getCurrentCenterCapturePoints();
            // Example: with no mob in range, 30 points drop to 25; if mobs in range yield 12, the
            // points rise by 12 instead.
            if (newCapturePoints == 0)
            {
                currentCenterCapturePoints = Math.max(0, currentCenterCapturePoints - CENTER_CAPTURE_POINTS_DECAY_PER_TICK * UPDATE_CENTER_CAPTURE_TICK_INTERVAL);
            }
            else
            {
                currentCenterCapturePoints = Math.max(0, currentCenterCapturePoints + newCapturePoints);
            }

            if (currentCenterCapturePoints >= MAX_CENTER_CAPTURE_POINTS)
            {
                this.raidState = RaidState.LOSS;
            }
        }

        // tryAdvanceWave acts only while still ONGOING, so a loss set above is not overwritten by
        // a new wavelet.
        tryAdvanceWave();
        updatePlayers();
        updateCenterCaptureBossBar();
        updateHPBossBar();
        borderIndication();
        cityCenter.m_6596_();
    }

    /**
     * Shows the delay as the HP bar fill; after 50 of 100 ticks the bar reads 0.5. When the delay
     * ends, the prepared mobs are placed and the raid returns to ONGOING.
     */
    private void tickSpawningWave()
    {
        ticksSinceWaveletPrep++;
        overwriteHPBossBar((float) ticksSinceWaveletPrep / WAVELET_SPAWN_TICK_DELAY);
        if (ticksSinceWaveletPrep == WAVELET_SPAWN_TICK_DELAY)
        {
            // Null when prepareWavelet declined because a saved mob set was still unresolved.
            if(nextWavelet != null)
            {
                spawnWavelet(nextWavelet);
                nextWavelet = null;
            }
            ticksSinceWaveletPrep = 0;
            this.raidState = RaidState.ONGOING;
        }
    }

    /**
     * Decides when the next wavelet starts. While ONGOING, wave HP of exactly 0 means no tracked
     * mob is alive and none is checked out; the -1 sentinel before any wavelet never matches.
     * Every path reaching the end switches to SPAWNING_WAVE, prepares the mobs and records their
     * combined health as the HP bar's full value.
     */
    public void tryAdvanceWave()
    {
        if (this.raidState.equals(RaidState.ONGOING))
        {
            if (getCurrentWaveHP(false) == 0 && currentWave != 0)
            {
                // Example: wave 3 has 3 wavelets, so clearing wavelets 1 and 2 starts the next
                // wavelet and clearing wavelet 3 completes the wave.
                if (currentWavelet < WAVELET_PER_WAVE.apply(currentWave))
                {
                    currentWavelet++;
                    ticksSinceWaveletStart = 0;
                    this.dirtyWaveState = true;
                }
                else if (currentWavelet >= WAVELET_PER_WAVE.apply(currentWave))
                {
                    this.raidState = RaidState.WAVE_COMPLETE;
                    // The last wave skips WAVE_COMPLETE, so no pause or wave callback follows it.
                    if (this.currentWave == TOTAL_WAVE_COUNT) this.raidState = RaidState.WIN;
                    return;
                }
            }
            else if (this.currentWave == 0)
            {
                playStartWaveSound();

                currentWave = 1;
                currentWavelet = 1;
                this.dirtyWaveState = true;
            }
            else
                return;
        }
        else if (this.raidState.equals(RaidState.BETWEEN_WAVES_CONTINUE_CONFIRMED))
        {
            playStartWaveSound();

            currentWave++;
            currentWavelet = 1;
            ticksSinceWaveletStart = 0;
            this.dirtyWaveState = true;
        }
        else
            return;

        this.raidState = RaidState.SPAWNING_WAVE;
        this.nextWavelet = prepareWavelet();
        // Passing true skips the -1 check, since the previous value is still -1 at the first
        // wavelet.
        this.currentWaveCombinedHP = getCurrentWaveHP(true);
    }

    private void playStartWaveSound()
    {
        this.level.m_247517_(null, cityCenter.m_58899_(), SoundEvents.f_12563_, SoundSource.AMBIENT);
    }

    private void updateCenterCaptureBossBar()
    {
        this.raidCenterCaptureBar.m_8321_(currentCenterCapturePoints > 0);
        this.raidCenterCaptureBar.m_142711_(Mth.m_14036_(currentCenterCapturePoints/MAX_CENTER_CAPTURE_POINTS, 0.0f, 1.0f));
    }

    /**
     * Keeps both boss bars shown to exactly the players that pass validPlayer, adding newcomers
     * and removing those who left. The loops run over copies of each bar's player set, so removals
     * do not disturb them.
     */
    private void updatePlayers()
    {
        if(raidState.equals(RaidState.INCOMPLETE_LOAD)) //No level available yet
            return;

        Set<ServerPlayer> setHP = Sets.newHashSet(this.raidHPBar.m_8324_());
        Set<ServerPlayer> setCapture = Sets.newHashSet(this.raidCenterCaptureBar.m_8324_());
        List<ServerPlayer> list = this.level.m_8795_(this.validPlayer());

        // An ONGOING raid with nobody in range is lost, except right after loading.
        if(list.isEmpty())
        {
            if(!isLoadedFromTag && raidState.equals(RaidState.ONGOING))
                raidState = RaidState.LOSS;
        }

        for (ServerPlayer serverplayer : list)
        {
            if (!setHP.contains(serverplayer))
                this.raidHPBar.m_6543_(serverplayer);

            if (!setCapture.contains(serverplayer))
                this.raidCenterCaptureBar.m_6543_(serverplayer);
        }

        for (ServerPlayer serverplayer : setHP)
        {
            if (!list.contains(serverplayer))
                this.raidHPBar.m_6539_(serverplayer);
        }

        for (ServerPlayer serverplayer : setCapture)
        {
            if (!list.contains(serverplayer))
                this.raidCenterCaptureBar.m_6539_(serverplayer);
        }

        if (isLoadedFromTag && !list.isEmpty())
            isLoadedFromTag = false;
    }

    /**
     * A player counts while m_6084_ holds and their block position is within squared distance
     * 10000 of the center.
     */
    private Predicate<ServerPlayer> validPlayer()
    {
        return player ->
        {
            BlockPos blockpos = player.m_20183_();
            return player.m_6084_() && cityCenter.m_58899_().m_123331_(blockpos) < RAID_ACTIVE_RANGE_SQUARED;
        };
    }


    /**
     * For each counted player whose block-position measure from the center reaches 9025, passes
     * m_146917_ the excess of the second measure over 9025, times 0.3 and truncated; a measure of
     * 9525 gives (9525-9025)*0.3 = 150.
     */
    public void borderIndication()
    {
        List<ServerPlayer> list = this.level.m_8795_(this.validPlayer());
        for(ServerPlayer serverplayer : list)
        {
            if(serverplayer.m_20183_().m_203198_(getPos().m_123341_(), getPos().m_123342_(), getPos().m_123343_()) >= 9025.0)
            {
                serverplayer.m_146917_((int)((serverplayer.m_20238_(getPos().m_252807_()) - 9025.0) * 0.3));
            }
        }
    }


    /**
     * Rebuilds the title as name, wave label and "wave-wavelet" only when dirtyWaveState is set,
     * then fills the bar with current HP over currentWaveCombinedHP, clamped to 0..1. Before any
     * wavelet both values are -1, so the ratio is 1.
     */
    private void updateHPBossBar()
    {
        if (dirtyWaveState)
        {
            if (currentWave > 0)
            {
                this.raidHPBar.m_6456_(RAID_NAME_COMPONENT.m_6881_().m_130946_(" - ").m_7220_(RAID_WAVE_COMPONENT).m_130946_(" ").m_130946_(String.valueOf(currentWave)).m_130946_("-").m_130946_(String.valueOf(currentWavelet)));
            }
            else
                this.raidHPBar.m_6456_(RAID_NAME_COMPONENT);


            dirtyWaveState = false;
        }

        this.raidHPBar.m_142711_(Mth.m_14036_(getCurrentWaveHP(false) / currentWaveCombinedHP, 0.0f, 1.0f));
    }

    /**
     * Same title handling as updateHPBossBar, but the caller gives the fill; used during the spawn
     * delay.
     */
    private void overwriteHPBossBar(float percentage)
    {

        if (dirtyWaveState)
        {
            if (currentWave > 0)
            {
                this.raidHPBar.m_6456_(RAID_NAME_COMPONENT.m_6881_().m_130946_(" - ").m_7220_(RAID_WAVE_COMPONENT).m_130946_(" ").m_130946_(String.valueOf(currentWave)).m_130946_("-").m_130946_(String.valueOf(currentWavelet)));
            }
            else
                this.raidHPBar.m_6456_(RAID_NAME_COMPONENT);


            dirtyWaveState = false;
        }

        this.raidHPBar.m_142711_(Mth.m_14036_(percentage, 0.0f, 1.0f));
    }

    /**
     * Builds the next wavelet's mobs without adding them to the level, dropping the previous
     * tracked and checked-out mobs without killing them. Spawn-function types are taken in
     * ascending getSpawnCloseToCenterPrio order, and spawnWavelet pairs group i with position i of
     * the sorted positions, so group order decides which position each group gets. Returns null
     * while a saved mob set still waits for a level.
     */
    private Wavelet prepareWavelet()
    {
        if(mobSetTagForPostLoad == null && !raidState.equals(RaidState.INCOMPLETE_LOAD))
        {
            clearMobSet(false);

            List<List<CitySnowMob>> mobListForSpawnPos = new ArrayList<>();
            List<WaveletDependentSpawnFunctions> wdsfSortedList = Lists.newArrayList(WaveletDependentSpawnFunctions.values());
            wdsfSortedList.sort(Comparator.comparingInt(WaveletDependentSpawnFunctions::getSpawnCloseToCenterPrio));


            for (WaveletDependentSpawnFunctions wdsf : wdsfSortedList)
            {
                for (int i = 0; i < wdsf.getAmountToSpawn(currentWave, currentWavelet); i++)
                {
                    List<CitySnowMob> mobGroup = wdsf.createMobGroup(level);
                    for (CitySnowMob m : mobGroup)
                    {
                        m.setRaid(this);
                        m.m_21530_();
                        activeMobSet.add(m);
                    }

                    mobListForSpawnPos.add(mobGroup);
                }
            }

            // Exactly one position is requested per group, which spawnWavelet relies on when
            // indexing positions by group.
            List<BlockPos> spawnPositions = WaveSpawnAlgorithm.sortByDistanceFromCenter(WaveSpawnAlgorithm.MIN_MAX_RADIUS_RANDOM_CIRCLE.getGroupSpawnPositions(cityCenter.m_58899_(), mobListForSpawnPos.size(), this.level), cityCenter.m_58899_());

            return new Wavelet(mobListForSpawnPos, spawnPositions);
        }
        else
            return null;
    }

    /**
     * Places each mob of group i at position i and adds it to the level.
     */
    private void spawnWavelet(Wavelet w)
    {
        for (int i = 0; i < w.mobListForSpawnPos().size(); i++)
        {
            List<CitySnowMob> mobGroup = w.mobListForSpawnPos().get(i);
            for (CitySnowMob m : mobGroup)
            {
                m.m_20219_(BlockPosHelper.blockPosToVec3(w.spawnPositions().get(i)));
                this.level.m_7967_(m);
            }
        }
    }

    /**
     * Adds the mob's m_21233_ value to the combined HP, so the bar's full value grows with the
     * late mob, and marks the title for rebuild.
     */
    public void addLateMobToRaid(CitySnowMob mob)
    {
        activeMobSet.add(mob);
        mob.setRaid(this);
        currentWaveCombinedHP += mob.m_21233_();
        this.dirtyWaveState = true;
    }

    /**
     * A mob that is not tracked is ignored, and a repeated checkout keeps the health recorded
     * first.
     */
    public void checkOutMob(CitySnowMob mob)
    {
        if(activeMobSet.remove(mob))
            if(!checkedOutMobSet.containsKey(mob.m_20148_()))
                checkedOutMobSet.put(mob.m_20148_(), mob.m_21223_());
    }

    /**
     * Returns true only when the mob was checked out and is not already tracked; its recorded
     * health is dropped in favour of its live health.
     */
    public boolean checkInMob(CitySnowMob mob)
    {
        if(checkedOutMobSet.remove(mob.m_20148_()) != null)
        {
            if(!activeMobSet.contains(mob))
            {
                activeMobSet.add(mob);
                return true;
            }
        }

        return false;
    }

    /**
     * Restores the values of a fresh raid, including the -1 HP sentinel.
     */
    private void resetAllInternalVariables()
    {
        currentWave = 0;
        currentWavelet = 0;
        ticksSinceWaveletStart = 0;
        ticksSinceCenterCaptureUpdate = 0;
        currentCenterCapturePoints = 0;
        currentWaveCombinedHP = -1;
        dirtyWaveState = true;
        isLoadedFromTag = false;
    }

    private void resetBossbars()
    {
        this.raidHPBar.m_8321_(false);
        this.raidHPBar.m_142711_(0);
        this.raidHPBar.m_7706_();

        this.raidCenterCaptureBar.m_8321_(false);
        this.raidCenterCaptureBar.m_142711_(0);
        this.raidCenterCaptureBar.m_7706_();
    }

    /**
     * Completes a load that began without a level: resolves the held mob UUIDs and, in the states
     * whose bars were visible, restores bar players and values. In any state other than
     * INCOMPLETE_LOAD it does nothing.
     */
    public void postLoad(ServerLevel level)
    {
        if(this.raidState.equals(RaidState.INCOMPLETE_LOAD))
        {
            this.level = level;
            if(mobSetTagForPostLoad != null)
                loadMobSetFromTag(mobSetTagForPostLoad.m_14418_(),mobSetTagForPostLoad.m_14419_());

            switch(raidStateForPostLoad)
            {
                case ONGOING, BETWEEN_WAVES, BETWEEN_WAVES_CONTINUE_CONFIRMED -> {
                    updatePlayers();
                    this.raidHPBar.m_8321_(true);
                    updateHPBossBar();
                    updateCenterCaptureBossBar();
                }
                default -> {
                }
            }
            this.raidState = RaidState.FINISHED_LOAD;
        }
    }

    /**
     * Looks up the UUID stored under key i in element i, matching getSaveCompound's layout;
     * entries that do not resolve to a CitySnowMob are skipped. Mobs saved as checked out come
     * back as active ones.
     */
    private void loadMobSetFromTag(int mobSetSize, ListTag mobSetTag)
    {
        activeMobSet.clear();
        for(int i = 0; i < mobSetSize;i++)
        {
            CompoundTag singleMobTag = (CompoundTag) mobSetTag.get(i);
            Entity e = this.level.m_8791_(singleMobTag.m_128342_(String.valueOf(i)));
            if(e instanceof CitySnowMob)
            {
                activeMobSet.add((CitySnowMob) e);
                ((CitySnowMob) e).setRaid(this);
            }
        }

        mobSetTagForPostLoad = null; // indicate successful load of mob set
    }

    private void setGlowingToAll()
    {
        for (CitySnowMob m : activeMobSet)
            setGlowing(m);
    }

    private void setGlowing(CitySnowMob m)
    {
        // Duration of 1000000 ticks, amplifier 0.
        m.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 1000000, 0));
    }

    /**
     * Sums the health of live tracked mobs plus the recorded health of checked-out ones; live mobs
     * at 10 and 6 and one checked out at 4 give 20. With false it returns -1 while no wavelet has
     * been prepared.
     */
    private float getCurrentWaveHP(boolean ignorePossiblePreWavelet)
    {
        if(!ignorePossiblePreWavelet && currentWaveCombinedHP == -1)
            return -1;

        float currentHP = 0;
        for (CitySnowMob m : activeMobSet)
        {
            if(m.m_6084_())
                currentHP += m.m_21223_();
        }
        for(Float fHP : checkedOutMobSet.values())
            currentHP += fHP;

        return currentHP;
    }


    /**
     * Sums getCenterCapturePoints of live tracked mobs within squared distance 16 of the center
     * and makes each such mob glow.
     */
    private float getCurrentCenterCapturePoints()
    {
        float centerCapPoints = 0;
        for (CitySnowMob m : activeMobSet)
        {
            if(m.m_6084_())
            {
                double distSQ = m.m_20183_().m_123331_(new Vec3i(cityCenter.m_58899_().m_123341_(), cityCenter.m_58899_().m_123342_(), cityCenter.m_58899_().m_123343_()));
                if (distSQ <= CENTER_CAPTURE_RANGE * CENTER_CAPTURE_RANGE)
                {
                    centerCapPoints += m.getCenterCapturePoints();
                    setGlowing(m);
                }
            }
        }
        return centerCapPoints;
    }


    private void clearMobSet(boolean kill)
    {
        if(kill) for(CitySnowMob m : activeMobSet) m.m_146870_();
        activeMobSet.clear();
        checkedOutMobSet.clear();
    }

    public BlockPos getPos()
    {
        return cityCenter.m_58899_();
    }
    public int getWave() {return this.currentWave;}
    public ServerLevel getLevel() {return this.level;}
    public RaidState getCurrentRaidState(){return this.raidState;}

    public BlockPos getPosForMobMovement()
    {
        return this.cityCenter.m_58899_().m_7494_();
    }


    /**
     * Only BETWEEN_WAVES can be confirmed; the next tick then starts the following wave through
     * tryAdvanceWave.
     */
    public void setContinueConfirmed()
    {
        if(this.raidState.equals(RaidState.BETWEEN_WAVES))
            this.raidState = RaidState.BETWEEN_WAVES_CONTINUE_CONFIRMED;
    }


    /**
     * Mobs are listed as live tracked ones first, then checked-out UUIDs, each in its own compound
     * keyed by its index, and mobSetSize holds the count loadMobSetFromTag iterates over.
     */
    public CompoundTag getSaveCompound()
    {
        CompoundTag fullRaidTag = new CompoundTag();
        fullRaidTag.m_128405_("wave", this.currentWave);
        // A wavelet in its spawn delay has no mobs in the level yet, so it is saved as not yet
        // reached: the loaded raid is ongoing with no mobs left and prepares that wavelet again.
        boolean spawning = this.raidState.equals(RaidState.SPAWNING_WAVE);
        fullRaidTag.m_128405_("wavelet", spawning ? this.currentWavelet - 1 : this.currentWavelet);
        fullRaidTag.m_128350_("maxHP", this.currentWaveCombinedHP);
        fullRaidTag.m_128350_("capturePoints", this.currentCenterCapturePoints);
        fullRaidTag.m_128359_("raidState", (spawning ? RaidState.ONGOING : this.raidState).getTagString());

        //"manually" save mob set
        ListTag mobSetTag = new ListTag();
        int i = 0;
        for (CitySnowMob m : activeMobSet)
        {
            if(m.m_6084_())
            {
                CompoundTag uuidTag = new CompoundTag();
                uuidTag.m_128362_(String.valueOf(i), m.m_20148_());
                mobSetTag.add(i, uuidTag);
                i++;
            }
        }
        for (UUID uuid: checkedOutMobSet.keySet())
        {
            CompoundTag uuidTag = new CompoundTag();
            uuidTag.m_128362_(String.valueOf(i), uuid);
            mobSetTag.add(i, uuidTag);
            i++;
        }

        fullRaidTag.m_128405_("mobSetSize",i);
        fullRaidTag.m_128365_("mobSet",mobSetTag);

        return fullRaidTag;
    }

}
