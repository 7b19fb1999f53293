// Stand-in for the host class net.minecraft.sounds.SoundEvents (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the mod plays; nothing plays them here, so only their identity matters. */
public class SoundEvents {
    /**
     * Apart from the two arrow sounds, these locations are not the game's sound ids, so code that
     * reads a sound's location or compares it with a vanilla id gets other results than in the
     * game.
     */
    public static final SoundEvent f_11678_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.11678"));
    public static final SoundEvent f_11685_ = SoundEvent.m_262824_(new ResourceLocation("entity.arrow.hit"));
    public static final SoundEvent f_11687_ = SoundEvent.m_262824_(new ResourceLocation("entity.arrow.shoot"));
    public static final SoundEvent f_11772_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.11772"));
    public static final SoundEvent f_11862_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.11862"));
    public static final SoundEvent f_11937_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.11937"));
    public static final SoundEvent f_11983_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.11983"));
    public static final SoundEvent f_12346_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12346"));
    public static final SoundEvent f_12358_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12358"));
    public static final SoundEvent f_12362_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12362"));
    public static final SoundEvent f_12496_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12496"));
    public static final SoundEvent f_12510_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12510"));
    public static final SoundEvent f_12553_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12553"));
    public static final SoundEvent f_12559_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12559"));
    public static final SoundEvent f_12560_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12560"));
    public static final SoundEvent f_12561_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12561"));
    public static final SoundEvent f_12563_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12563"));
    public static final SoundEvent f_12576_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12576"));
    public static final SoundEvent f_12619_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.12619"));
    public static final SoundEvent f_144096_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.144096"));
    public static final SoundEvent f_144242_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.144242"));
    public static final SoundEvent f_271324_ = SoundEvent.m_262824_(new ResourceLocation("stand_in.271324"));
}
