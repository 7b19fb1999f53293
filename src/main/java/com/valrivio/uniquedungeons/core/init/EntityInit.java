package com.valrivio.uniquedungeons.core.init;

import com.valrivio.uniquedungeons.common.entities.CrystalArrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's entity types.
 */
public class EntityInit {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "uniquedungeons");

    public static final RegistryObject<EntityType<CrystalArrow>> CRYSTAL_ARROW = ENTITY_TYPES.register("crystal_arrow",
            () -> EntityType.Builder.<CrystalArrow>m_20704_(CrystalArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("crystal_arrow"));
}
