// Stand-in for the host class net.minecraft.sounds.SoundSource (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.sounds;

public enum SoundSource {
    /**
     * Lacks the game's MUSIC, RECORDS, WEATHER and VOICE, so ordinals differ.
     */
    MASTER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT
}
