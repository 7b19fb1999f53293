package com.valrivio.uniquedungeons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.common.effects.IcingEffect;
import com.valrivio.uniquedungeons.config.CitySnowGenerationConfig;
import com.valrivio.uniquedungeons.core.init.EffectInit;
import com.valrivio.uniquedungeons.core.init.SoundInit;

import example.ModLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

class UniqueDungeonsTest {
    @Test
    void loadingFillsTheRegistersAndWiresTheConfig() {
        assertThrows(NullPointerException.class, EffectInit.ICING::get);

        ModLoader.load();

        IcingEffect icing = assertInstanceOf(IcingEffect.class, EffectInit.ICING.get());
        Map<?, AttributeModifier> modifiers = icing.m_19485_();
        assertEquals(AttributeModifier.Operation.MULTIPLY_TOTAL, modifiers.get(Attributes.f_22279_).m_22217_());
        assertEquals(AttributeModifier.Operation.ADDITION, modifiers.get(Attributes.f_22288_).m_22217_());
        assertEquals(icing, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("uniquedungeons", "icing")));

        for (String sound : new String[]{"stone_stomp", "log_hit", "jump", "big_bob_hurt", "big_bob_ambient"}) {
            ResourceLocation id = new ResourceLocation("uniquedungeons", sound);
            assertEquals(id, ForgeRegistries.SOUND_EVENTS.getValue(id).m_11660_());
        }
        assertEquals(SoundInit.JUMP.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("uniquedungeons", "jump")));

        assertTrue(ModLoadingContext.get().getConfigs().stream()
                .anyMatch(c -> c.getType() == ModConfig.Type.COMMON && c.getSpec() == CitySnowGenerationConfig.SPEC));
    }
}
