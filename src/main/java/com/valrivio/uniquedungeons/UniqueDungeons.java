/*
 * Its constructor only attaches things, and the game gains nothing at that moment. Registers and
 * the creative tab filler become listeners on the mod bus, the config joins the active mod's
 * loading context, and two handler classes go on the Forge bus. Actual registration happens later,
 * when the host posts each registry event on that same mod bus.
 */
package com.valrivio.uniquedungeons;

import com.valrivio.uniquedungeons.common.stackCooldowns.StackCooldownUtils;
import com.valrivio.uniquedungeons.config.CitySnowGenerationConfig;
import com.valrivio.uniquedungeons.core.init.BlockEntityInit;
import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.CreativeTabInit;
import com.valrivio.uniquedungeons.core.init.EffectInit;
import com.valrivio.uniquedungeons.core.init.EntityInit;
import com.valrivio.uniquedungeons.core.init.FluidInit;
import com.valrivio.uniquedungeons.core.init.PotionsInit;
import com.valrivio.uniquedungeons.core.init.SoundInit;
import com.valrivio.uniquedungeons.core.init.VillagerInit;
import com.valrivio.uniquedungeons.core.init.itemInit.ArtifactInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;
import com.valrivio.uniquedungeons.core.init.structureInit.StructureInit;
import com.valrivio.uniquedungeons.network.eventhandling.DamageEventHandler;
import com.valrivio.uniquedungeons.network.eventhandling.DeathEventHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point, constructed by Forge: it puts the registers and the creative tab filler
 * on the mod event bus, registers the config and puts the event handlers that have no subscriber
 * annotation on the Forge bus.
 */
@Mod("uniquedungeons")
public class UniqueDungeons {

    /**
     * Must run with FMLJavaModLoadingContext already set for this mod, since the bus comes from
     * it.
     */
    public UniqueDungeons() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each call only adds a listener. Every register fills its registry when that registry's
        // event is posted, so the order of these calls does not set the order of registration.
        BlockInit.BLOCKS.register(modEventBus);
        FluidInit.FLUIDS.register(modEventBus);
        GeneralItemInit.ITEMS.register(modEventBus);
        ArtifactInit.ARTIFACTS.register(modEventBus);
        BlockEntityInit.BLOCK_ENTITIES.register(modEventBus);
        EntityInit.ENTITY_TYPES.register(modEventBus);
        EffectInit.EFFECTS.register(modEventBus);
        PotionsInit.POTIONS.register(modEventBus);
        SoundInit.SOUNDS.register(modEventBus);
        VillagerInit.POI_TYPES.register(modEventBus);
        VillagerInit.VILLAGER_PROFESSIONS.register(modEventBus);
        CreativeTabInit.CREATIVE_MODE_TABS.register(modEventBus);
        // The event type is given explicitly for the method reference. The filler runs once per
        // posted tab event, after the registries are filled.
        modEventBus.addListener(EventPriority.NORMAL, false, BuildCreativeModeTabContentsEvent.class, CreativeTabInit::fillCreativeTabs);
        StructureInit.STRUCTURE_TYPES.register(modEventBus);
        StructureInit.STRUCTURE_PIECES.register(modEventBus);

        // Registered as a COMMON config through the loading context of the active mod.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CitySnowGenerationConfig.SPEC);

        // Registering the classes, not instances, puts their static @SubscribeEvent methods on the
        // bus.
        MinecraftForge.EVENT_BUS.register(DeathEventHandler.class);
        MinecraftForge.EVENT_BUS.register(DamageEventHandler.class);

        StackCooldownUtils.registerMessages();
    }
}
