// Stand-in for the host class net.minecraftforge.registries.ForgeRegistry (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** One registry: names to entries in registration order, and entries back to names. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new ConcurrentHashMap<>();

    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> names = new IdentityHashMap<>();

    private ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    /** The registry behind a registry key, made on first use. */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) k));
    }

    public synchronized <T extends V> T register(ResourceLocation name, T value) {
        if (entries.containsKey(name)) throw new IllegalStateException("Duplicate registration " + name + " in " + key.m_135782_());
        entries.put(name, value);
        names.put(value, name);
        return value;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public synchronized V getValue(ResourceLocation name) {
        // An unknown name gives null in this stub, unlike Forge, whose registries that have a
        // default entry, such as blocks and items with air, return that default instead.
        return entries.get(name);
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        // An unregistered value likewise gives null here rather than the registry's default key.
        return names.get(value);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation name) {
        return entries.containsKey(name);
    }

    @Override
    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }

    public synchronized Map<ResourceLocation, V> getEntries() {
        return Collections.unmodifiableMap(entries);
    }
}
