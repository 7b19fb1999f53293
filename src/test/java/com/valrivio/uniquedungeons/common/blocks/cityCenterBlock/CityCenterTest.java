/*
 * Exercises the city center block and its lecterns through a CitySite. The site's player places
 * the center, puts notes into lecterns and clicks candles. The tests then read block state
 * properties, the center's linked artifacts and what each lectern holds. Each test gets its own
 * CitySite, centred at (0, 66, 0). Lecterns usually go in before the center so it finds them when
 * set, and one check places a lectern after the center to see that it still links.
 */
package com.valrivio.uniquedungeons.common.blocks.cityCenterBlock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.common.blocks.cityCenterLectern.CityCenterLectern;
import com.valrivio.uniquedungeons.common.blocks.cityCenterLectern.CityCenterLecternBlockEntity;
import com.valrivio.uniquedungeons.common.city_snow_raid.RaidState;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.itemInit.ArtifactInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

class CityCenterTest {
    private final CitySite site = new CitySite(new BlockPos(0, 66, 0));

    /**
     * Reads the lectern's block entity back from the level; the cast assumes a city center lectern
     * stands at pos.
     */
    private CityCenterLecternBlockEntity lecternEntity(BlockPos pos) {
        return (CityCenterLecternBlockEntity) site.level.m_7702_(pos);
    }

    @Test
    void lecternsLinkToTheCandleBesideThemForEveryFacingAndOnlyAtTheLayoutOffsets() {
        // One site serves all four facings, so each round clears its blocks at the end. Lectern
        // spots are the north layout turned clockwise: lectern 0 at (-1, -2) becomes (2, -1) for
        // EAST and (1, 2) for SOUTH.
        for (Direction facing : new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
            for (int i = 0; i < 8; i++) site.placeLectern(site.lectern(facing, i));
            CityCenterBlockEntity center = site.placeCenter(facing);
            for (int i = 0; i < 8; i++) {
                BlockPos lectern = site.lectern(facing, i);
                assertFalse(site.level.m_8055_(lectern).m_61143_(CityCenterLectern.LOCKED));
                // Even slots get rage_bow and odd ones shockwave_hammer, so a lectern linked to
                // the wrong slot reads the wrong artifact; slot 3 must give shockwave_hammer.
                site.useLectern(lectern, CitySite.note(i % 2 == 0 ? "rage_bow" : "shockwave_hammer"));
                assertSame(i % 2 == 0 ? ArtifactInit.RAGE_BOW.get() : ArtifactInit.SHOCKWAVE_HAMMER.get(), center.getLecternArtifact(site.level, i));
                // Two clicks on the same candle turn it on and back off over a workable note.
                site.clickCandle(facing, i);
                assertTrue(site.lit(i));
                site.clickCandle(facing, i);
                assertFalse(site.lit(i));
            }
            // Overwrites this facing's lecterns and the center so the next round places everything
            // afresh.
            for (int i = 0; i < 8; i++) site.level.m_46597_(site.lectern(facing, i), Blocks.f_50016_.m_49966_());
            site.level.m_46597_(site.center, Blocks.f_50016_.m_49966_());
        }

        for (int i = 0; i < 7; i++) site.placeLectern(site.lectern(Direction.SOUTH, i));
        CityCenterBlockEntity center = site.placeCenter(Direction.SOUTH);
        BlockPos later = site.lectern(Direction.SOUTH, 7);
        // (3, -1, 0) is none of the south-layout offsets, which all keep x and z within 2.
        BlockPos wrong = site.center.m_7918_(3, -1, 0);
        site.placeLectern(later);
        site.placeLectern(wrong);
        site.clickCandle(0);
        site.useLectern(later, CitySite.note("rage_bow"));
        assertSame(ArtifactInit.RAGE_BOW.get(), center.getLecternArtifact(site.level, 7));
        // A lectern at no layout offset of the center is locked from the start.
        assertTrue(site.level.m_8055_(wrong).m_61143_(CityCenterLectern.LOCKED));
        site.useLectern(wrong, CitySite.note("rage_bow"));
        // The slot stays empty, so the locked lectern turns the note away.
        assertTrue(lecternEntity(wrong).m_8020_(0).m_41619_());
    }

    @Test
    void candlesLightOnlyOverAWorkableNoteAndTheLitLecternLocks() {
        site.build();
        BlockPos lectern = site.lectern(Direction.SOUTH, 0);
        // With lectern 0 empty, the candle click is passed on rather than handled.
        assertEquals(InteractionResult.PASS, site.clickCandle(0));

        ItemStack emeralds = new ItemStack(Items.f_42616_);
        site.useLectern(lectern, emeralds);
        // The emeralds are not taken: the stack still holds its single item.
        assertEquals(1, emeralds.m_41613_());
        // wooden_spoon is a note the candle refuses, so candle 0 stays unlit.
        site.useLectern(lectern, CitySite.note("wooden_spoon"));
        site.clickCandle(0);
        assertFalse(site.lit(0));

        site.useLectern(lectern, ItemStack.f_41583_);
        site.useLectern(lectern, CitySite.note("rage_bow"));
        site.clickCandle(0);
        assertTrue(site.lit(0));
        assertTrue(site.level.m_8055_(lectern).m_61143_(CityCenterLectern.LOCKED));
        // Once locked, an empty-handed use leaves the artifact in the lectern.
        site.useLectern(lectern, ItemStack.f_41583_);
        assertFalse(lecternEntity(lectern).m_8020_(0).m_41619_());
    }

    @Test
    void allEightCandlesTurnTheNotesIntoTheirArtifactsAndStartTheRaid() {
        // buildAndLight puts a rage_bow note in each lectern, then clicks all eight candles in
        // slot order.
        CityCenterBlockEntity center = site.buildAndLight("rage_bow");
        for (int i = 0; i < 8; i++) {
            assertTrue(site.lit(i));
            assertSame(ArtifactInit.RAGE_BOW.get(), lecternEntity(site.lectern(Direction.SOUTH, i)).m_8020_(0).m_41720_());
        }
        assertEquals(RaidState.ONGOING, center.getRaidState());
    }

    @Test
    void aCenterSetWithoutAPlayerIsUnlitAndAReloadKeepsEachLinkInItsSlot() {
        // Lectern 0 is left out, and the center is set straight into the level instead of being
        // placed by the player.
        for (int i = 1; i < 8; i++) site.placeLectern(site.lectern(Direction.SOUTH, i));
        site.level.m_46597_(site.center, BlockInit.CITY_CENTER.get().m_49966_().m_61124_(CityCenter.FACING, Direction.SOUTH));
        for (int i = 0; i < 8; i++) assertFalse(site.lit(i));

        CityCenterBlockEntity center = (CityCenterBlockEntity) site.level.m_7702_(site.center);
        // Saving the center's tag and building a new block entity from it, then setting that into
        // the level, stands in as a reload.
        CityCenterBlockEntity loaded = (CityCenterBlockEntity) BlockEntity.m_155241_(site.center, center.m_58900_(), center.m_187481_());
        site.level.m_151523_(loaded);
        site.useLectern(site.lectern(Direction.SOUTH, 3), CitySite.note("rage_bow"));
        // The loaded entity still maps lectern 3 to slot 3.
        assertSame(ArtifactInit.RAGE_BOW.get(), loaded.getLecternArtifact(site.level, 3));
    }

    @Test
    void takingAnArtifactFromAnUnlinkedUnlockedLecternHandsItOver() {
        // Twenty blocks out, this lectern fits no layout; it is set unlocked explicitly with a
        // rage bow in slot 0.
        BlockPos lone = site.center.m_7918_(20, -1, 20);
        site.level.m_46597_(lone, BlockInit.CITY_CENTER_LECTERN.get().m_49966_().m_61124_(CityCenterLectern.LOCKED, false));
        lecternEntity(lone).m_6836_(0, new ItemStack(ArtifactInit.RAGE_BOW.get()));
        site.useLectern(lone, ItemStack.f_41583_);
        assertTrue(lecternEntity(lone).m_8020_(0).m_41619_());
        assertTrue(site.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(ArtifactInit.RAGE_BOW.get())));
    }
}
