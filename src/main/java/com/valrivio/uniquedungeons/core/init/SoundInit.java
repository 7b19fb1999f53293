/*
 * Registers five sound events in the uniquedungeons namespace, each created lazily when the SOUNDS
 * register is processed.
 */
package com.valrivio.uniquedungeons.core.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class SoundInit {

    /**
     * Every entry gives the same path twice, once as the registry name and once in its
     * ResourceLocation, so renaming one without the other makes the two identifiers differ.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.f_256840_, "uniquedungeons");

    //MISC
    public static final RegistryObject<SoundEvent> STONE_STOMP = SOUNDS.register("stone_stomp",
            () -> SoundEvent.m_262824_(new ResourceLocation("uniquedungeons", "stone_stomp")));

    public static final RegistryObject<SoundEvent> LOG_HIT = SOUNDS.register("log_hit",
            () -> SoundEvent.m_262824_(new ResourceLocation("uniquedungeons", "log_hit")));

    public static final RegistryObject<SoundEvent> JUMP = SOUNDS.register("jump",
            () -> SoundEvent.m_262824_(new ResourceLocation("uniquedungeons", "jump")));

    //MOBS
    public static final RegistryObject<SoundEvent> BIG_BOB_HURT = SOUNDS.register("big_bob_hurt",
            () -> SoundEvent.m_262824_(new ResourceLocation("uniquedungeons", "big_bob_hurt")));

    /**
     * Both big_bob entries sit under the MOBS heading, and the sound assets are looked up by the
     * paths given here.
     */
    public static final RegistryObject<SoundEvent> BIG_BOB_AMBIENT = SOUNDS.register("big_bob_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("uniquedungeons", "big_bob_ambient")));



}
