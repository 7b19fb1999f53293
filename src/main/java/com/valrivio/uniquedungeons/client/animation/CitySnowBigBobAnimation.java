package com.valrivio.uniquedungeons.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Blank placeholder for art: the big bob's clips, one per state its model plays. The keyframes
 * are art that is not made yet, so each clip is an empty definition of its length; the attack
 * lengths match the big bob's delayed animations (20 ticks a second).
 */
public final class CitySnowBigBobAnimation {
    /**
     * Lengths are in seconds, at 20 ticks a second. WALK, IDLE and IN_AIR are built like the
     * miner's looping clips; the rest play once.
     */
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(1.0f).m_232274_().m_232282_();
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(2.0f).m_232274_().m_232282_();
    /**
     * 2.0 seconds is 40 ticks, the length its delayed animation runs.
     */
    public static final AnimationDefinition ROCK_THROW = AnimationDefinition.Builder.m_232275_(2.0f).m_232282_();
    /**
     * 1.5 seconds is 30 ticks.
     */
    public static final AnimationDefinition HIT_GROUND = AnimationDefinition.Builder.m_232275_(1.5f).m_232282_();
    public static final AnimationDefinition HIT_FRONT = AnimationDefinition.Builder.m_232275_(1.0f).m_232282_();
    public static final AnimationDefinition HIT_FRONT2 = AnimationDefinition.Builder.m_232275_(1.0f).m_232282_();
    /**
     * JUMP and LAND are 0.5 seconds, 10 ticks each.
     */
    public static final AnimationDefinition JUMP = AnimationDefinition.Builder.m_232275_(0.5f).m_232282_();
    public static final AnimationDefinition IN_AIR = AnimationDefinition.Builder.m_232275_(1.0f).m_232274_().m_232282_();
    public static final AnimationDefinition LAND = AnimationDefinition.Builder.m_232275_(0.5f).m_232282_();
}
