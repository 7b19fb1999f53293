// Stand-in for the host class net.minecraft.world.level.storage.loot.LootDataManager (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The loot tables, read from data/NAMESPACE/loot_tables/PATH.json on the class path: pools with
 * "rolls" and item "entries" ("name", "weight", and a "minecraft:set_count" function).
 */
public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** getLootTable: the empty table when there is none. */
    public LootTable m_278676_(ResourceLocation id) {
        // Tables come from the class path and are read once each, with absent ones cached as the
        // empty table; the game loads them from data packs at each reload.
        return tables.computeIfAbsent(id, LootDataManager::load);
    }

    private static LootTable load(ResourceLocation id) {
        String file = "/data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
        try (InputStream in = LootDataManager.class.getResourceAsStream(file)) {
            if (in == null) return LootTable.f_79105_;
            Object json = new Json(new String(in.readAllBytes(), StandardCharsets.UTF_8)).value();
            List<LootTable.Pool> pools = new ArrayList<>();
            for (Object p : list(map(json).get("pools"))) {
                Map<String, Object> pool = map(p);
                int[] rolls = range(pool.getOrDefault("rolls", 1.0));
                List<LootTable.Entry> entries = new ArrayList<>();
                for (Object e : list(pool.get("entries"))) {
                    Map<String, Object> entry = map(e);
                    // The entry "type" is never read, so every entry is taken as an item by its
                    // "name", and unknown items are skipped; the game also has tag, empty and
                    // nested-table entries, and it rejects a table that names an unknown item.
                    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation((String) entry.get("name")));
                    if (item == null) continue;
                    int[] count = {1, 1};
                    // Other functions and all conditions are ignored here; the game applies them.
                    for (Object f : list(entry.get("functions"))) {
                        if ("minecraft:set_count".equals(map(f).get("function"))) count = range(map(f).get("count"));
                    }
                    entries.add(new LootTable.Entry(item, ((Number) entry.getOrDefault("weight", 1.0)).intValue(), count[0], count[1]));
                }
                pools.add(new LootTable.Pool(rolls[0], rolls[1], entries));
            }
            return new LootTable(pools);
        } catch (IOException | RuntimeException e) {
            // A bad file throws on its first use; the game logs it while loading and treats the
            // table as absent.
            throw new IllegalStateException("Couldn't parse loot table " + id, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : Map.of();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : List.of();
    }

    private static int[] range(Object o) {
        if (o instanceof Number n) return new int[]{n.intValue(), n.intValue()};
        Map<String, Object> m = map(o);
        return new int[]{((Number) m.get("min")).intValue(), ((Number) m.get("max")).intValue()};
    }

    /** A reader of JSON text into maps, lists, strings, numbers, booleans and null. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    skip();
                    String key = string();
                    skip();
                    expect(':');
                    m.put(key, value());
                    skip();
                    if (s.charAt(i) == ',') i++;
                    else {
                        expect('}');
                        return m;
                    }
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    skip();
                    if (s.charAt(i) == ',') i++;
                    else {
                        expect(']');
                        return l;
                    }
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) {
                i += 4;
                return true;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return false;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw new IllegalArgumentException("Unexpected '" + c + "' at " + i);
            return Double.parseDouble(s.substring(start, i));
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n' -> sb.append('\n');
                        case 't' -> sb.append('\t');
                        case 'u' -> {
                            sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                            i += 4;
                        }
                        default -> sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
            i++;
            return sb.toString();
        }

        private void expect(char c) {
            if (s.charAt(i) != c) throw new IllegalArgumentException("Expected '" + c + "' at " + i);
            i++;
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
