// Stand-in for the host class net.minecraft.world.damagesource.DamageTypes (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    /** The damage type registry's key. */
    ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("damage_type"));

    /** IN_FIRE */
    ResourceKey<DamageType> f_268631_ = key("in_fire");
    /** ON_FIRE */
    ResourceKey<DamageType> f_268468_ = key("on_fire");
    /** LAVA */
    ResourceKey<DamageType> f_268546_ = key("lava");

    static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(REGISTRY, new ResourceLocation(name));
    }
}
