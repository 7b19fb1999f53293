/*
 * Checks the big bob's four attacks and its jump on a 25 by 25 stone floor at y 64. Each attack
 * case calls target, which discards the previous bob and player and spawns fresh ones, so an
 * attack still playing can't get in the way of the next. Attacks are started directly, and the
 * level is ticked to the tick where damage should land. The jump test tracks the highest point
 * reached, then checks where the bob lands, the landing damage and which nearby blocks were
 * crushed.
 */
package com.valrivio.uniquedungeons.common.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.TestHost;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.big_bob.CitySnowBigBob;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.EntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class CitySnowBigBobTest {
    private final ServerLevel level = TestHost.level();
    /**
     * Both stay null until spawnBob and target run; target relies on that to skip the discard on
     * its first call.
     */
    private CitySnowBigBob bob;
    private ServerPlayer player;

    CitySnowBigBobTest() {
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 12; z++) place(new BlockPos(x, 64, z), BlockInit.DARK_ANTIQUE_STONE.get());
    }

    private void place(BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
    }

    private void spawnBob() {
        bob = EntityInit.CITY_SNOW_BIG_BOB.get().m_20615_(level);
        bob.m_6034_(0.5, 65, 0.5);
        level.m_7967_(bob);
    }

    /** A fresh big bob at the origin with a fresh player as its target, so no earlier attack is in the way. */
    private ServerPlayer target(double x, double y, double z) {
        if (bob != null) {
            bob.m_146870_();
            player.m_146870_();
        }
        spawnBob();
        player = TestHost.player(level, x, y, z);
        bob.m_6710_(player);
        return player;
    }

    @Test
    void eachAttackDealsItsDamageAndPlaysItsAnimation() {
        ServerPlayer far = target(0.5, 65, 12.5);
        // Twelve blocks away the rock throw starts; damage comes on tick 24 and not before, so
        // health is still full after 23.
        bob.m_6504_(far, 1.0F);
        assertTrue(bob.rockThrowAnimation.isPlaying());
        TestHost.tick(level, 23);
        assertEquals(20.0F, far.m_21223_());
        TestHost.tick(level, 1);
        assertEquals(20.0F - CitySnowBigBob.ROCK_DAMAGE, far.m_21223_());

        ServerPlayer midway = target(0.5, 65, 6.5);
        // At six blocks the shockwave animation plays, with its damage landing within 30 ticks.
        assertTrue(bob.m_7327_(midway));
        assertTrue(bob.meleeShockwaveAnimation.isPlaying());
        TestHost.tick(level, 30);
        assertEquals(20.0F - CitySnowBigBob.SHOCKWAVE_DAMAGE, midway.m_21223_());

        // A three-block pillar at z 3 lets the player stand at y 68, above the bob, which picks
        // the high-target swing.
        for (int y = 65; y <= 67; y++) place(new BlockPos(0, y, 3), BlockInit.DARK_ANTIQUE_STONE.get());
        ServerPlayer high = target(0.5, 68, 3.0);
        assertTrue(bob.m_7327_(high));
        assertTrue(bob.meleeHighTargetAnimation.isPlaying());
        TestHost.tick(level, 10);
        // The high swing takes the player from 20 to 8, a 12-point hit, as the low swing below
        // does too.
        assertEquals(8.0F, high.m_21223_());

        ServerPlayer low = target(-2.5, 65, 2.5);
        assertTrue(bob.m_7327_(low));
        assertTrue(bob.meleeLowTargetAnimation.isPlaying());
        TestHost.tick(level, 10);
        assertEquals(8.0F, low.m_21223_());
    }

    @Test
    void aJumpLandsOnWhatIsNearAndCrushesTheBlocksAroundButACityCenterAndItsLecterns() {
        spawnBob();
        // Two ticks let the fresh bob settle on the floor before it jumps in place.
        TestHost.tick(level, 2);
        bob.performJump(bob.m_20183_());
        // The target comes after the jump began, so the big bob is too busy to hit it.
        ServerPlayer near = TestHost.player(level, 0.5, 65, 2.3);
        bob.m_6710_(near);
        // One block to crush on the east, with a city center and a lectern on the west that must
        // survive the landing.
        place(new BlockPos(3, 65, 0), Blocks.f_50618_);
        place(new BlockPos(-3, 66, 0), BlockInit.CITY_CENTER.get());
        place(new BlockPos(-3, 65, -2), BlockInit.CITY_CENTER_LECTERN.get());
        double highest = 0;
        // Ticks for up to 60 ticks, stopping once the bob has been above 66 and m_20096_ holds
        // again.
        for (int i = 0; i < 60 && (highest < 66 || !bob.m_20096_()); i++) {
            TestHost.tick(level, 1);
            highest = Math.max(highest, bob.m_20186_());
        }
        assertTrue(highest > 68);
        // It lands back at y 65, right on the floor.
        assertEquals(65.0, bob.m_20186_());
        assertEquals(20.0F - CitySnowBigBob.LANDING_DAMAGE, near.m_21223_());
        assertTrue(level.m_8055_(new BlockPos(3, 65, 0)).m_60795_());
        assertTrue(level.m_8055_(new BlockPos(-3, 66, 0)).m_60713_(BlockInit.CITY_CENTER.get()));
        assertTrue(level.m_8055_(new BlockPos(-3, 65, -2)).m_60713_(BlockInit.CITY_CENTER_LECTERN.get()));
    }
}
