/*
 * Builds the client renderers that loading registered and checks them. One test counts the entity
 * renderers, layer definitions and block entity renderers, and checks which renderers are living
 * ones. The other test poses the city snow tank's model before and after its melee animation
 * starts and compares the two poses. Each test instance loads the mod through its field
 * initialisers and shares one renderer context and one ClientLevel.
 */
package com.valrivio.uniquedungeons.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.valrivio.uniquedungeons.common.blocks.pedestal.PedestalRenderer;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowTank;
import com.valrivio.uniquedungeons.core.init.BlockEntityInit;
import com.valrivio.uniquedungeons.core.init.EntityInit;

import example.ModLoader;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

class ClientRenderingTest {
    private final ModLoader.Loaded loaded = ModLoader.load();
    private final EntityRendererProvider.Context context = new EntityRendererProvider.Context(loaded.layerDefinitions());
    private final ClientLevel client = new ClientLevel();

    @SuppressWarnings("unchecked")
    private <T extends Entity> EntityRenderer<T> renderer(EntityType<T> type) {
        // The unchecked cast lets m_174009_ build a renderer typed for T from the provider stored
        // for that type. A type with no stored provider makes get return null, and the call then
        // throws.
        return ((EntityRendererProvider<T>) loaded.entityRenderers().get(type)).m_174009_(context);
    }

    private static double pose(EntityModel<?> model) {
        // Reduces a model to one number: the fields f_104200_ to f_104205_ are added up over every
        // part that m_171331_ yields from the root given by m_142109_. A model that is not a
        // HierarchicalModel fails the cast.
        return ((HierarchicalModel<?>) model).m_142109_().m_171331_().mapToDouble(p -> p.f_104200_ + p.f_104201_ + p.f_104202_ + p.f_104203_ + p.f_104204_ + p.f_104205_).sum();
    }

    @Test
    void everyEntityTypeGetsARendererAndTheModelsBuildFromTheirLayers() {
        Map<ResourceLocation, EntityType<?>> types = ModLoader.modEntries(ResourceKey.m_135788_(new ResourceLocation("entity_type")), loaded.modId());
        // The mod has ten entity types and six layer definitions, and six of the renderers are
        // LivingEntityRenderer, so four types are drawn by some other kind of renderer.
        assertEquals(10, types.size());
        assertEquals(6, loaded.layerDefinitions().size());
        assertEquals(types.size(), loaded.entityRenderers().size());
        long withModel = types.values().stream().map(this::renderer).filter(r -> r instanceof LivingEntityRenderer).count();
        assertEquals(6, withModel);

        assertEquals(Set.of(BlockEntityInit.PEDESTAL.get(), BlockEntityInit.LOCK_PEDESTAL.get()), loaded.blockEntityRenderers().keySet());
        assertTrue(loaded.blockEntityRenderers().get(BlockEntityInit.PEDESTAL.get()).m_173570_(new BlockEntityRendererProvider.Context()) instanceof PedestalRenderer);
    }

    @Test
    @SuppressWarnings("unchecked")
    void setupAnimDrivesTheAnimationStates() {
        CitySnowTank tank = EntityInit.CITY_SNOW_TANK.get().m_20615_(client);
        EntityModel<CitySnowTank> model = ((LivingEntityRenderer<CitySnowTank, EntityModel<CitySnowTank>>) renderer(EntityInit.CITY_SNOW_TANK.get())).m_7200_();
        // The all-zero call records the rest pose. After start and one m_8119_, m_216984_ must
        // hold. The second call passes f_19797_ + 7 as its third argument, and the summed pose
        // must then differ from the rest value.
        model.m_6973_(tank, 0, 0, 0, 0, 0);
        double rest = pose(model);
        tank.meleeAnimation.start();
        tank.m_8119_();
        assertTrue(tank.meleeAnimation.getAnim().m_216984_());
        model.m_6973_(tank, 0, 0, tank.f_19797_ + 7, 0, 0);
        assertNotEquals(rest, pose(model));
    }
}
