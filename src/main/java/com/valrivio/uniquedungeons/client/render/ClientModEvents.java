/*
 * Holds static handlers on the client's mod bus, run in the order the host posts them. Setup adds
 * the highlight listener. Layer registration maps each model layer to its body builder. Renderer
 * registration, which needs those layers to bake models, binds each entity and block entity type.
 * mobRenderer is the shared factory: each modelled mob gets a MobRenderer whose model is baked
 * from its layer when the renderer is made, with one texture chosen by name.
 */
package com.valrivio.uniquedungeons.client.render;

import com.valrivio.uniquedungeons.client.model.city_snow_mobs.CitySnowBigBobModel;
import com.valrivio.uniquedungeons.client.model.city_snow_mobs.CitySnowMinerModel;
import com.valrivio.uniquedungeons.client.model.city_snow_mobs.CitySnowTankModel;
import com.valrivio.uniquedungeons.client.model.city_snow_mobs.city_snow_catapult.BarrelCatapultModel;
import com.valrivio.uniquedungeons.client.model.city_snow_mobs.city_snow_catapult.CauldronCatapultModel;
import com.valrivio.uniquedungeons.client.model.city_snow_mobs.city_snow_catapult.CitySnowCatapultModel;
import com.valrivio.uniquedungeons.client.model.city_snow_mobs.city_snow_catapult.TntCatapultModel;
import com.valrivio.uniquedungeons.common.blocks.lockPedestal.LockPedestalRenderer;
import com.valrivio.uniquedungeons.common.blocks.pedestal.PedestalRenderer;
import com.valrivio.uniquedungeons.common.entities.CrystalArrow;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMiner;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowTank;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.big_bob.CitySnowBigBob;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.catapults.CatapultProjectileTypes;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.catapults.CitySnowCatapult;
import com.valrivio.uniquedungeons.core.init.BlockEntityInit;
import com.valrivio.uniquedungeons.core.init.EntityInit;

import java.util.function.Function;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The client's part of loading: the model layers, a renderer for each entity type (the mobs
 * without a model get the renderer that draws nothing) and the block highlight handler. The
 * textures are named under textures/entity/.
 */
@Mod.EventBusSubscriber(modid = "uniquedungeons", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // The handler has no subscriber annotation, so it is put on the Forge bus by hand.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, RenderHighlightEvent.class, ClientRenderEventHandler::onHighlightBlockEvent);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Every layer that mobRenderer bakes must have its definition registered here, or baking
        // finds no definition for it.
        event.registerLayerDefinition(CitySnowTankModel.LAYER_LOCATION, CitySnowTankModel::createBodyLayer);
        event.registerLayerDefinition(CitySnowMinerModel.LAYER_LOCATION, CitySnowMinerModel::createBodyLayer);
        event.registerLayerDefinition(CitySnowBigBobModel.LAYER_LOCATION, CitySnowBigBobModel::createBodyLayer);
        // The three catapults share one body builder, told which projectile to model. Each gets
        // its own layer location, so the three bake separately.
        event.registerLayerDefinition(TntCatapultModel.LAYER_LOCATION, () -> CitySnowCatapultModel.createBodyLayer(CatapultProjectileTypes.TNT));
        event.registerLayerDefinition(BarrelCatapultModel.LAYER_LOCATION, () -> CitySnowCatapultModel.createBodyLayer(CatapultProjectileTypes.BARREL));
        event.registerLayerDefinition(CauldronCatapultModel.LAYER_LOCATION, () -> CitySnowCatapultModel.createBodyLayer(CatapultProjectileTypes.CAULDRON));
    }

    /**
     * The warnings come from the raw BlockEntityType casts below.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The explicit type argument fixes T to the entity class, which the model's constructor
        // reference alone cannot do.
        event.registerEntityRenderer(EntityInit.CITY_SNOW_TANK.get(), ClientModEvents.<CitySnowTank>mobRenderer(CitySnowTankModel.LAYER_LOCATION, CitySnowTankModel::new, "city_snow_tank"));
        event.registerEntityRenderer(EntityInit.CITY_SNOW_MINER.get(), ClientModEvents.<CitySnowMiner>mobRenderer(CitySnowMinerModel.LAYER_LOCATION, CitySnowMinerModel::new, "city_snow_miner"));
        event.registerEntityRenderer(EntityInit.CITY_SNOW_BIG_BOB.get(), ClientModEvents.<CitySnowBigBob>mobRenderer(CitySnowBigBobModel.LAYER_LOCATION, CitySnowBigBobModel::new, "city_snow_big_bob"));
        // All three catapults use the same city_snow_catapult texture; only their models differ.
        event.registerEntityRenderer(EntityInit.CITY_SNOW_TNT_CATAPULT.get(), ClientModEvents.<CitySnowCatapult>mobRenderer(TntCatapultModel.LAYER_LOCATION, TntCatapultModel::new, "city_snow_catapult"));
        event.registerEntityRenderer(EntityInit.CITY_SNOW_BARREL_CATAPULT.get(), ClientModEvents.<CitySnowCatapult>mobRenderer(BarrelCatapultModel.LAYER_LOCATION, BarrelCatapultModel::new, "city_snow_catapult"));
        event.registerEntityRenderer(EntityInit.CITY_SNOW_CAULDRON_CATAPULT.get(), ClientModEvents.<CitySnowCatapult>mobRenderer(CauldronCatapultModel.LAYER_LOCATION, CauldronCatapultModel::new, "city_snow_catapult"));
        // Mage, rider and wolf get the renderer that draws nothing, so each type still has a
        // renderer.
        event.registerEntityRenderer(EntityInit.CITY_SNOW_MAGE.get(), NoopRenderer::new);
        event.registerEntityRenderer(EntityInit.CITY_SNOW_RIDER.get(), NoopRenderer::new);
        event.registerEntityRenderer(EntityInit.CITY_SNOW_WOLF.get(), NoopRenderer::new);
        // The arrow needs no model of its own, only a texture, so an anonymous ArrowRenderer
        // supplies it.
        event.registerEntityRenderer(EntityInit.CRYSTAL_ARROW.get(), context -> new ArrowRenderer<CrystalArrow>(context) {
            @Override
            public ResourceLocation m_5478_(CrystalArrow entity) {
                return new ResourceLocation("uniquedungeons", "textures/entity/crystal_arrow.png");
            }
        });
        // The item boxes' renderers are written for the item-box block entity they share, hence
        // the raw types.
        event.registerBlockEntityRenderer((BlockEntityType) BlockEntityInit.PEDESTAL.get(), context -> new PedestalRenderer());
        event.registerBlockEntityRenderer((BlockEntityType) BlockEntityInit.LOCK_PEDESTAL.get(), context -> new LockPedestalRenderer());
    }

    /**
     * The provider runs with the renderer context when renderers are built, baking the layer then,
     * so each call makes a fresh model. The 0.5F is the shadow radius. For example, city_snow_tank
     * gives uniquedungeons:textures/entity/city_snow_tank.png.
     */
    private static <T extends Mob> EntityRendererProvider<T> mobRenderer(ModelLayerLocation layer, Function<ModelPart, EntityModel<T>> model, String texture) {
        return context -> new MobRenderer<T, EntityModel<T>>(context, model.apply(context.m_174023_(layer)), 0.5F) {
            @Override
            public ResourceLocation m_5478_(T entity) {
                return new ResourceLocation("uniquedungeons", "textures/entity/" + texture + ".png");
            }
        };
    }
}
