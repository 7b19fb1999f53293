// Stand-in for the host class net.minecraft.world.level.storage.loot.parameters.LootContextParamSet (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSet {
    private final Set<LootContextParam<?>> required;

    public LootContextParamSet(Set<LootContextParam<?>> required) {
        this.required = required;
    }

    /** getRequired */
    public Set<LootContextParam<?>> m_81394_() {
        return required;
    }
}
