// Stand-in for the host class net.minecraft.world.item.Items (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, registered under their minecraft ids. */
public class Items {
    /** AIR */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** EMERALD */
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    /** FLINT_AND_STEEL */
    public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
    /** GLASS_BOTTLE */
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    /** POTION */
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    /** SPLASH_POTION */
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties().m_41487_(1)));
    /** LINGERING_POTION */
    public static final Item f_42739_ = register("lingering_potion", new Item(new Item.Properties().m_41487_(1)));
    /** WRITTEN_BOOK */
    public static final Item f_42615_ = register("written_book", new Item(new Item.Properties().m_41487_(16)));
    /** ARROW */
    public static final Item f_42412_ = register("arrow", new ArrowItem(new Item.Properties()));
    /** SPECTRAL_ARROW */
    public static final Item f_42737_ = register("spectral_arrow", new ArrowItem(new Item.Properties()));
    /** TIPPED_ARROW */
    public static final Item f_42738_ = register("tipped_arrow", new ArrowItem(new Item.Properties()));
    /** LAVA_BUCKET */
    public static final Item f_42448_ = register("lava_bucket", new Item(new Item.Properties().m_41487_(1)));
    /** RABBIT_HIDE */
    public static final Item f_42649_ = register("rabbit_hide", new Item(new Item.Properties()));
    /** NETHERITE_SCRAP */
    public static final Item f_42419_ = register("netherite_scrap", new Item(new Item.Properties()));
    /** GOLD_BLOCK */
    public static final Item f_41912_ = register("gold_block", new Item(new Item.Properties()));
    /** WITHER_SKELETON_SKULL */
    public static final Item f_42679_ = register("wither_skeleton_skull", new Item(new Item.Properties()));
    /** IRON_PICKAXE */
    public static final Item f_42385_ = register("iron_pickaxe", new Item(new Item.Properties().m_41503_(250)));
    /** REDSTONE_TORCH */
    public static final Item f_41978_ = register("redstone_torch", new Item(new Item.Properties()));

    /**
     * Each item here is a plain Item or ArrowItem, so unlike the game gold_block and
     * redstone_torch are not block items and iron_pickaxe is not a pickaxe item.
     */
    private static Item register(String name, Item item) {
        return ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation(name), item);
    }
}
