/*
 * Declares the mod's general items in one DeferredRegister on the item registry for the
 * "uniquedungeons" namespace, in three groups: an item for each BlockInit block, standalone items,
 * and spawn eggs for the EntityInit mob types. blockItem() calls get() on the block only inside
 * the item supplier, and egg() hands the entity type's RegistryObject itself to ForgeSpawnEggItem.
 * Because of this, neither needs the other registers filled while this class loads. The two arrow
 * items are anonymous ArrowItem subclasses that return the mod's own projectiles. ITEMS must stay
 * the first field, as every entry below uses it during static initialisation.
 */
package com.valrivio.uniquedungeons.core.init.itemInit;

import com.valrivio.uniquedungeons.common.entities.ClimbingHookProjectile;
import com.valrivio.uniquedungeons.common.entities.CrystalArrow;
import com.valrivio.uniquedungeons.common.items.AncientNote;
import com.valrivio.uniquedungeons.common.items.AncientRootItem;
import com.valrivio.uniquedungeons.common.items.CeramicShard;
import com.valrivio.uniquedungeons.common.items.CrystalShard;
import com.valrivio.uniquedungeons.common.items.IceArrowItem;
import com.valrivio.uniquedungeons.common.items.Note;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.EntityInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the block items, under their blocks' names, and the mod's general items.
 */
public class GeneralItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "uniquedungeons");

    // Block items
    public static final RegistryObject<Item> CRYSTAL = blockItem(BlockInit.CRYSTAL);
    /**
     * Each block item takes its block's registry name. A block added to BlockInit without a
     * matching line here gets no item, and a second blockItem() call for the same block would be
     * rejected as a duplicate name.
     */
    public static final RegistryObject<Item> ANCIENT_ROOTS = blockItem(BlockInit.ANCIENT_ROOTS);
    public static final RegistryObject<Item> ROOTED_GROUND = blockItem(BlockInit.ROOTED_GROUND);
    public static final RegistryObject<Item> IRON_SPIKES = blockItem(BlockInit.IRON_SPIKES);
    public static final RegistryObject<Item> CLIMBING_HOOK = blockItem(BlockInit.CLIMBING_HOOK);
    public static final RegistryObject<Item> CLIMBING_ROPE = blockItem(BlockInit.CLIMBING_ROPE);
    public static final RegistryObject<Item> DARK_ANTIQUE_STONE = blockItem(BlockInit.DARK_ANTIQUE_STONE);
    public static final RegistryObject<Item> CHISELED_DARK_ANTIQUE_STONE = blockItem(BlockInit.CHISELED_DARK_ANTIQUE_STONE);
    public static final RegistryObject<Item> DARK_ANTIQUE_STONE_PILLAR = blockItem(BlockInit.DARK_ANTIQUE_STONE_PILLAR);
    public static final RegistryObject<Item> DARK_ANTIQUE_STONE_SLAB = blockItem(BlockInit.DARK_ANTIQUE_STONE_SLAB);
    public static final RegistryObject<Item> DARK_ANTIQUE_STONE_STAIRS = blockItem(BlockInit.DARK_ANTIQUE_STONE_STAIRS);
    public static final RegistryObject<Item> URN = blockItem(BlockInit.URN);
    public static final RegistryObject<Item> EMPTY_URN = blockItem(BlockInit.EMPTY_URN);
    public static final RegistryObject<Item> PEDESTAL = blockItem(BlockInit.PEDESTAL);
    public static final RegistryObject<Item> LOCK_PEDESTAL = blockItem(BlockInit.LOCK_PEDESTAL);
    public static final RegistryObject<Item> CRACKED_DARK_ANTIQUE_STONE = blockItem(BlockInit.CRACKED_DARK_ANTIQUE_STONE);
    public static final RegistryObject<Item> DARK_ANTIQUE_GRAVEL = blockItem(BlockInit.DARK_ANTIQUE_GRAVEL);
    public static final RegistryObject<Item> DARK_ANTIQUE_PRESSURE_PLATE = blockItem(BlockInit.DARK_ANTIQUE_PRESSURE_PLATE);
    public static final RegistryObject<Item> ANTIQUE_PEBBLE = blockItem(BlockInit.ANTIQUE_PEBBLE);
    public static final RegistryObject<Item> ANTIQUE_PEBBLE_PRESSURE_PLATE = blockItem(BlockInit.ANTIQUE_PEBBLE_PRESSURE_PLATE);
    public static final RegistryObject<Item> FLAME_THROWER = blockItem(BlockInit.FLAME_THROWER);
    public static final RegistryObject<Item> DISGUISED_DISPENSER = blockItem(BlockInit.DISGUISED_DISPENSER);
    public static final RegistryObject<Item> QUICK_SAND = blockItem(BlockInit.QUICK_SAND);
    public static final RegistryObject<Item> DRIED_QUICK_SAND = blockItem(BlockInit.DRIED_QUICK_SAND);
    public static final RegistryObject<Item> POTTERY_BLOCK = blockItem(BlockInit.POTTERY_BLOCK);
    public static final RegistryObject<Item> ANTIQUE_STONE_CARPET = blockItem(BlockInit.ANTIQUE_STONE_CARPET);
    public static final RegistryObject<Item> CITY_CENTER_LECTERN = blockItem(BlockInit.CITY_CENTER_LECTERN);
    public static final RegistryObject<Item> CITY_CENTER = blockItem(BlockInit.CITY_CENTER);
    public static final RegistryObject<Item> CRACKED_DEEPSLATE_BRICKS = blockItem(BlockInit.CRACKED_DEEPSLATE_BRICKS);
    public static final RegistryObject<Item> SNOWY_DEEPSLATE_BRICKS = blockItem(BlockInit.SNOWY_DEEPSLATE_BRICKS);
    public static final RegistryObject<Item> DEEPSLATE_GRAVEL = blockItem(BlockInit.DEEPSLATE_GRAVEL);
    public static final RegistryObject<Item> DEEPSLATE_BRICKS_LEVER = blockItem(BlockInit.DEEPSLATE_BRICKS_LEVER);
    public static final RegistryObject<Item> ICE_CONE = blockItem(BlockInit.ICE_CONE);
    public static final RegistryObject<Item> KNUEBBEL_BLOCK = blockItem(BlockInit.KNUEBBEL_BLOCK);

    // Items
    public static final RegistryObject<Item> CRYSTAL_SHARD = ITEMS.register("crystal_shard", () -> new CrystalShard(new Item.Properties()));
    /**
     * Named ice_cone_item because the ICE_CONE block item above already holds ice_cone in this
     * register. The same applies to climbing_hook_item beside the climbing_hook block item.
     */
    public static final RegistryObject<Item> ICE_CONE_ITEM = ITEMS.register("ice_cone_item", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CERAMIC_SHARD = ITEMS.register("ceramic_shard", () -> new CeramicShard(new Item.Properties()));
    public static final RegistryObject<Item> CLAY_PASTE = ITEMS.register("clay_paste", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ANCIENT_ROOT_ITEM = ITEMS.register("ancient_root_item", () -> new AncientRootItem(new Item.Properties()));
    public static final RegistryObject<Item> ROPE = ITEMS.register("rope", () -> new Item(new Item.Properties()));
    /**
     * An anonymous ArrowItem whose m_6394_ override returns a new ClimbingHookProjectile built
     * from the level and the shooter. The stack is ignored, so every call gets a fresh hook
     * whatever the item stack holds.
     */
    public static final RegistryObject<Item> CLIMBING_HOOK_ITEM = ITEMS.register("climbing_hook_item", () -> new ArrowItem(new Item.Properties()) {
        @Override
        public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
            return new ClimbingHookProjectile(pLevel, pShooter);
        }
    });
    /**
     * Same pattern for the crystal arrow. The item and EntityInit's entity type are both named
     * crystal_arrow, which is allowed because they live in different registries.
     */
    public static final RegistryObject<Item> CRYSTAL_ARROW = ITEMS.register("crystal_arrow", () -> new ArrowItem(new Item.Properties()) {
        @Override
        public AbstractArrow m_6394_(Level pLevel, ItemStack pStack, LivingEntity pShooter) {
            return new CrystalArrow(pLevel, pShooter);
        }
    });
    /**
     * The ice arrow uses its own class instead of an anonymous override, so its projectile is
     * decided in IceArrowItem.
     */
    public static final RegistryObject<Item> ICE_ARROW_ITEM = ITEMS.register("ice_arrow_item", () -> new IceArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> NOTE = ITEMS.register("note", () -> new Note(new Item.Properties()));
    public static final RegistryObject<Item> ANCIENT_NOTE = ITEMS.register("ancient_note", () -> new AncientNote(new Item.Properties()));

    // Spawn eggs
    public static final RegistryObject<Item> CITY_SNOW_MAGE_EGG = egg("city_snow_mage_egg", EntityInit.CITY_SNOW_MAGE, 0x3B4F8C, 0xC9E3F2);
    /**
     * Colours are 0xRRGGBB ints, background first and highlight second. Several eggs share
     * 0xC9E3F2 as highlight, and the three catapult eggs share 0x7A5230 as background, so only
     * their highlight tells them apart.
     */
    public static final RegistryObject<Item> CITY_SNOW_TANK_EGG = egg("city_snow_tank_egg", EntityInit.CITY_SNOW_TANK, 0x5A5F66, 0xC9E3F2);
    public static final RegistryObject<Item> CITY_SNOW_TNT_CATAPULT_EGG = egg("city_snow_tnt_catapult_egg", EntityInit.CITY_SNOW_TNT_CATAPULT, 0x7A5230, 0xD93A2B);
    public static final RegistryObject<Item> CITY_SNOW_BARREL_CATAPULT_EGG = egg("city_snow_barrel_catapult_egg", EntityInit.CITY_SNOW_BARREL_CATAPULT, 0x7A5230, 0x9C7A4E);
    public static final RegistryObject<Item> CITY_SNOW_CAULDRON_CATAPULT_EGG = egg("city_snow_cauldron_catapult_egg", EntityInit.CITY_SNOW_CAULDRON_CATAPULT, 0x7A5230, 0x3F3F44);
    public static final RegistryObject<Item> CITY_SNOW_RIDER_EGG = egg("city_snow_rider_egg", EntityInit.CITY_SNOW_RIDER, 0x8C6B4A, 0xC9E3F2);
    public static final RegistryObject<Item> CITY_SNOW_MINER_EGG = egg("city_snow_miner_egg", EntityInit.CITY_SNOW_MINER, 0x6B6B6B, 0xC9E3F2);
    public static final RegistryObject<Item> CITY_SNOW_WOLF_EGG = egg("city_snow_wolf_egg", EntityInit.CITY_SNOW_WOLF, 0xE8EEF2, 0x9AA5AD);
    public static final RegistryObject<Item> CITY_SNOW_BIG_BOB_EGG = egg("city_snow_big_bob_egg", EntityInit.CITY_SNOW_BIG_BOB, 0x8A8F94, 0x5B3A1E);

    /**
     * The spawn egg of a mob type, in its two colours.
     */
    private static RegistryObject<Item> egg(String name, RegistryObject<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor) {
        // The RegistryObject is passed as a supplier rather than resolved here, so the entity type
        // is looked up when the egg needs it, not while items are being built.
        return ITEMS.register(name, () -> new ForgeSpawnEggItem(type, backgroundColor, highlightColor, new Item.Properties()));
    }

    /**
     * The block's item, registered under the block's name.
     */
    private static RegistryObject<Item> blockItem(RegistryObject<Block> block) {
        // getId() is known as soon as the block is registered in BlockInit, so the name can be
        // read while this class loads. block.get() waits inside the supplier until item
        // registration, which Forge runs after block registration.
        return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
