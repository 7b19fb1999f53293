/*
 * Drives the city snow raid through its states by lighting a full site, ticking the level with
 * TestHost.tick and reading the raid's state and wave, its mobs and the lit candles. The raid is
 * fetched from CitySnowRaidStorage for a center block entity, and mobs are found by scanning the
 * level's entities. To reach late, losing or unknown states without playing them out, tests
 * rebuild the center's block entity from its saved tag with a hand-made raidStatus compound
 * swapped in. The tick counts are the exact timings these assertions expect: 101 ticks for a
 * wavelet to spawn and a couple more for a wave end to register.
 */
package com.valrivio.uniquedungeons.common.city_snow_raid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.TestHost;
import com.valrivio.uniquedungeons.common.blocks.cityCenterBlock.CityCenterBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.cityCenterBlock.CitySite;
import com.valrivio.uniquedungeons.common.blocks.cityCenterLectern.CityCenterLecternBlockEntity;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMob;
import com.valrivio.uniquedungeons.core.init.EntityInit;
import com.valrivio.uniquedungeons.core.init.itemInit.ArtifactInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;

class CitySnowRaidTest {
    /**
     * The center at (8, 66, 8) lies in chunk (0, 0), the chunk the reload test unloads and loads.
     */
    private final CitySite site = new CitySite(new BlockPos(8, 66, 8));

    private CitySnowRaid raid(CityCenterBlockEntity center) {
        // Looks up the raid tied to this center in the level's storage; the three trailing
        // arguments are null in every call here.
        return CitySnowRaidStorage.getInstance(site.level).getOrCreateRaid(center, site.level, null, null, null);
    }

    private List<CitySnowMob> mobs() {
        // Keeps only CitySnowMob entities that pass m_6084_, so mobs killed earlier in a test drop
        // out of later counts.
        return site.level.getAllEntities().stream().filter(e -> e instanceof CitySnowMob m && m.m_6084_()).map(e -> (CitySnowMob) e).toList();
    }

    private int litCount() {
        // Counts candles 0 to 7 that read lit on the center.
        return (int) IntStream.range(0, 8).filter(site::lit).count();
    }

    /** Wave 1's wavelet is spawned, then killed, until the wave is over. */
    private CitySnowRaid playWaveOne(CityCenterBlockEntity center) {
        CitySnowRaid raid = raid(center);
        // Wave one has two wavelets: each appears 101 ticks after the last is cleared, and all its
        // mobs are killed at once.
        for (int wavelet = 1; wavelet <= 2; wavelet++) {
            TestHost.tick(site.level, 101);
            mobs().forEach(Entity::m_6074_);
        }
        // Two more ticks let the raid register that the wave is over, which leaves it between
        // waves with one candle out.
        TestHost.tick(site.level, 2);
        return raid;
    }

    /** The center's block entity read back from its saved tag with the raid status replaced. */
    private CityCenterBlockEntity reload(CityCenterBlockEntity center, CompoundTag raidStatus) {
        CompoundTag tag = center.m_187481_();
        // Only raidStatus is replaced, so the rest of the center's saved data, links included,
        // carries over to the new entity.
        tag.m_128365_("raidStatus", raidStatus);
        CityCenterBlockEntity loaded = (CityCenterBlockEntity) BlockEntity.m_155241_(site.center, center.m_58900_(), tag);
        site.level.m_151523_(loaded);
        return loaded;
    }

    /**
     * Builds a status tag with wavelet fixed at 1 and maxHP 20. Each mob's UUID sits in its own
     * compound under its index as a string, so two mobs give [{"0": uuid0}, {"1": uuid1}], and
     * mobSetSize matches that list's length.
     */
    private static CompoundTag raidStatus(int wave, String state, float capturePoints, Entity... mobs) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("wave", wave);
        tag.m_128405_("wavelet", 1);
        tag.m_128350_("maxHP", 20);
        tag.m_128350_("capturePoints", capturePoints);
        tag.m_128359_("raidState", state);
        ListTag mobSet = new ListTag();
        for (int i = 0; i < mobs.length; i++) {
            CompoundTag uuid = new CompoundTag();
            uuid.m_128362_(String.valueOf(i), mobs[i].m_20148_());
            mobSet.add(uuid);
        }
        tag.m_128405_("mobSetSize", mobs.length);
        tag.m_128365_("mobSet", mobSet);
        return tag;
    }

    @Test
    void wavesSpawnAroundTheCenterTiedToTheRaidAndAWaveEndPutsOutCandles() {
        CityCenterBlockEntity center = site.buildAndLight("rage_bow");
        CitySnowRaid raid = raid(center);
        // One tick after the last candle lights, the raid is spawning its first wave.
        TestHost.tick(site.level, 1);
        assertEquals(RaidState.SPAWNING_WAVE, raid.getCurrentRaidState());
        TestHost.tick(site.level, 100);
        List<CitySnowMob> mobs = mobs();
        assertEquals(1, mobs.size());
        for (CitySnowMob mob : mobs) {
            assertSame(raid, mob.getRaid());
            // Distance is measured flat, in x and z only; the mob must land 15 to 33 blocks out,
            // on the floor level one below the center.
            double distance = Math.hypot(mob.m_20185_() - site.center.m_123341_(), mob.m_20189_() - site.center.m_123343_());
            assertTrue(distance >= 15 && distance <= 33);
            assertEquals(site.center.m_123342_() - 1, mob.m_20186_());
        }
        mobs.forEach(Entity::m_6074_);
        TestHost.tick(site.level, 101);
        // The second wavelet brings two mobs where the first brought one.
        assertEquals(2, mobs().size());
        mobs().forEach(Entity::m_6074_);
        TestHost.tick(site.level, 2);
        assertEquals(RaidState.BETWEEN_WAVES, raid.getCurrentRaidState());
        // Only one candle goes out at the end of a wave, leaving seven lit.
        assertEquals(7, litCount());
    }

    @Test
    void relightingStartsTheNextWaveAndWinningTheLastPutsOutEveryCandle() {
        CityCenterBlockEntity center = site.buildAndLight("rage_bow");
        CitySnowRaid raid = playWaveOne(center);
        // Relights the single candle the wave end put out, which starts wave 2 one tick later.
        site.clickCandle(IntStream.range(0, 8).filter(i -> !site.lit(i)).findFirst().getAsInt());
        TestHost.tick(site.level, 1);
        assertEquals(2, raid.getWave());
        assertEquals(RaidState.SPAWNING_WAVE, raid.getCurrentRaidState());

        // Jumping to the last wave, ongoing, with no mobs listed, counts as winning it: within
        // four ticks all candles are out and the raid is back to PRE_START.
        CityCenterBlockEntity loaded = reload(center, raidStatus(CitySnowRaid.TOTAL_WAVE_COUNT, "ongoing", 0));
        TestHost.tick(site.level, 4);
        assertEquals(0, litCount());
        assertEquals(RaidState.PRE_START, loaded.getRaidState());
    }

    @Test
    void takingARealizedArtifactBetweenWavesCashesOut() {
        CityCenterBlockEntity center = site.buildAndLight("rage_bow");
        CitySnowRaid raid = playWaveOne(center);
        // The unlit lectern is the one whose artifact the wave realized; taking it with an empty
        // hand cashes out.
        int out = IntStream.range(0, 8).filter(i -> !site.lit(i)).findFirst().getAsInt();
        site.useLectern(site.lectern(Direction.SOUTH, out), net.minecraft.world.item.ItemStack.f_41583_);
        assertTrue(site.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(ArtifactInit.RAGE_BOW.get())));
        assertEquals(0, litCount());
        assertEquals(RaidState.PRE_START, raid.getCurrentRaidState());
        // After cashing out every lectern is empty, not just the one taken from.
        for (int i = 0; i < 8; i++) assertTrue(((CityCenterLecternBlockEntity) site.level.m_7702_(site.lectern(Direction.SOUTH, i))).m_8020_(0).m_41619_());
    }

    @Test
    void mobsAtTheCenterCaptureItAndALossDiscardsThemAndPutsOutTheCandles() {
        CityCenterBlockEntity center = site.buildAndLight("rage_bow");
        CitySnowMob mage = (CitySnowMob) EntityInit.CITY_SNOW_MAGE.get().m_20615_(site.level);
        // The mage stands two blocks east of the center, close enough to count as at it.
        mage.m_6034_(site.center.m_123341_() + 2.5, site.center.m_123342_() - 1, site.center.m_123343_() + 0.5);
        site.level.m_7967_(mage);
        // Capture points start at 995 with the mage listed, so a few ticks of it at the center
        // finish the capture.
        CityCenterBlockEntity loaded = reload(center, raidStatus(1, "ongoing", 995, mage));
        TestHost.tick(site.level, 8);
        // On the loss the listed mage is removed from the level.
        assertTrue(mage.m_213877_());
        assertEquals(0, litCount());
        assertEquals(RaidState.PRE_START, loaded.getRaidState());
    }

    @Test
    void noPlayerInRangeOrPeacefulDifficultyLosesTheRaid() {
        CityCenterBlockEntity center = site.buildAndLight("rage_bow");
        TestHost.tick(site.level, 1);
        // Moving the only player 200 blocks away leaves nobody in range, and 102 ticks later the
        // raid has been lost.
        site.player.m_6034_(site.center.m_123341_() + 200, site.center.m_123342_(), site.center.m_123343_());
        TestHost.tick(site.level, 102);
        assertEquals(0, litCount());

        // A second site at the same spot, whose raid is run on peaceful difficulty.
        CitySite other = new CitySite(new BlockPos(8, 66, 8));
        CityCenterBlockEntity otherCenter = other.buildAndLight("rage_bow");
        other.level.m_7654_().m_7835_(Difficulty.PEACEFUL, true);
        TestHost.tick(other.level, 102);
        assertEquals(RaidState.PRE_START, otherCenter.getRaidState());
        assertFalse(other.lit(0));
    }

    @Test
    void aRaidSavedMidWaveLoadsBackWithItsMobsAndAnUnknownStateStops() {
        CityCenterBlockEntity center = site.buildAndLight("rage_bow");
        TestHost.tick(site.level, 101);
        CitySnowMob miner = mobs().get(0);
        ChunkPos chunk = new ChunkPos(site.center);
        // Unloading and loading the center's chunk gives the center a new block entity, which the
        // next assertion confirms.
        site.level.unloadChunk(chunk);
        site.level.loadChunk(chunk);
        CityCenterBlockEntity loaded = (CityCenterBlockEntity) site.level.m_7702_(site.center);
        assertNotSame(center, loaded);
        TestHost.tick(site.level, 2);
        CitySnowRaid raid = raid(loaded);
        assertEquals(RaidState.ONGOING, raid.getCurrentRaidState());
        assertEquals(1, raid.getWave());
        // The mob that spawned before the unload still points at the raid object read from the
        // reloaded center.
        assertSame(raid, miner.getRaid());

        // An unrecognized raidState string, even at wave 3, ends with the center at PRE_START
        // within three ticks.
        reload(loaded, raidStatus(3, "no_such_state", 0));
        TestHost.tick(site.level, 3);
        assertEquals(RaidState.PRE_START, ((CityCenterBlockEntity) site.level.m_7702_(site.center)).getRaidState());
    }

    @Test
    void aMobCheckedOutByItsChunkUnloadingStillHoldsTheWaveAndChecksBackIn() {
        CityCenterBlockEntity center = site.buildAndLight("rage_bow");
        CitySnowRaid raid = raid(center);
        TestHost.tick(site.level, 101);
        // Unloads only the chunk holding the single first-wavelet mob.
        ChunkPos chunk = new ChunkPos(mobs().get(0).m_20183_());
        site.level.unloadChunk(chunk);
        TestHost.tick(site.level, 5);
        // While that mob's chunk is unloaded the wave is not treated as cleared.
        assertEquals(RaidState.ONGOING, raid.getCurrentRaidState());
        site.level.loadChunk(chunk);
        CitySnowMob back = mobs().get(0);
        assertSame(raid, back.getRaid());
        back.m_6074_();
        TestHost.tick(site.level, 1);
        // Killing the mob once it is back ends the first wavelet, so the raid moves on to spawn
        // the next.
        assertEquals(RaidState.SPAWNING_WAVE, raid.getCurrentRaidState());
    }
}
