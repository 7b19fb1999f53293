/*
 * Checks the mod's loading along two paths. The first test runs ModLoader.load and reads the icing
 * effect, the sounds and the common config back out of the Forge registries and the loading
 * context. The second test builds the mod inside a class loader that refuses every
 * net.minecraft.client class, so the constructor and every register event must run without
 * reaching client code.
 */
package com.valrivio.uniquedungeons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.common.effects.IcingEffect;
import com.valrivio.uniquedungeons.config.CitySnowGenerationConfig;
import com.valrivio.uniquedungeons.core.init.EffectInit;
import com.valrivio.uniquedungeons.core.init.SoundInit;

import example.ModLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

class UniqueDungeonsTest {
    @Test
    void loadingFillsTheRegistersAndWiresTheConfig() {
        // Load runs before any registry object's get, because every lookup below reads what
        // loading filled.
        ModLoader.load();

        IcingEffect icing = assertInstanceOf(IcingEffect.class, EffectInit.ICING.get());
        Map<?, AttributeModifier> modifiers = icing.m_19485_();
        // The icing modifier map needs an entry under f_22279_ with MULTIPLY_TOTAL and one under
        // f_22288_ with ADDITION. If a key is missing, get returns null and the test stops with a
        // NullPointerException instead of a failed assertion.
        assertEquals(AttributeModifier.Operation.MULTIPLY_TOTAL, modifiers.get(Attributes.f_22279_).m_22217_());
        assertEquals(AttributeModifier.Operation.ADDITION, modifiers.get(Attributes.f_22288_).m_22217_());
        assertEquals(icing, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("uniquedungeons", "icing")));

        // Each of the five sounds is looked up by its id, and the sound found must report that
        // same id from m_11660_. A sound stored under one name that carries another name fails
        // here.
        for (String sound : new String[]{"stone_stomp", "log_hit", "jump", "big_bob_hurt", "big_bob_ambient"}) {
            ResourceLocation id = new ResourceLocation("uniquedungeons", sound);
            assertEquals(id, ForgeRegistries.SOUND_EVENTS.getValue(id).m_11660_());
        }
        assertEquals(SoundInit.JUMP.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("uniquedungeons", "jump")));

        // This passes only if some registered config is COMMON and its spec is
        // CitySnowGenerationConfig.SPEC itself, compared by identity rather than by equals.
        assertTrue(ModLoadingContext.get().getConfigs().stream()
                .anyMatch(c -> c.getType() == ModConfig.Type.COMMON && c.getSpec() == CitySnowGenerationConfig.SPEC));
    }

    /** The host's part on a dedicated server: the mod constructed and its registers filled. */
    public static class DedicatedServer implements Runnable {
        @Override
        public void run() {
            // The fresh bus is installed in the loading context before the mod is constructed, so
            // whatever the constructor gets from FMLJavaModLoadingContext is this bus. One
            // RegisterEvent per name is then posted on it, in the order of
            // ModLoader.REGISTRY_ORDER.
            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            new UniqueDungeons();
            for (String name : ModLoader.REGISTRY_ORDER) modBus.post(new RegisterEvent(ResourceKey.m_135788_(new ResourceLocation(name))));
        }
    }

    @Test
    void theModConstructsAndRegistersWhereTheClientClassesAreAbsent() throws Exception {
        // The loader's URLs are the code locations of the mod and of the tests, so both sets of
        // classes can be defined by this loader instead of by its parent.
        URL[] classPath = {UniqueDungeons.class.getProtectionDomain().getCodeSource().getLocation(), getClass().getProtectionDomain().getCodeSource().getLocation()};
        try (URLClassLoader server = new URLClassLoader(classPath, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Any client class name fails to load here, so mod code that links to a client
                // class throws while the server path runs.
                if (name.startsWith("net.minecraft.client.")) throw new ClassNotFoundException(name);
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    // Loading is child first: a class whose file is found in this loader's own
                    // URLs is defined here. Its links then resolve through this method and its
                    // client filter too, and only the remaining classes go to the parent.
                    if (c == null && findResource(name.replace('.', '/') + ".class") != null) c = findClass(name);
                    return c != null ? c : super.loadClass(name, resolve);
                }
            }
        }) {
            ((Runnable) server.loadClass(DedicatedServer.class.getName()).getConstructor().newInstance()).run();
        }
    }
}
