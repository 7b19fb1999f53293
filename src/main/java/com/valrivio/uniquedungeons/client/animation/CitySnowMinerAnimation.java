package com.valrivio.uniquedungeons.client.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Blank placeholder for art: the miner's clips. The keyframes are art that is not made yet, so
 * both are empty looping definitions.
 */
public final class CitySnowMinerAnimation {
    /**
     * 0.8 seconds is 16 ticks at 20 ticks a second.
     */
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(0.8f).m_232274_().m_232282_();
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(2.0f).m_232274_().m_232282_();
}
