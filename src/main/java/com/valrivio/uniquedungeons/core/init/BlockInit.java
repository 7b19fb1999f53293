/*
 * Declares every block of the mod as a deferred entry in one DeferredRegister for the
 * "uniquedungeons" namespace; each field holds a RegistryObject whose supplier builds the block
 * only when Forge runs block registration. Blocks come from the mod's own block classes, from
 * vanilla classes such as RotatedPillarBlock, CarpetBlock and GravelBlock, or from the two helpers
 * at the end: plain() for a bare Block and pressurePlate() for a vanilla pressure plate. Other
 * classes reach the blocks through these fields, and GeneralItemInit wraps each of them in a block
 * item from its RegistryObject. Every entry starts from BlockBehaviour.Properties.m_284310_(), and
 * only the quicksand and the ice cone add anything to it.
 */
package com.valrivio.uniquedungeons.core.init;

import com.valrivio.uniquedungeons.common.blocks.DarkAntiqueGravel;
import com.valrivio.uniquedungeons.common.blocks.DarkAntiqueStoneSlab;
import com.valrivio.uniquedungeons.common.blocks.DarkAntiqueStoneStairs;
import com.valrivio.uniquedungeons.common.blocks.EmptyUrn;
import com.valrivio.uniquedungeons.common.blocks.IceCone;
import com.valrivio.uniquedungeons.common.blocks.KnuebbelBlock;
import com.valrivio.uniquedungeons.common.blocks.QuickSand;
import com.valrivio.uniquedungeons.common.blocks.RootedGround;
import com.valrivio.uniquedungeons.common.blocks.SpikesBlock;
import com.valrivio.uniquedungeons.common.blocks.brickLever.BrickLever;
import com.valrivio.uniquedungeons.common.blocks.cityCenterBlock.CityCenter;
import com.valrivio.uniquedungeons.common.blocks.cityCenterLectern.CityCenterLectern;
import com.valrivio.uniquedungeons.common.blocks.flamethrower.FlameThrower;
import com.valrivio.uniquedungeons.common.blocks.lockPedestal.LockPedestalBlock;
import com.valrivio.uniquedungeons.common.blocks.pedestal.PedestalBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.GravelBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's blocks; the names without a class of their own use the plainest vanilla
 * block that fits them.
 */
public class BlockInit {
    /**
     * Must stay the first field: static fields initialise top to bottom, and every entry below,
     * including those made through plain() and pressurePlate(), calls BLOCKS while the class
     * loads. register() rejects a name already used in this register, so each block name here must
     * be unique.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "uniquedungeons");

    public static final RegistryObject<Block> CRYSTAL = plain("crystal");
    public static final RegistryObject<Block> ANCIENT_ROOTS = plain("ancient_roots");
    public static final RegistryObject<Block> ROOTED_GROUND = BLOCKS.register("rooted_ground", () -> new RootedGround(BlockBehaviour.Properties.m_284310_()));
    /**
     * Moving through the spikes hurts by speed times 4, plus 1.
     */
    public static final RegistryObject<Block> IRON_SPIKES = BLOCKS.register("iron_spikes", () -> new SpikesBlock(BlockBehaviour.Properties.m_284310_(), 4.0f));
    /**
     * The hook and rope are bare blocks with no code of their own. The items players use are
     * separate: GeneralItemInit registers climbing_hook_item, which fires a
     * ClimbingHookProjectile, and a rope item.
     */
    public static final RegistryObject<Block> CLIMBING_HOOK = plain("climbing_hook");
    public static final RegistryObject<Block> CLIMBING_ROPE = plain("climbing_rope");
    public static final RegistryObject<Block> DARK_ANTIQUE_STONE = plain("dark_antique_stone");
    public static final RegistryObject<Block> CHISELED_DARK_ANTIQUE_STONE = plain("chiseled_dark_antique_stone");
    /**
     * RotatedPillarBlock gives the pillar an axis, set from the face it is placed against, so it
     * can lie sideways as well as stand upright.
     */
    public static final RegistryObject<Block> DARK_ANTIQUE_STONE_PILLAR = BLOCKS.register("dark_antique_stone_pillar", () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> DARK_ANTIQUE_STONE_SLAB = BLOCKS.register("dark_antique_stone_slab", () -> new DarkAntiqueStoneSlab(BlockBehaviour.Properties.m_284310_()));
    /**
     * The base state is passed as a supplier, so DARK_ANTIQUE_STONE.get() only runs when the
     * stairs ask for it, after blocks exist. Calling get() directly while the stairs are being
     * built would depend on the order in which the entries are registered.
     */
    public static final RegistryObject<Block> DARK_ANTIQUE_STONE_STAIRS = BLOCKS.register("dark_antique_stone_stairs",
            () -> new DarkAntiqueStoneStairs(() -> DARK_ANTIQUE_STONE.get().m_49966_(), BlockBehaviour.Properties.m_284310_()));
    /**
     * URN and EMPTY_URN use two different classes that share the simple name EmptyUrn. The urn
     * uses the one imported from common.blocks, and the empty urn uses the one from
     * common.blocks.emptyUrn, which is written out in full because the import already holds the
     * short name.
     */
    public static final RegistryObject<Block> URN = BLOCKS.register("urn", () -> new EmptyUrn(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> EMPTY_URN = BLOCKS.register("empty_urn", () -> new com.valrivio.uniquedungeons.common.blocks.emptyUrn.EmptyUrn(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> PEDESTAL = BLOCKS.register("pedestal", () -> new PedestalBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> LOCK_PEDESTAL = BLOCKS.register("lock_pedestal", () -> new LockPedestalBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> CRACKED_DARK_ANTIQUE_STONE = plain("cracked_dark_antique_stone");
    public static final RegistryObject<Block> DARK_ANTIQUE_GRAVEL = BLOCKS.register("dark_antique_gravel", () -> new DarkAntiqueGravel(BlockBehaviour.Properties.m_284310_()));
    /**
     * Both pressure plates are built the same way by pressurePlate(), with MOBS sensitivity, so
     * only living entities press them and dropped items do not.
     */
    public static final RegistryObject<Block> DARK_ANTIQUE_PRESSURE_PLATE = pressurePlate("dark_antique_pressure_plate");
    public static final RegistryObject<Block> ANTIQUE_PEBBLE = plain("antique_pebble");
    public static final RegistryObject<Block> ANTIQUE_PEBBLE_PRESSURE_PLATE = pressurePlate("antique_pebble_pressure_plate");
    public static final RegistryObject<Block> FLAME_THROWER = BLOCKS.register("flame_thrower", () -> new FlameThrower(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> DISGUISED_DISPENSER = plain("disguised_dispenser");
    /**
     * Entities sink into quicksand, so it has no collision.
     */
    public static final RegistryObject<Block> QUICK_SAND = BLOCKS.register("quick_sand", () -> new QuickSand(BlockBehaviour.Properties.m_284310_().m_60910_()));
    public static final RegistryObject<Block> DRIED_QUICK_SAND = plain("dried_quick_sand");
    public static final RegistryObject<Block> POTTERY_BLOCK = plain("pottery_block");
    /**
     * CarpetBlock makes this a thin floor layer rather than a full cube, and like vanilla carpet
     * it cannot stay where the space below it is empty.
     */
    public static final RegistryObject<Block> ANTIQUE_STONE_CARPET = BLOCKS.register("antique_stone_carpet", () -> new CarpetBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> CITY_CENTER_LECTERN = BLOCKS.register("city_center_lectern", () -> new CityCenterLectern(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> CITY_CENTER = BLOCKS.register("city_center", () -> new CityCenter(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> CRACKED_DEEPSLATE_BRICKS = plain("cracked_deepslate_bricks");
    public static final RegistryObject<Block> SNOWY_DEEPSLATE_BRICKS = plain("snowy_deepslate_bricks");
    /**
     * GravelBlock is a falling block, so deepslate gravel drops when there is nothing under it.
     */
    public static final RegistryObject<Block> DEEPSLATE_GRAVEL = BLOCKS.register("deepslate_gravel", () -> new GravelBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> DEEPSLATE_BRICKS_LEVER = BLOCKS.register("deepslate_bricks_lever", () -> new BrickLever(BlockBehaviour.Properties.m_284310_()));
    /**
     * Entities stand inside a hanging ice cone, so it has no collision.
     */
    public static final RegistryObject<Block> ICE_CONE = BLOCKS.register("ice_cone", () -> new IceCone(BlockBehaviour.Properties.m_284310_().m_60910_()));
    public static final RegistryObject<Block> KNUEBBEL_BLOCK = BLOCKS.register("knuebbel_block", () -> new KnuebbelBlock(BlockBehaviour.Properties.m_284310_()));

    /**
     * Each call registers a new bare Block, and the supplier builds its own Properties, so no two
     * entries share one Properties object.
     */
    private static RegistryObject<Block> plain(String name) {
        return BLOCKS.register(name, () -> new Block(BlockBehaviour.Properties.m_284310_()));
    }

    /**
     * The plate reacts to mobs and uses the block set type BlockSetType.f_271479_, and it is
     * otherwise vanilla.
     */
    private static RegistryObject<Block> pressurePlate(String name) {
        return BLOCKS.register(name, () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.MOBS, BlockBehaviour.Properties.m_284310_(), BlockSetType.f_271479_));
    }
}
