// Stand-in for the host class net.minecraft.world.entity.ai.village.poi.PoiType (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;

/** A point of interest: the block states that are it, how many may claim one, and the search range. */
public record PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
    /** is */
    public boolean m_148692_(BlockState state) {
        return matchingStates.contains(state);
    }
}
