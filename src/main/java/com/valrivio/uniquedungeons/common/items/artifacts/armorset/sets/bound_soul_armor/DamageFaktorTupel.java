package com.valrivio.uniquedungeons.common.items.artifacts.armorset.sets.bound_soul_armor;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

/**
 * The share of damage of one type that a bound soul piece forwards to the bound entity; a null
 * type stands for all other damage.
 */
public class DamageFaktorTupel {
    private final ResourceKey<DamageType> source;
    /**
     * The share forwarded, as a fraction of the damage taken.
     */
    private final float factor;

    public DamageFaktorTupel(ResourceKey<DamageType> source, float factor) {
        this.source = source;
        this.factor = factor;
    }

    public ResourceKey<DamageType> getSource() {
        return source;
    }

    /**
     * The whole share with the full set worn, half of it for a piece worn alone.
     */
    public float getFactor(boolean fullSet) {
        // With a factor of 0.8, the full set forwards 0.8 of the damage and a lone piece forwards
        // 0.4.
        return fullSet ? factor : factor * 0.5f;
    }
}
