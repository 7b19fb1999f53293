// Stand-in for the host class net.minecraft.world.level.storage.loot.parameters.LootContextParamSets (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    /** CHEST */
    public static final LootContextParamSet f_81411_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_));
}
