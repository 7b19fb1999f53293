// Stand-in for the host class net.minecraft.world.level.storage.loot.parameters.LootContextParams (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.phys.Vec3;

public class LootContextParams {
    /** ORIGIN */
    public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>("origin");
}
