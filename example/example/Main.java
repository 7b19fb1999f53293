/*
 * Loads the mod through ModLoader and prints what it produced, in order: each registry the mod
 * filled with its ids and value classes, the creative tab contents, the registered configs, the
 * event subscriber classes and the server level's difficulty.
 */
package example;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/** Loads the mod as the host does and prints what it registered. */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        // Only the first call does the loading, and later calls return that same cached result.
        ModLoader.Loaded loaded = ModLoader.load();
        System.out.println("Loaded mod " + loaded.modId() + " (" + loaded.mod().getClass().getName() + ")");
        for (String name : ModLoader.REGISTRY_ORDER) {
            // The key is typed as Object because the names cover registries of many value types.
            // modEntries then keeps only the ids under this mod's id.
            Map<ResourceLocation, Object> entries = ModLoader.modEntries(ResourceKey.<Object>m_135788_(new ResourceLocation(name)), loaded.modId());
            // A registry the mod put nothing in prints no heading.
            if (entries.isEmpty()) continue;
            System.out.println(name + " (" + entries.size() + "):");
            entries.forEach((id, value) -> System.out.println("  " + id + " -> " + value.getClass().getSimpleName()));
        }
        for (Map.Entry<ResourceLocation, List<ItemStack>> tab : loaded.creativeTabs().entrySet()) {
            System.out.println("creative tab " + tab.getKey() + ": " + tab.getValue().size() + " entries " + tab.getValue());
        }
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            System.out.println("config " + config.getType() + " " + config.getFileName() + ": " + config.getSpec().getValues().size() + " values");
        }
        loaded.subscribers().forEach(c -> System.out.println("event subscriber " + c.getName()));
        System.out.println("server level ready, difficulty " + loaded.level().m_46791_());
    }
}
