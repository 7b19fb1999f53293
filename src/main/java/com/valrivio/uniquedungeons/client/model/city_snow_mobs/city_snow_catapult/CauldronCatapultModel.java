/*
 * Gives the cauldron-ammunition catapult its own model layer name while reusing the shared
 * catapult model's part lookup unchanged.
 */
package com.valrivio.uniquedungeons.client.model.city_snow_mobs.city_snow_catapult;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

public class CauldronCatapultModel extends CitySnowCatapultModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("uniquedungeons","city_snow_cauldron_catapult_model"),"main");

    /**
     * The baked root must hold the full catapult tree, including a projectile part.
     */
    public CauldronCatapultModel(ModelPart root) {
        super(root);
    }

}
