/*
 * Defines a mob effect whose category and color come from the caller; its m_6742_ override only
 * forwards to MobEffect, so it adds no behavior of its own.
 */
package com.valrivio.uniquedungeons.common.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class IcingEffect extends MobEffect {

    public IcingEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        super.m_6742_(pLivingEntity, pAmplifier);
    }
}
