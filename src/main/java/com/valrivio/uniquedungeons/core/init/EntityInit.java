/*
 * Declares the mod's entity types in a DeferredRegister for the "uniquedungeons" namespace. The
 * crystal arrow is built directly as a MISC type. Every other type goes through mob(), which makes
 * a MONSTER type from a factory, a width and a height, and passes the same string both to register
 * and to m_20712_. The three catapult types share the CitySnowCatapult class and differ only in
 * the CatapultProjectileTypes value their factory passes in. GeneralItemInit builds the spawn eggs
 * from these RegistryObjects.
 */
package com.valrivio.uniquedungeons.core.init;

import com.valrivio.uniquedungeons.common.entities.CrystalArrow;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMage;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMiner;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowRider;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowTank;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowWolf;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.big_bob.CitySnowBigBob;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.catapults.CatapultProjectileTypes;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.catapults.CitySnowCatapult;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's entity types.
 */
public class EntityInit {
    /**
     * Must stay above every entry, because the entries call it while the class initialises.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "uniquedungeons");

    /**
     * A MISC type of 0.5 by 0.5, not a monster, so mob() is not used for it. The explicit type
     * argument lets the builder infer CrystalArrow from the constructor reference.
     */
    public static final RegistryObject<EntityType<CrystalArrow>> CRYSTAL_ARROW = ENTITY_TYPES.register("crystal_arrow",
            () -> EntityType.Builder.<CrystalArrow>m_20704_(CrystalArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("crystal_arrow"));

    public static final RegistryObject<EntityType<CitySnowMage>> CITY_SNOW_MAGE = mob("city_snow_mage", CitySnowMage::new, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<CitySnowTank>> CITY_SNOW_TANK = mob("city_snow_tank", CitySnowTank::new, 1.0F, 2.2F);
    /**
     * Each catapult wraps CitySnowCatapult's constructor in a lambda so that the third argument is
     * fixed for that type. For example, every entity spawned from CITY_SNOW_BARREL_CATAPULT gets
     * CatapultProjectileTypes.BARREL. All three catapults measure 1.6 by 2.0.
     */
    public static final RegistryObject<EntityType<CitySnowCatapult>> CITY_SNOW_TNT_CATAPULT = mob("city_snow_tnt_catapult", (type, level) -> new CitySnowCatapult(type, level, CatapultProjectileTypes.TNT), 1.6F, 2.0F);
    public static final RegistryObject<EntityType<CitySnowCatapult>> CITY_SNOW_BARREL_CATAPULT = mob("city_snow_barrel_catapult", (type, level) -> new CitySnowCatapult(type, level, CatapultProjectileTypes.BARREL), 1.6F, 2.0F);
    public static final RegistryObject<EntityType<CitySnowCatapult>> CITY_SNOW_CAULDRON_CATAPULT = mob("city_snow_cauldron_catapult", (type, level) -> new CitySnowCatapult(type, level, CatapultProjectileTypes.CAULDRON), 1.6F, 2.0F);
    public static final RegistryObject<EntityType<CitySnowRider>> CITY_SNOW_RIDER = mob("city_snow_rider", CitySnowRider::new, 0.6F, 1.8F);
    public static final RegistryObject<EntityType<CitySnowMiner>> CITY_SNOW_MINER = mob("city_snow_miner", CitySnowMiner::new, 0.7F, 2.2F);
    public static final RegistryObject<EntityType<CitySnowWolf>> CITY_SNOW_WOLF = mob("city_snow_wolf", CitySnowWolf::new, 0.6F, 0.85F);
    /**
     * The largest type here, 3.4 wide and 5.5 tall, against 0.6 by 1.95 for the mage.
     */
    public static final RegistryObject<EntityType<CitySnowBigBob>> CITY_SNOW_BIG_BOB = mob("city_snow_big_bob", CitySnowBigBob::new, 3.4F, 5.5F);

    /**
     * A raid mob's type, a monster of the given size.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> mob(String name, EntityType.EntityFactory<T> factory, float width, float height) {
        // The builder is created inside the supplier, so each type is only built when Forge runs
        // entity-type registration, not when this class loads.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MONSTER).m_20699_(width, height).m_20712_(name));
    }
}
