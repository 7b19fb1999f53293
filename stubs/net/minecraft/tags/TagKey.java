// Stand-in for the host class net.minecraft.tags.TagKey (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Tags as maps: a tag's members are the ids its data file lists
 * (data/NAMESPACE/tags/REGISTRY/PATH.json on the class path, "#" entries nested), plus the
 * vanilla members the stand-in gives a built-in tag.
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> BUILT_IN = new ConcurrentHashMap<>();
    private static final Map<TagKey<?>, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();
    private static final Pattern VALUES = Pattern.compile("\"values\"\\s*:\\s*\\[(.*?)]", Pattern.DOTALL);
    private static final Pattern STRING = Pattern.compile("\"([^\"]*)\"");

    /** create */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** A vanilla tag whose members the stand-in knows without data files. */
    static <T> TagKey<T> builtIn(ResourceKey<? extends Registry<T>> registry, String path, String... members) {
        TagKey<T> key = new TagKey<>(registry, new ResourceLocation("minecraft", path));
        Set<ResourceLocation> set = new HashSet<>();
        for (String m : members) set.add(new ResourceLocation(m));
        BUILT_IN.put(key, set);
        return key;
    }

    /** Whether the entry with this id is in the tag. */
    public boolean contains(ResourceLocation id) {
        return members().contains(id);
    }

    public Set<ResourceLocation> members() {
        return LOADED.computeIfAbsent(this, k -> {
            Set<ResourceLocation> set = new HashSet<>(BUILT_IN.getOrDefault(k, Set.of()));
            String dir = registry.m_135782_().m_135815_();
            dir = switch (dir) {
                case "block", "item", "fluid", "entity_type", "game_event" -> dir + "s";
                default -> dir;
            };
            String file = "/data/" + location.m_135827_() + "/tags/" + dir + "/" + location.m_135815_() + ".json";
            try (InputStream in = TagKey.class.getResourceAsStream(file)) {
                if (in != null) {
                    Matcher values = VALUES.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    if (values.find()) {
                        Matcher m = STRING.matcher(values.group(1));
                        while (m.find()) {
                            String v = m.group(1);
                            if (v.startsWith("#")) set.addAll(new TagKey<T>(registry, new ResourceLocation(v.substring(1))).members());
                            else set.add(new ResourceLocation(v));
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read tag " + file, e);
            }
            return set;
        });
    }
}
