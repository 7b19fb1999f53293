/*
 * Registers a point of interest that matches the pedestal block's states, and a villager
 * profession whose job site is that point of interest.
 */
package com.valrivio.uniquedungeons.core.init;

import com.google.common.collect.ImmutableSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class VillagerInit {

	public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, "uniquedungeons");
	public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "uniquedungeons");
	
	/**
	 * PoiType takes the matching states, a ticket count of 1 so that one villager can claim each
	 * pedestal, and a valid range of 3.
	 */
	public static final RegistryObject<PoiType> ADVENTURER_POI = POI_TYPES.register("adventurer", 
			() -> new PoiType(ImmutableSet.copyOf(BlockInit.PEDESTAL.get().m_49965_().m_61056_()), 1, 3));
	
	/**
	 * Both job-site predicates compare the holder's value with ADVENTURER_POI by identity, and the
	 * empty sets give no requested or secondary items.
	 */
	public static final RegistryObject<VillagerProfession> ADVENTURER = VILLAGER_PROFESSIONS.register("adventurer",
			() -> new VillagerProfession("adventurer", holder -> holder.get() == ADVENTURER_POI.get(), holder -> holder.get() == ADVENTURER_POI.get(),
					ImmutableSet.of(), ImmutableSet.of(), SoundEvents.f_12510_));
	
}
