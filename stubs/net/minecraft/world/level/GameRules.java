// Stand-in for the host class net.minecraft.world.level.GameRules (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

/** Boolean rules only, each with its default until set. */
public class GameRules {
    /** RULE_MOBGRIEFING */
    public static final Key<BooleanValue> f_46132_ = new Key<>("mobGriefing", true);

    private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();

    /** getBoolean */
    public boolean m_46207_(Key<BooleanValue> key) {
        return values.getOrDefault(key, key.defaultValue);
    }

    public void set(Key<BooleanValue> key, boolean value) {
        values.put(key, value);
    }

    /**
     * Keys here match by identity; the game's match by id.
     */
    public static final class Key<T> {
        private final String id;
        private final boolean defaultValue;

        Key(String id, boolean defaultValue) {
            this.id = id;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return id;
        }
    }

    public static class BooleanValue {
    }
}
