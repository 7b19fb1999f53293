/*
 * Declares one deferred register of block entity types under the mod id and adds six entries to
 * it. Each type is valid for exactly one block from BlockInit and is built through its block
 * entity's constructor reference. The suppliers run only when the register fires, so the blocks
 * they read must already be registered by then. As with any Forge deferred register, the entries
 * exist only once it is attached to the mod event bus.
 */
package com.valrivio.uniquedungeons.core.init;

import com.valrivio.uniquedungeons.common.blocks.cityCenterBlock.CityCenterBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.cityCenterLectern.CityCenterLecternBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.emptyUrn.EmptyUrnBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.flamethrower.FlameThrowerBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.lockPedestal.LockPedestalBlockEntity;
import com.valrivio.uniquedungeons.common.blocks.pedestal.PedestalBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the block entity types, each valid for its own block.
 */
public class BlockEntityInit {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "uniquedungeons");

    /**
     * The block is read inside the supplier, so BlockInit.EMPTY_URN.get() runs only when the
     * register fires. Read at class load instead, the RegistryObject would not yet be filled and
     * would throw.
     */
    public static final RegistryObject<BlockEntityType<EmptyUrnBlockEntity>> EMPTY_URN = BLOCK_ENTITIES.register("empty_urn",
            () -> BlockEntityType.Builder.m_155273_(EmptyUrnBlockEntity::new, BlockInit.EMPTY_URN.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<FlameThrowerBlockEntity>> FLAME_THROWER = BLOCK_ENTITIES.register("flame_thrower",
            () -> BlockEntityType.Builder.m_155273_(FlameThrowerBlockEntity::new, BlockInit.FLAME_THROWER.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<PedestalBlockEntity>> PEDESTAL = BLOCK_ENTITIES.register("pedestal",
            () -> BlockEntityType.Builder.m_155273_(PedestalBlockEntity::new, BlockInit.PEDESTAL.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<LockPedestalBlockEntity>> LOCK_PEDESTAL = BLOCK_ENTITIES.register("lock_pedestal",
            () -> BlockEntityType.Builder.m_155273_(LockPedestalBlockEntity::new, BlockInit.LOCK_PEDESTAL.get()).m_58966_(null));
    /**
     * The city center and its lectern get separate types, each valid only on its own block. A new
     * block entity that uses either class needs its own entry here, built the same way.
     */
    public static final RegistryObject<BlockEntityType<CityCenterBlockEntity>> CITY_CENTER = BLOCK_ENTITIES.register("city_center",
            () -> BlockEntityType.Builder.m_155273_(CityCenterBlockEntity::new, BlockInit.CITY_CENTER.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<CityCenterLecternBlockEntity>> CITY_CENTER_LECTERN = BLOCK_ENTITIES.register("city_center_lectern",
            () -> BlockEntityType.Builder.m_155273_(CityCenterLecternBlockEntity::new, BlockInit.CITY_CENTER_LECTERN.get()).m_58966_(null));
}
