// Stand-in for the host class net.minecraft.world.item.MapItem (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** A filled map: its number and centre are kept in the stack's tag. */
public class MapItem extends Item {
    private static final MapItem FILLED_MAP = ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation("filled_map"), new MapItem(new Item.Properties()));
    private static int nextMapId;

    public MapItem(Item.Properties properties) {
        super(properties);
    }

    /** create: a new map centred on the column, at the scale. */
    public static ItemStack m_42886_(Level level, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking) {
        ItemStack stack = new ItemStack(FILLED_MAP);
        stack.m_41784_().m_128405_("map", nextMapId++);
        // Unlike the game, centre and scale go in the tag, not saved map data.
        stack.m_41784_().m_128405_("xCenter", x);
        stack.m_41784_().m_128405_("zCenter", z);
        stack.m_41784_().m_128344_("scale", scale);
        return stack;
    }

    /** renderBiomePreviewMap: the stand-in draws no map colours. */
    public static void m_42850_(ServerLevel level, ItemStack stack) {
    }
}
