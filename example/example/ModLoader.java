/*
 * Builds one Loaded result in steps. It reads the mod id from mods.toml and loads every class
 * beside it without initializing them. It then constructs the mod and posts events on a fresh mod
 * bus in a fixed order, so each step finds what the earlier ones registered. load guards that
 * result with a lock, so every caller shares one bus, mod object and server. modEntries reads the
 * shared registries afterwards.
 */
package example;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does the host's part of loading the mod, as Forge does it: a mod event bus, the @Mod class
 * constructed, the @Mod.EventBusSubscriber classes put on their buses, the registry events in the
 * game's registry order, then the setup, attribute and creative-tab events, the client's layer and
 * renderer events, and a server with its level. The example and the tests load the mod through
 * this one class.
 */
public final class ModLoader {
    /** The registries in the order the game fills them. */
    public static final List<String> REGISTRY_ORDER = List.of(
            "sound_event", "fluid", "mob_effect", "block", "entity_type", "item", "potion", "block_entity_type",
            "villager_profession", "point_of_interest_type", "worldgen/structure_piece", "worldgen/structure_type", "creative_mode_tab");

    /**
     * What loading gave: the buses, the mod object, the creative tab contents, the client's model
     * layers, entity and block entity renderers, and the server.
     */
    public record Loaded(String modId, IEventBus modBus, Object mod, List<Class<?>> subscribers,
                         Map<ResourceLocation, List<ItemStack>> creativeTabs,
                         Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions,
                         Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers,
                         Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers, MinecraftServer server) {
        public ServerLevel level() {
            return server.m_129783_();
        }
    }

    /**
     * Set only inside load, under its lock, and never cleared.
     */
    private static Loaded loaded;

    private ModLoader() {
    }

    /** Loads the mod once; later calls give the same result. */
    public static synchronized Loaded load() {
        // doLoad sets static loading state and posts to shared registries, so the null check keeps
        // it to a single run.
        if (loaded == null) loaded = doLoad();
        return loaded;
    }

    private static Loaded doLoad() {
        String modId = readModId();
        List<Class<?>> classes = scanModClasses();

        IEventBus modBus = new EventBus();
        // The context has to be in place before the @Mod class is built, because the mod's
        // constructor reads its bus from FMLJavaModLoadingContext.
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        ModLoadingContext.get().setActiveModId(modId);

        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        Object mod;
        try {
            // This needs a public no-argument constructor. Because scanning loaded classes
            // uninitialized, the mod class's static initializers first run here, after the context
            // was set.
            mod = modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct " + modClass.getName(), e);
        }

        List<Class<?>> subscribers = new ArrayList<>();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Only classes whose subscriber annotation names this mod and lists the client side
            // are taken. The MOD bus choice puts them on modBus, otherwise they go on the Forge
            // bus. All of this happens before any event is posted, so they receive every event
            // below.
            if (sub == null || !sub.modid().equals(modId) || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            subscribers.add(c);
        }

        // One registry event per name, in REGISTRY_ORDER, posted only after the constructor and
        // subscribers are attached. For example, block is filled before item, so item registration
        // can refer to blocks.
        for (String name : REGISTRY_ORDER) {
            modBus.post(new RegisterEvent(ResourceKey.m_135788_(new ResourceLocation(name))));
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityAttributeCreationEvent());

        // The linked map keeps tabs in the registry's entry order. Each tab gets its own event,
        // posted after the registries are filled, and the entries its listeners added are stored
        // under the tab id.
        Map<ResourceLocation, List<ItemStack>> tabs = new LinkedHashMap<>();
        ForgeRegistry.of(Registries.f_279569_).getEntries().forEach((id, tab) -> {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab, ResourceKey.m_135785_(Registries.f_279569_, id));
            modBus.post(event);
            tabs.put(id, event.getEntries());
        });

        // Layer definitions go out before renderers, and both come after the registry events,
        // because renderer handlers read entity and block entity types from their registries.
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);

        return new Loaded(modId, modBus, mod, subscribers, tabs, layers.getLayerDefinitions(), renderers.getEntityRenderers(), renderers.getBlockEntityRenderers(), new MinecraftServer(0L));
    }

    /** The mod id from META-INF/mods.toml. */
    private static String readModId() {
        // A missing file, a missing match and a read error all end in IllegalStateException.
        try (InputStream in = ModLoader.class.getResourceAsStream("/META-INF/mods.toml")) {
            if (in == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
            // The first modId = "..." in the file wins, with spaces around the equals sign
            // allowed: modId = "uniquedungeons" gives uniquedungeons.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
            return m.group(1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every class beside mods.toml, loaded without running its static initializers. */
    private static List<Class<?>> scanModClasses() {
        URL toml = ModLoader.class.getResource("/META-INF/mods.toml");
        try {
            // mods.toml sits in META-INF at the class root, so two parents up is that root. For
            // example, /out/META-INF/mods.toml gives /out, and /out/com/a/B.class then becomes
            // com.a.B.
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                List<Class<?>> classes = new ArrayList<>();
                for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    // Both separator kinds become dots, so the class name comes out the same on
                    // any platform.
                    String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                    // Passing false loads the class without initializing it, so scanning runs none
                    // of the mod's static code.
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
                }
                return classes;
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not scan the mod's classes", e);
        }
    }

    /** The entries of a registry that belong to the mod, by name. */
    public static <T> Map<ResourceLocation, T> modEntries(ResourceKey<? extends Registry<T>> registry, String modId) {
        // Keeps the ids whose namespace equals modId, in the registry's own order. If the mod
        // registered nothing there, the map is empty.
        Map<ResourceLocation, T> entries = new LinkedHashMap<>();
        ForgeRegistry.of(registry).getEntries().forEach((id, value) -> {
            if (id.m_135827_().equals(modId)) entries.put(id, value);
        });
        return entries;
    }
}
