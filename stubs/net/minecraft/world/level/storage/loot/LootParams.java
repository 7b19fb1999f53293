// Stand-in for the host class net.minecraft.world.level.storage.loot.LootParams (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** The level and parameters a loot table is rolled with. */
public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    /** getLevel */
    public ServerLevel m_287182_() {
        return level;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        /** withParameter */
        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        /** create: every parameter the set requires must be given. */
        public LootParams m_287235_(LootContextParamSet set) {
            // Checks only missing parameters; Minecraft also throws for parameters the set
            // disallows.
            for (LootContextParam<?> p : set.m_81394_()) {
                if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required parameters: " + p);
            }
            return new LootParams(level, Map.copyOf(params));
        }
    }
}
