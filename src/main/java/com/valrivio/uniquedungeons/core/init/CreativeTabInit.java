/*
 * Registers two creative mode tabs under the uniquedungeons namespace and fills them when the
 * tab-contents event fires. The tab builders and their icon suppliers run only when
 * CREATIVE_MODE_TABS is processed, so the item registry objects they read are resolved late.
 * fillCreativeTabs is called with one event per tab being built and compares its tab key with each
 * tab's key to choose which entries to hand over. The item tab ends with the stacks from potion().
 */
package com.valrivio.uniquedungeons.core.init;

import com.valrivio.uniquedungeons.common.items.AdventurerBooks;
import com.valrivio.uniquedungeons.core.init.itemInit.ArtifactInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class CreativeTabInit {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "uniquedungeons");

    /**
     * The icon lambda calls CLIMBING_HOOK_ITEM.get() only when it is evaluated, not at field
     * initialization, so the item must already be registered by the time the tab is built.
     */
    public static final RegistryObject<CreativeModeTab> ITEM_TAB = CREATIVE_MODE_TABS.register("item_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("item_group.uniquedungeons.item_tab"))
            .m_257737_(() -> new ItemStack(GeneralItemInit.CLIMBING_HOOK_ITEM.get()))
            .m_257652_());

    /**
     * Same pattern as ITEM_TAB, with URN as the icon; the name "block_tab" forms the key that
     * fillCreativeTabs compares against.
     */
    public static final RegistryObject<CreativeModeTab> BLOCK_TAB = CREATIVE_MODE_TABS.register("block_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("item_group.uniquedungeons.block_tab"))
            .m_257737_(() -> new ItemStack(GeneralItemInit.URN.get()))
            .m_257652_());

    /**
     * Each if block tests a different key, so at most one branch adds entries per call, and any
     * tab not listed here gets nothing from this method. The == comparison works because
     * ResourceKey instances are interned, so equal keys are the same object.
     */
    public static void fillCreativeTabs(BuildCreativeModeTabContentsEvent event) {

        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
        }

        // Entries reach the event in the order written, so a new block needs a line here, placed
        // where it should appear.
        if (event.getTabKey() == BLOCK_TAB.getKey()) {
            event.m_246326_(GeneralItemInit.CRYSTAL.get());
            event.m_246326_(GeneralItemInit.ANCIENT_ROOTS.get());
            event.m_246326_(GeneralItemInit.ROOTED_GROUND.get());
            event.m_246326_(GeneralItemInit.IRON_SPIKES.get());
            event.m_246326_(GeneralItemInit.CLIMBING_HOOK.get());
            event.m_246326_(GeneralItemInit.CLIMBING_ROPE.get());
            event.m_246326_(GeneralItemInit.DARK_ANTIQUE_STONE.get());
            event.m_246326_(GeneralItemInit.CHISELED_DARK_ANTIQUE_STONE.get());
            event.m_246326_(GeneralItemInit.DARK_ANTIQUE_STONE_PILLAR.get());
            event.m_246326_(GeneralItemInit.DARK_ANTIQUE_STONE_SLAB.get());
            event.m_246326_(GeneralItemInit.DARK_ANTIQUE_STONE_STAIRS.get());
            event.m_246326_(GeneralItemInit.URN.get());
            event.m_246326_(GeneralItemInit.EMPTY_URN.get());
            event.m_246326_(GeneralItemInit.PEDESTAL.get());
            event.m_246326_(GeneralItemInit.LOCK_PEDESTAL.get());
            event.m_246326_(GeneralItemInit.CRACKED_DARK_ANTIQUE_STONE.get());
            event.m_246326_(GeneralItemInit.DARK_ANTIQUE_GRAVEL.get());
            event.m_246326_(GeneralItemInit.DARK_ANTIQUE_PRESSURE_PLATE.get());
            event.m_246326_(GeneralItemInit.ANTIQUE_PEBBLE.get());
            event.m_246326_(GeneralItemInit.ANTIQUE_PEBBLE_PRESSURE_PLATE.get());
            event.m_246326_(GeneralItemInit.FLAME_THROWER.get());
            event.m_246326_(GeneralItemInit.DISGUISED_DISPENSER.get());
            event.m_246326_(GeneralItemInit.QUICK_SAND.get());
            event.m_246326_(GeneralItemInit.DRIED_QUICK_SAND.get());
            event.m_246326_(GeneralItemInit.POTTERY_BLOCK.get());
            event.m_246326_(GeneralItemInit.ANTIQUE_STONE_CARPET.get());
            event.m_246326_(GeneralItemInit.CITY_CENTER_LECTERN.get());
            event.m_246326_(GeneralItemInit.CITY_CENTER.get());
            event.m_246326_(GeneralItemInit.CRACKED_DEEPSLATE_BRICKS.get());
            event.m_246326_(GeneralItemInit.SNOWY_DEEPSLATE_BRICKS.get());
            event.m_246326_(GeneralItemInit.DEEPSLATE_GRAVEL.get());
            event.m_246326_(GeneralItemInit.DEEPSLATE_BRICKS_LEVER.get());
            event.m_246326_(GeneralItemInit.ICE_CONE.get());
            event.m_246326_(GeneralItemInit.KNUEBBEL_BLOCK.get());
        }

        // Order in this tab: general items, then the book stacks, then ArtifactInit items, then
        // the remaining GeneralItemInit entries, then the six potion stacks.
        if (event.getTabKey() == ITEM_TAB.getKey()) {

            event.m_246326_(GeneralItemInit.CRYSTAL_SHARD.get());
            event.m_246326_(GeneralItemInit.ICE_CONE_ITEM.get());
            event.m_246326_(GeneralItemInit.CERAMIC_SHARD.get());
            event.m_246326_(GeneralItemInit.CLAY_PASTE.get());
            event.m_246326_(GeneralItemInit.ANCIENT_ROOT_ITEM.get());
            event.m_246326_(GeneralItemInit.ROPE.get());
            event.m_246326_(GeneralItemInit.CLIMBING_HOOK_ITEM.get());
            event.m_246326_(GeneralItemInit.CRYSTAL_ARROW.get());
            event.m_246326_(GeneralItemInit.ICE_ARROW_ITEM.get());
            event.m_246326_(GeneralItemInit.NOTE.get());
            event.m_246326_(GeneralItemInit.ANCIENT_NOTE.get());
            // The event's stack accepting method takes each prebuilt book stack, keeping
            // whatever data each stack carries.
            AdventurerBooks.books().forEach(event::m_246342_);

            event.m_246326_(ArtifactInit.BLOOD_SWORD.get());
            event.m_246326_(ArtifactInit.RAGE_BLADE.get());
            event.m_246326_(ArtifactInit.SHOCKWAVE_HAMMER.get());
            event.m_246326_(ArtifactInit.SONIC_BOW.get());
            event.m_246326_(ArtifactInit.RAGE_BOW.get());
            event.m_246326_(ArtifactInit.AMETHYST_SHIELD.get());
            event.m_246326_(ArtifactInit.REFLECTING_SHIELD.get());
            event.m_246326_(ArtifactInit.BOUND_SOUL_BOOTS.get());
            event.m_246326_(ArtifactInit.BOUND_SOUL_LEGGINGS.get());
            event.m_246326_(ArtifactInit.BOUND_SOUL_CHESTPLATE.get());
            event.m_246326_(ArtifactInit.BOUND_SOUL_HELMET.get());
            event.m_246326_(ArtifactInit.UNIVERSAL_INGREDIENT.get());
            event.m_246326_(GeneralItemInit.CITY_SNOW_MAGE_EGG.get());
            event.m_246326_(GeneralItemInit.CITY_SNOW_TANK_EGG.get());
            event.m_246326_(GeneralItemInit.CITY_SNOW_TNT_CATAPULT_EGG.get());
            event.m_246326_(GeneralItemInit.CITY_SNOW_BARREL_CATAPULT_EGG.get());
            event.m_246326_(GeneralItemInit.CITY_SNOW_CAULDRON_CATAPULT_EGG.get());
            event.m_246326_(GeneralItemInit.CITY_SNOW_RIDER_EGG.get());
            event.m_246326_(GeneralItemInit.CITY_SNOW_MINER_EGG.get());
            event.m_246326_(GeneralItemInit.CITY_SNOW_WOLF_EGG.get());
            event.m_246326_(GeneralItemInit.CITY_SNOW_BIG_BOB_EGG.get());
            // potion() returns ItemStacks, so they go through m_246342_, the same method used for
            // the book stacks.
            potion().forEach(event::m_246342_);
        }

    }

    /**
     * Builds a new list of six stacks on every call. For each of three base items, in the order
     * shown, it adds one stack paired with GLOW_POTION and then one with LONG_GLOW_POTION, so
     * indexes 0–1 use the first base item, 2–3 the second and 4–5 the third. Each entry gets its
     * own new ItemStack, and the potions are read with get(), so this must run after they are
     * registered.
     */
    @NotNull
    public static List<ItemStack> potion() {
        List<ItemStack> list = new ArrayList<>();

        list.add(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), PotionsInit.GLOW_POTION.get()));
        list.add(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), PotionsInit.LONG_GLOW_POTION.get()));
        list.add(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), PotionsInit.GLOW_POTION.get()));
        list.add(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), PotionsInit.LONG_GLOW_POTION.get()));
        list.add(PotionUtils.m_43549_(new ItemStack(Items.f_42739_), PotionsInit.GLOW_POTION.get()));
        list.add(PotionUtils.m_43549_(new ItemStack(Items.f_42739_), PotionsInit.LONG_GLOW_POTION.get()));

        return list;
    }

}
