/*
 * Registers one harmful mob effect, icing, as an IcingEffect that carries two attribute modifiers.
 */
package com.valrivio.uniquedungeons.core.init;

import com.valrivio.uniquedungeons.common.effects.IcingEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EffectInit {

    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "uniquedungeons");

    /**
     * MULTIPLY_TOTAL scales by 1 + amount, so -1.0 gives a factor of 0 for the first attribute,
     * while ADDITION lowers the second by 1.0. The two UUID strings are distinct, and each
     * identifies its own modifier.
     */
    public static final RegistryObject<MobEffect> ICING = EFFECTS.register("icing", () -> new IcingEffect(MobEffectCategory.HARMFUL, 0)
            .m_19472_(Attributes.f_22279_, "94D97B78-7BCD-11EE-B962-0242AC120002", -1.0, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22288_, "E67d5AA8-7BD2-11EE-B962-0242AC120002", -1.0, AttributeModifier.Operation.ADDITION));

}
