/*
 * Supplies attribute sets for nine custom mob types when EntityAttributeCreationEvent fires. Each
 * put reads an entity type from EntityInit through get() and pairs it with the result of m_22265_,
 * called on the builder from that mob class's static createAttributes.
 */
package com.valrivio.uniquedungeons.network.eventhandling;

import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMage;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMiner;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowRider;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowTank;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowWolf;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.big_bob.CitySnowBigBob;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.catapults.CitySnowCatapult;
import com.valrivio.uniquedungeons.core.init.EntityInit;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * bus = MOD puts this handler on the mod event bus, which is where EntityAttributeCreationEvent is
 * posted. The default bus would not deliver it.
 */
@Mod.EventBusSubscriber(modid = "uniquedungeons", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MobEvents {

    /**
     * Here is the place to add custom Entity attributes
     **/

    @SubscribeEvent
    public static void entityAttributes(EntityAttributeCreationEvent event) {
        // Each put pairs one entity type with a built attribute set.
        event.put(EntityInit.CITY_SNOW_MAGE.get(), CitySnowMage.createAttributes().m_22265_());

        event.put(EntityInit.CITY_SNOW_TANK.get(), CitySnowTank.createAttributes().m_22265_());

        // The TNT, barrel and cauldron catapult types share CitySnowCatapult's attributes, and
        // createAttributes is called again for each put.
        event.put(EntityInit.CITY_SNOW_TNT_CATAPULT.get(), CitySnowCatapult.createAttributes().m_22265_());
        event.put(EntityInit.CITY_SNOW_BARREL_CATAPULT.get(), CitySnowCatapult.createAttributes().m_22265_());
        event.put(EntityInit.CITY_SNOW_CAULDRON_CATAPULT.get(), CitySnowCatapult.createAttributes().m_22265_());

        event.put(EntityInit.CITY_SNOW_RIDER.get(), CitySnowRider.createAttributes().m_22265_());
        event.put(EntityInit.CITY_SNOW_MINER.get(), CitySnowMiner.createAttributes().m_22265_());

        // A new mob type needs its own put here, built from its class's createAttributes.
        event.put(EntityInit.CITY_SNOW_WOLF.get(), CitySnowWolf.createAttributes().m_22265_());
        event.put(EntityInit.CITY_SNOW_BIG_BOB.get(), CitySnowBigBob.createAttributes().m_22265_());
    }
}
