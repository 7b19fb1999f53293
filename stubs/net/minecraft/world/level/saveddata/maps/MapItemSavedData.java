// Stand-in for the host class net.minecraft.world.level.saveddata.maps.MapItemSavedData (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class MapItemSavedData {
    /** addTargetDecoration: the mark is kept in the map stack's "Decorations". */
    public static void m_77925_(ItemStack map, BlockPos target, String type, MapDecoration.Type decoration) {
        ListTag list = map.m_41784_().m_128437_("Decorations", 10);
        CompoundTag mark = new CompoundTag();
        mark.m_128359_("id", type);
        // Ordinal 1 here; Minecraft's TARGET_X has ordinal 4.
        mark.m_128344_("type", (byte) decoration.ordinal());
        mark.m_128347_("x", target.m_123341_());
        mark.m_128347_("z", target.m_123343_());
        mark.m_128347_("rot", 180.0);
        list.add(mark);
        map.m_41784_().m_128365_("Decorations", list);
    }
}
