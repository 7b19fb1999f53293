package com.valrivio.uniquedungeons.common.city_snow_raid;

import com.valrivio.uniquedungeons.common.blocks.cityCenterBlock.CityCenterBlockEntity;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMob;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * Keeps one raid per city center, one storage per server level. Raids read from NBT before their
 * block entity has a level wait in the load storage until their center first asks for its raid.
 */
public class CitySnowRaidStorage
{
    /**
     * Keys are weak, so a level that is no longer used does not keep its storage alive.
     */
    private static final Map<ServerLevel, CitySnowRaidStorage> STORAGES = new WeakHashMap<>();
    /**
     * One load storage is shared by every level; it is locked on its own monitor.
     */
    private static final CitySnowRaidStorage AT_LOAD = new CitySnowRaidStorage();

    /**
     * Weak keys, so a center block entity that is dropped takes its raid with it.
     */
    private final Map<CityCenterBlockEntity, CitySnowRaid> raids = new WeakHashMap<>();

    /**
     * The storage of a server level; null for no level or a client level.
     */
    public static synchronized CitySnowRaidStorage getInstance(Level level)
    {
        if (!(level instanceof ServerLevel serverLevel)) return null;
        // Made on the first request for a level, under the class lock.
        return STORAGES.computeIfAbsent(serverLevel, l -> new CitySnowRaidStorage());
    }

    /**
     * The storage for raids read from NBT while their center has no level yet.
     */
    public static CitySnowRaidStorage getInstanceAtLoad()
    {
        return AT_LOAD;
    }

    /**
     * The center's raid: the one it already has, else the one read for it from NBT, else a new
     * one.
     */
    public synchronized CitySnowRaid getOrCreateRaid(CityCenterBlockEntity cityCenter, Level level, Runnable winCallBack, Runnable lossCallBack, Runnable waveCompleteCallBack)
    {
        CitySnowRaid raid = raids.get(cityCenter);
        if (raid == null)
        {
            // Locks the shared load storage, since centers in other levels use it too.
            synchronized (AT_LOAD)
            {
                // The raid moves out of the load storage, so only the first request gets it from
                // there.
                raid = AT_LOAD.raids.remove(cityCenter);
            }
            // A new raid casts the level to ServerLevel.
            if (raid == null) raid = new CitySnowRaid(cityCenter, (ServerLevel) level, winCallBack, lossCallBack, waveCompleteCallBack);
            raids.put(cityCenter, raid);
        }
        return raid;
    }

    /**
     * Builds the center's raid from its saved tag; it is the raid later found for that center.
     */
    public synchronized CitySnowRaid getOrCreateRaidFromSaveData(CityCenterBlockEntity cityCenter, Level level, CompoundTag raidTag, Runnable winCallBack, Runnable lossCallBack, Runnable waveCompleteCallBack)
    {
        // With no server level yet the raid gets null.
        CitySnowRaid raid = new CitySnowRaid(cityCenter, level instanceof ServerLevel serverLevel ? serverLevel : null, raidTag, winCallBack, lossCallBack, waveCompleteCallBack);
        // Replaces any raid already held for this center.
        raids.put(cityCenter, raid);
        return raid;
    }

    /**
     * The raid that takes the mob back in, or null when none does.
     */
    public synchronized CitySnowRaid checkInMobIntoAnyRaid(CitySnowMob mob)
    {
        for (Map.Entry<CityCenterBlockEntity, CitySnowRaid> entry : raids.entrySet())
        {
            // Removed centers are skipped. The first raid that takes the mob wins, in the map's
            // unordered iteration.
            if (!entry.getKey().m_58901_() && entry.getValue().checkInMob(mob)) return entry.getValue();
        }
        return null;
    }
}
