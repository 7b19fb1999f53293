// Stand-in for the host class net.minecraftforge.event.village.VillagerTradesEvent (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.event.village;

import java.util.ArrayList;
import java.util.List;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.eventbus.api.Event;

/** Posted once per profession with its trade lists of levels 1 to 5, which listeners may add to. */
public class VillagerTradesEvent extends Event {
    private final Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
    private final VillagerProfession type;

    public VillagerTradesEvent(VillagerProfession type) {
        this.type = type;
        for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
    }

    public Int2ObjectMap<List<VillagerTrades.ItemListing>> getTrades() {
        return trades;
    }

    public VillagerProfession getType() {
        return type;
    }
}
