package com.valrivio.uniquedungeons.common.city_snow_raid.wave;

import com.valrivio.uniquedungeons.common.city_snow_raid.CitySnowRaid;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMob;
import com.valrivio.uniquedungeons.core.init.EntityInit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;

/**
 * The kinds of mob groups a raid spawns: how close to the center a kind spawns (lower is closer),
 * how many of its groups come in a wave's wavelet, and the mobs of one group.
 */
public enum WaveletDependentSpawnFunctions
{
    /**
     * Integer division rounds down: wave 2, wavelet 2 gives 1 tank; waves below 2 give none.
     */
    TANK(0, (wave, wavelet) -> wave >= 2 ? (wave + wavelet) / 4 : 0, () -> EntityInit.CITY_SNOW_TANK.get()),
    /**
     * Always at least one miner group: wave 1, wavelet 0 gives 1; wave 4, wavelet 4 gives 3.
     */
    MINER(1, (wave, wavelet) -> 1 + (wave + wavelet) / 4, () -> EntityInit.CITY_SNOW_MINER.get()),
    /**
     * Wave 1, wavelet 1 gives 0; wave 2, wavelet 1 gives 1.
     */
    WOLF(2, (wave, wavelet) -> (wave + wavelet) / 3, () -> EntityInit.CITY_SNOW_WOLF.get()),
    /**
     * A rider group is a catapult with its rider on it.
     */
    RIDER(3, (wave, wavelet) -> wave >= 3 ? (wave - 1) / 2 : 0, () -> EntityInit.CITY_SNOW_RIDER.get()),
    MAGE(4, (wave, wavelet) -> wave >= 2 ? wave / 2 : 0, () -> EntityInit.CITY_SNOW_MAGE.get()),
    /**
     * One group in every wavelet of the last wave only.
     */
    BIG_BOB(5, (wave, wavelet) -> wave == CitySnowRaid.TOTAL_WAVE_COUNT ? 1 : 0, () -> EntityInit.CITY_SNOW_BIG_BOB.get());

    private final int spawnCloseToCenterPrio;
    private final BiFunction<Integer, Integer, Integer> amountToSpawn;
    private final Supplier<EntityType<?>> type;

    WaveletDependentSpawnFunctions(int spawnCloseToCenterPrio, BiFunction<Integer, Integer, Integer> amountToSpawn, Supplier<EntityType<?>> type)
    {
        this.spawnCloseToCenterPrio = spawnCloseToCenterPrio;
        this.amountToSpawn = amountToSpawn;
        this.type = type;
    }

    public int getSpawnCloseToCenterPrio()
    {
        return spawnCloseToCenterPrio;
    }

    public int getAmountToSpawn(int wave, int wavelet)
    {
        return amountToSpawn.apply(wave, wavelet);
    }

    /**
     * The group's mobs, made ready to spawn but not added to the level.
     */
    public List<CitySnowMob> createMobGroup(ServerLevel level)
    {
        List<CitySnowMob> group = new ArrayList<>();
        // The group's own mob is made first, so a rider exists before its catapult.
        CitySnowMob mob = create(type.get(), level);
        if (this == RIDER)
        {
            EntityType<?>[] catapults = {EntityInit.CITY_SNOW_TNT_CATAPULT.get(), EntityInit.CITY_SNOW_BARREL_CATAPULT.get(), EntityInit.CITY_SNOW_CAULDRON_CATAPULT.get()};
            // Each of the three catapults is equally likely.
            CitySnowMob catapult = create(catapults[level.m_213780_().m_188503_(catapults.length)], level);
            mob.m_20329_(catapult);
            // The catapult goes in ahead of its rider, so the mount comes first in the group.
            group.add(catapult);
        }
        group.add(mob);
        return group;
    }

    private static CitySnowMob create(EntityType<?> type, ServerLevel level)
    {
        // Every type used here must make a CitySnowMob, or the cast fails.
        CitySnowMob mob = (CitySnowMob) type.m_20615_(level);
        mob.m_6518_(level, level.m_6436_(mob.m_20183_()), MobSpawnType.EVENT, null, null);
        return mob;
    }
}
