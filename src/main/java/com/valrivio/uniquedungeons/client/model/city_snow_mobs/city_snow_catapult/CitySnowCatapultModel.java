/*
 * Builds and animates a snow-city catapult mob: createBodyLayer defines a part tree under body
 * whose projectile cube depends on the ammunition type, and the constructor looks up those same
 * parts by name from the baked root. Each frame, setupAnim resets every pose before it layers the
 * walk, idle and throw animations. Rendering and the model root both go through body, so every
 * other part is drawn and animated as its descendant.
 */
package com.valrivio.uniquedungeons.client.model.city_snow_mobs.city_snow_catapult;

import com.valrivio.uniquedungeons.client.animation.CitySnowCatapultAnimation;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.catapults.CatapultProjectileTypes;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.catapults.CitySnowCatapult;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Generic over the catapult entity so that setupAnim can read that entity's idle and throw
 * animation states.
 */
public abstract class CitySnowCatapultModel<T extends CitySnowCatapult> extends HierarchicalModel<T> {

    private final ModelParts parts;
    /**
     * Walks the baked tree with the same names and nesting that createBodyLayer uses: the four
     * legs sit under legs, rope_r1 under rope, and base, cube_r1, swing, rope and projectile under
     * Catapult. Renaming or moving a part in one place needs the matching change in the other.
     */
    public CitySnowCatapultModel(ModelPart root) {

        ModelPart body = root.m_171324_("body");
        ModelPart head = body.m_171324_("head");
        ModelPart jaw = body.m_171324_("jaw");
        ModelPart legs = body.m_171324_("legs");
        ModelPart front_left_leg = legs.m_171324_("front_left_leg");
        ModelPart front_right_leg = legs.m_171324_("front_right_leg");
        ModelPart back_left_leg = legs.m_171324_("back_left_leg");
        ModelPart back_right_leg = legs.m_171324_("back_right_leg");
        ModelPart Torso = body.m_171324_("Torso");
        ModelPart Catapult = body.m_171324_("Catapult");
        ModelPart base = Catapult.m_171324_("base");
        ModelPart cube_r1 = Catapult.m_171324_("cube_r1");
        ModelPart swing = Catapult.m_171324_("swing");
        ModelPart rope = Catapult.m_171324_("rope");
        ModelPart rope_r1 = rope.m_171324_("rope_r1");
        // projectile exists only if createBodyLayer was given TNT, BARREL or CAULDRON.
        ModelPart projectile = Catapult.m_171324_("projectile");

        this.parts = new ModelParts(body, head, jaw, legs, front_left_leg, front_right_leg, back_left_leg, back_right_leg, Torso, Catapult, base, cube_r1, swing, rope, rope_r1,projectile);
    }

    /**
     * Builds the mesh for one ammunition type; only the projectile cube differs between types.
     * Coordinates are pixel offsets from each parent's pivot.
     */
    public static LayerDefinition createBodyLayer(CatapultProjectileTypes type) {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();

        PartDefinition body = partDefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-8.0F, -9.9F, -14.6F, 16.0F, 20.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-2.0F, 4.1F, -18.6F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(66, 46).m_171488_(-10.0F, -18.9F, -8.5F, 2.0F, 14.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(66, 46).m_171488_(8.0F, -18.9F, -8.5F, 2.0F, 14.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.1F, -7.5F));

        body.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-8.1F, -1.5F, -16.2F, 16.0F, 3.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -13.4F, -5.9F));

        PartDefinition legs = body.m_171599_("legs", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The body pivots at y 24 and this leg pivots 32 higher, at y -8. The leg cube runs from
        // -5 to 32 below that pivot, so its bottom lands back at y 24.
        legs.m_171599_("front_left_leg", CubeListBuilder.m_171558_().m_171514_(64, 2).m_171488_(-3.0F, -5.0F, -3.0F, 6.0F, 37.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.0F, -32.0F, -2.0F));

        legs.m_171599_("front_right_leg", CubeListBuilder.m_171558_().m_171514_(64, 2).m_171488_(-3.0F, -5.0F, -3.0F, 6.0F, 37.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.0F, -32.0F, -2.0F));

        legs.m_171599_("back_left_leg", CubeListBuilder.m_171558_().m_171514_(64, 2).m_171488_(-3.0F, -5.0F, -3.0F, 6.0F, 37.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.0F, -32.0F, 22.0F));

        legs.m_171599_("back_right_leg", CubeListBuilder.m_171558_().m_171514_(64, 2).m_171488_(-3.0F, -5.0F, -3.0F, 6.0F, 37.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.0F, -32.0F, 22.0F));

        body.m_171599_("Torso", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171488_(-7.0F, -7.0F, -17.0F, 14.0F, 14.0F, 34.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -26.0F, 11.0F));

        PartDefinition Catapult = body.m_171599_("Catapult", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        Catapult.m_171599_("base", CubeListBuilder.m_171558_()
                .m_171514_(89, 30)
                .m_171488_(-2.0F, -12.0F, -2.0F, 4.0F, 13.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(101, 100).m_171488_(-3.0F, 0.0F, -3.0F, 6.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                .m_171514_(80, 66).m_171488_(-8.5F, 0.8F, -7.0F, 17.0F, 17.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -36.0F, 11.0F));

        // The -1.5708 radian x rotation is a quarter turn, so this 24-tall, 2-deep plate lies flat
        // instead of standing upright.
        Catapult.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(88, 2).m_171488_(-8.0F, -21.0F, -34.1F, 16.0F, 24.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, 0.0F, -1.5708F, 0.0F, 0.0F));

        // The swing arm and the projectile share pivot x -5 and the same -0.4363 x rotation, so
        // the projectile sits tilted in line with the arm.
        Catapult.m_171599_("swing", CubeListBuilder.m_171558_().m_171514_(1, 105).m_171488_(-2.0F, -2.5F, -8.0F, 4.0F, 4.0F, 28.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 141).m_171488_(-5.5F, -3.0F, 20.0F, 11.0F, 6.0F, 11.0F, new CubeDeformation(0.0F))
                .m_171514_(87, 48).m_171488_(-3.0F, -1.6F, -1.0F, 11.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(89, 54).m_171488_(-3.0F, -3.5F, -14.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-5.0F, -45.4F, 10.9F, -0.4363F, 0.0F, 0.0F));

        PartDefinition rope = Catapult.m_171599_("rope", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -37.0F, 18.0F));

        rope.m_171599_("rope_r1", CubeListBuilder.m_171558_().m_171514_(105, 35).m_171488_(-2.5F, -11.4F, -2.0F, 5.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 0.0F, -0.3491F, 0.0F, 0.0F));

        // The projectile's texture offset depends on the ammunition type
        if(type.equals(CatapultProjectileTypes.TNT)) {
            // CubeDeformation -3 pulls each face in by 3, so the 16-pixel cube shows as 10 pixels
            // but keeps a 16-pixel texture box, 64 wide and 32 tall. Because of that box size, TNT
            // at (0,168), barrel at (0,200) and cauldron at (64,168) do not overlap.
            Catapult.m_171599_("projectile", CubeListBuilder.m_171558_().m_171514_(0, 168)
                    .m_171488_(-8.0F, -7.9869F, -7.7315F, 16.0F, 16.0F, 16.0F, new CubeDeformation(-3.0F)), PartPose.m_171423_(-5.0F, -37.4F, 34.9F, -0.4363F, 0.0F, 0.0F));
        }

        // If a type matches none of the three checks, no projectile child is added, and the
        // constructor's lookup needs one.
        if(type.equals(CatapultProjectileTypes.BARREL)) {
            Catapult.m_171599_("projectile", CubeListBuilder.m_171558_().m_171514_(0, 200)
                    .m_171488_(-8.0F, -7.9869F, -7.7315F, 16.0F, 16.0F, 16.0F, new CubeDeformation(-3.0F)), PartPose.m_171423_(-5.0F, -37.4F, 34.9F, -0.4363F, 0.0F, 0.0F));
        }

        if(type.equals(CatapultProjectileTypes.CAULDRON)) {
            Catapult.m_171599_("projectile", CubeListBuilder.m_171558_().m_171514_(64, 168)
                    .m_171488_(-8.0F, -7.9869F, -7.7315F, 16.0F, 16.0F, 16.0F, new CubeDeformation(-3.0F)), PartPose.m_171423_(-5.0F, -37.4F, 34.9F, -0.4363F, 0.0F, 0.0F));
        }

        // The texture must be 256 tall because the projectile boxes start at v 168 and reach v
        // 231.
        return LayerDefinition.m_171565_(meshDefinition, 128, 256);
    }


    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part under the root goes back to its baked pose first, because the animations
        // apply offsets to the current pose; without this reset they would pile up from frame to
        // frame.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // The walk animation is driven by limb swing, so it fades as the entity stops moving; 3
        // and 2.5 set how fast and how strongly it plays.
        this.m_267799_(CitySnowCatapultAnimation.WALK,limbSwing,limbSwingAmount, 3f, 2.5f);
        // The idle and throw animations follow the entity's own animation states and are timed by
        // ageInTicks. The throw runs after the walk and idle, so its offsets layer on top of
        // theirs.
        this.m_233381_(entity.idleAnim, CitySnowCatapultAnimation.IDLE, ageInTicks);
        this.m_233381_(entity.throwAnim.getAnim(), CitySnowCatapultAnimation.ATTACK, ageInTicks);

    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Because every other part descends from body, this one call renders the whole catapult
        // with the given light, overlay and colour.
        this.parts.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart m_142109_() {
        // Returns body rather than the baked root, so the reset loop and the animations' name
        // lookups search body's subtree, which holds every other named part.
        return this.parts.body;
    }

    private record ModelParts(ModelPart body, ModelPart head, ModelPart jaw, ModelPart legs, ModelPart front_left_leg, ModelPart front_right_leg, ModelPart back_left_leg, ModelPart back_right_leg, ModelPart Torso, ModelPart Catapult, ModelPart base, ModelPart cube_r1, ModelPart swing, ModelPart rope, ModelPart rope_r1, ModelPart projectile) {
    }
}
