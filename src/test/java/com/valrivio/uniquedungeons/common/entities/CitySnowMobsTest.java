/*
 * Tests each city snow mob type on a 25 by 25 stone floor at y 64: spawn eggs, the mage's stomp
 * and potion throws, the tank's delayed hit and blocking, miner and wolf reach, the rider's
 * catapult mounting and the catapults' projectiles. Mobs are spawned at y 65 through spawn and
 * found again by class through all. Attacks are started by calling the mob's attack methods
 * directly. The level is then ticked to the exact tick where an effect should first appear, often
 * with a check one tick earlier that it has not.
 */
package com.valrivio.uniquedungeons.common.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.TestHost;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMage;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMiner;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowRider;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowTank;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowWolf;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.catapults.CitySnowCatapult;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.EntityInit;
import com.valrivio.uniquedungeons.core.init.PotionsInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

class CitySnowMobsTest {
    private final ServerLevel level = TestHost.level();

    CitySnowMobsTest() {
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 12; z++) level.m_46597_(new BlockPos(x, 64, z), BlockInit.DARK_ANTIQUE_STONE.get().m_49966_());
    }

    /**
     * Places the new entity at y 65, standing on the floor.
     */
    private <T extends Entity> T spawn(RegistryObject<EntityType<T>> type, double x, double z) {
        T mob = type.get().m_20615_(level);
        mob.m_6034_(x, 65, z);
        level.m_7967_(mob);
        return mob;
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // Keeps the level's entity order, which the catapult test relies on when it compares
        // falling blocks.
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void eachSpawnEggSpawnsItsTypeWithTheAttributesMobEventsGaveIt() {
        ServerPlayer player = TestHost.player(level, 0.5, 65, -5.5);
        // Each row holds an egg, the entity type it must spawn and that type's expected max
        // health.
        Object[][] eggs = {
                {GeneralItemInit.CITY_SNOW_MAGE_EGG, EntityInit.CITY_SNOW_MAGE, 5.0F}, {GeneralItemInit.CITY_SNOW_TANK_EGG, EntityInit.CITY_SNOW_TANK, 50.0F},
                {GeneralItemInit.CITY_SNOW_TNT_CATAPULT_EGG, EntityInit.CITY_SNOW_TNT_CATAPULT, 40.0F}, {GeneralItemInit.CITY_SNOW_BARREL_CATAPULT_EGG, EntityInit.CITY_SNOW_BARREL_CATAPULT, 40.0F},
                {GeneralItemInit.CITY_SNOW_CAULDRON_CATAPULT_EGG, EntityInit.CITY_SNOW_CAULDRON_CATAPULT, 40.0F}, {GeneralItemInit.CITY_SNOW_RIDER_EGG, EntityInit.CITY_SNOW_RIDER, 15.0F},
                {GeneralItemInit.CITY_SNOW_MINER_EGG, EntityInit.CITY_SNOW_MINER, 50.0F}, {GeneralItemInit.CITY_SNOW_WOLF_EGG, EntityInit.CITY_SNOW_WOLF, 5.0F},
                {GeneralItemInit.CITY_SNOW_BIG_BOB_EGG, EntityInit.CITY_SNOW_BIG_BOB, 300.0F}};
        for (int i = 0; i < eggs.length; i++) {
            ItemStack egg = new ItemStack(((RegistryObject<Item>) eggs[i][0]).get());
            player.m_8061_(EquipmentSlot.MAINHAND, egg);
            // Egg i is used on floor block x = 2i - 8 at z 0, so egg 4 spawns its mob standing at
            // (0, 65, 0).
            TestHost.use(player, new BlockPos(2 * i - 8, 64, 0));
            // The newest entity is taken to be the last in the level's list.
            Mob mob = (Mob) level.getAllEntities().get(level.getAllEntities().size() - 1);
            assertSame(((RegistryObject<?>) eggs[i][1]).get(), mob.m_6095_());
            assertEquals(new BlockPos(2 * i - 8, 65, 0), mob.m_20183_());
            assertEquals(eggs[i][2], mob.m_21233_());
            assertTrue(egg.m_41619_());
        }
    }

    @Test
    void mageStompsWhatIsNearAndThrowsAPotionAfterItsDelayPassingOverWhatTheTargetHas() {
        CitySnowMage mage = spawn(EntityInit.CITY_SNOW_MAGE, 0.5, 0.5);
        ServerPlayer near = TestHost.player(level, 0.5, 65, 3.5);
        ServerPlayer far = TestHost.player(level, 0.5, 65, 10.5);
        // The player three blocks away is lifted above y 65.5 within 15 ticks; the one at ten
        // blocks stays at 65.
        assertTrue(mage.m_7327_(near));
        TestHost.tick(level, 15);
        assertTrue(near.m_20186_() > 65.5);
        assertEquals(65.0, far.m_20186_());
        // Removing the near player leaves the far one as the only one left for the throws.
        near.m_146870_();

        far.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10000));
        far.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10000));
        // With slowness and weakness on the target only the rare potions or harming are left.
        Set<Object> allowed = Set.of(Potions.f_43582_, PotionsInit.LEVITATION_POTION.get(), PotionsInit.MAGE_POISON.get());
        for (int i = 0; i < 3; i++) {
            mage.m_6504_(far, 1.0F);
            // No potion exists after 13 ticks; it appears on tick 14 heading in +z towards the
            // target.
            TestHost.tick(level, 13);
            assertTrue(all(ThrownPotion.class).isEmpty());
            TestHost.tick(level, 1);
            ThrownPotion potion = all(ThrownPotion.class).get(0);
            assertTrue(allowed.contains(PotionUtils.m_43579_(potion.m_7846_())));
            assertTrue(potion.m_20184_().f_82481_ > 0);
            potion.m_146870_();
            // Four ticks between throws before the next one starts.
            TestHost.tick(level, 4);
        }
    }

    @Test
    void aMagesHarmingSplashHurtsItsTargetAndHealsTheMageBesideIt() {
        CitySnowMage mage = spawn(EntityInit.CITY_SNOW_MAGE, 0.5, 0.5);
        ServerPlayer target = TestHost.player(level, 0.5, 65, 3.5);
        // Starting the mage at 1 health makes any healing from the splash visible.
        mage.m_21153_(1.0F);
        // With slowness and weakness on the target the mage throws harming unless a rare potion comes up.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10000));
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10000));
        ThrownPotion potion = null;
        // Up to 20 throws, discarding each potion until one is harming.
        for (int i = 0; i < 20 && potion == null; i++) {
            mage.m_6504_(target, 1.0F);
            TestHost.tick(level, 14);
            potion = all(ThrownPotion.class).get(0);
            if (PotionUtils.m_43579_(potion.m_7846_()) != Potions.f_43582_) {
                potion.m_146870_();
                potion = null;
                TestHost.tick(level, 4);
            }
        }
        for (int i = 0; i < 40 && !potion.m_213877_(); i++) TestHost.tick(level, 1);
        assertTrue(potion.m_213877_());
        // The splash heals the mage from 1 to 5 and takes the target from 20 to 14.
        assertEquals(5.0F, mage.m_21223_());
        assertEquals(14.0F, target.m_21223_());
    }

    @Test
    void tankHitsAfterItsDelayWithKnockbackAndBlocksWhatItCan() {
        CitySnowTank tank = spawn(EntityInit.CITY_SNOW_TANK, 0.5, 0.5);
        ServerPlayer player = TestHost.player(level, 0.5, 65, 1.5);
        tank.m_6710_(player);
        assertTrue(tank.m_7327_(player));
        // The hit lands on tick 7: full health after 6, then 17, and the player is pushed past z
        // 1.6.
        TestHost.tick(level, 6);
        assertEquals(20.0F, player.m_21223_());
        TestHost.tick(level, 1);
        assertEquals(17.0F, player.m_21223_());
        assertTrue(player.m_20189_() > 1.6);

        tank.m_6504_(player, 1.0F);
        assertTrue(tank.m_21254_());
        // While blocking, damage sourced from the player is refused and health stays 50, but the
        // other source goes through for 5.
        assertFalse(tank.m_6469_(tank.m_269291_().m_269333_(player), 5.0F));
        assertEquals(50.0F, tank.m_21223_());
        assertTrue(tank.m_6469_(tank.m_269291_().m_269549_(), 5.0F));
        assertEquals(45.0F, tank.m_21223_());
    }

    @Test
    void minerWithItsEquipmentAndWolfHitWithinReach() {
        ServerPlayer player = TestHost.player(level, 0.5, 65, 0.5);
        CitySnowMiner miner = spawn(EntityInit.CITY_SNOW_MINER, 0.5, 1.5);
        // Finishing the spawn gives the miner its held item, which the next line checks.
        miner.m_6518_(level, level.m_6436_(miner.m_20183_()), MobSpawnType.NATURAL, null, null);
        assertEquals(Items.f_42385_, miner.m_21205_().m_41720_());
        miner.m_6710_(player);
        // One block away, the miner hits within a tick for 3.
        TestHost.tick(level, 1);
        assertEquals(17.0F, player.m_21223_());

        ServerPlayer other = TestHost.player(level, 8.5, 65, 0.5);
        CitySnowWolf wolf = spawn(EntityInit.CITY_SNOW_WOLF, 8.5, 4.5);
        wolf.m_6710_(other);
        // The wolf starts four blocks out, so the loop waits up to 40 ticks for the first hit,
        // which takes 2.
        for (int i = 0; i < 40 && other.m_21223_() == 20.0F; i++) TestHost.tick(level, 1);
        assertEquals(18.0F, other.m_21223_());
    }

    @Test
    void aTargetOutOfReachIsNotHit() {
        CitySnowMiner miner = spawn(EntityInit.CITY_SNOW_MINER, 0.5, 0.5);
        ServerPlayer player = TestHost.player(level, 0.5, 65, 3.5);
        miner.m_6710_(player);
        // At three blocks the miner cannot reach within five ticks.
        TestHost.tick(level, 5);
        assertEquals(20.0F, player.m_21223_());
    }

    @Test
    void riderMountsAFreeCatapultNotADeadOne() {
        CitySnowCatapult dead = spawn(EntityInit.CITY_SNOW_TNT_CATAPULT, 2.5, 0.5);
        dead.m_6074_();
        CitySnowCatapult free = spawn(EntityInit.CITY_SNOW_BARREL_CATAPULT, 7.5, 0.5);
        CitySnowRider rider = spawn(EntityInit.CITY_SNOW_RIDER, 0.5, 0.5);
        // With a killed catapult at two blocks and a live one at seven, the rider gets up to 200
        // ticks to mount and must end on the live one with no target.
        for (int i = 0; i < 200 && !rider.m_20159_(); i++) TestHost.tick(level, 1);
        assertSame(free, rider.m_20202_());
        assertNull(rider.m_5448_());
    }

    @Test
    void riderLeavesACatapultThatIsRidden() {
        CitySnowCatapult catapult = spawn(EntityInit.CITY_SNOW_CAULDRON_CATAPULT, 3.5, 0.5);
        CitySnowTank tank = spawn(EntityInit.CITY_SNOW_TANK, 3.5, 0.5);
        // The tank already rides this catapult, so after 100 ticks the rider is not mounted and
        // the tank stays on.
        tank.m_20329_(catapult);
        CitySnowRider rider = spawn(EntityInit.CITY_SNOW_RIDER, 0.5, 0.5);
        TestHost.tick(level, 100);
        assertFalse(rider.m_20159_());
        assertNull(rider.m_5448_());
        assertSame(catapult, tank.m_20202_());
    }

    @Test
    void eachCatapultThrowsItsProjectileAtItsTarget() {
        ServerPlayer player = TestHost.player(level, 0.5, 65, 10.5);
        for (RegistryObject<EntityType<CitySnowCatapult>> type : List.of(EntityInit.CITY_SNOW_TNT_CATAPULT, EntityInit.CITY_SNOW_BARREL_CATAPULT, EntityInit.CITY_SNOW_CAULDRON_CATAPULT)) {
            // Each new catapult goes four blocks east of the last, at x -3.5, 0.5 and 4.5, and
            // fires at once.
            spawn(type, all(CitySnowCatapult.class).size() * 4 - 3.5, 0.5).m_6504_(player, 1.0F);
        }
        TestHost.tick(level, 13);
        assertTrue(all(PrimedTnt.class).isEmpty() && all(FallingBlockEntity.class).isEmpty());
        TestHost.tick(level, 1);
        // All three fire on tick 14: one primed TNT and two falling blocks, compared in spawn
        // order.
        assertEquals(1, all(PrimedTnt.class).size());
        assertEquals(List.of(Blocks.f_50618_, Blocks.f_50256_), all(FallingBlockEntity.class).stream().map(b -> b.m_31980_().m_60734_()).toList());
        for (Entity projectile : level.getAllEntities()) {
            // Every projectile moves in +z and upward, towards the player ten blocks away.
            if (projectile instanceof PrimedTnt || projectile instanceof FallingBlockEntity) assertTrue(projectile.m_20184_().f_82481_ > 0 && projectile.m_20184_().f_82480_ > 0);
        }
    }
}
