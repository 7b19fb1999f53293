/*
 * Declares five potions in a DeferredRegister for the "uniquedungeons" namespace, each holding a
 * single MobEffectInstance with a fixed duration.
 */
package com.valrivio.uniquedungeons.core.init;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's potions: glowing sold by the adventurer, and the ones the mage throws.
 */
public class PotionsInit {
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, "uniquedungeons");

    /**
     * Durations are in game ticks, 20 to the second, so 3600 is 3 minutes here and 9600 is 8
     * minutes for the long version of the same effect. No amplifier is given, so the effect runs
     * at its lowest level.
     */
    public static final RegistryObject<Potion> GLOW_POTION = POTIONS.register("glow_potion", () -> new Potion(new MobEffectInstance(MobEffects.f_19619_, 3600)));
    public static final RegistryObject<Potion> LONG_GLOW_POTION = POTIONS.register("long_glow_potion", () -> new Potion(new MobEffectInstance(MobEffects.f_19619_, 9600)));
    /**
     * 100 ticks is 5 seconds. The two mage potions below last 300 ticks (15 s) and 600 ticks (30
     * s).
     */
    public static final RegistryObject<Potion> LEVITATION_POTION = POTIONS.register("levitation_potion", () -> new Potion(new MobEffectInstance(MobEffects.f_19620_, 100)));
    public static final RegistryObject<Potion> MAGE_POISON = POTIONS.register("mage_poison", () -> new Potion(new MobEffectInstance(MobEffects.f_19614_, 300)));
    public static final RegistryObject<Potion> MAGE_SLOWNESS = POTIONS.register("mage_slowness", () -> new Potion(new MobEffectInstance(MobEffects.f_19597_, 600)));
}
