/*
 * Defines and animates the client model for CitySnowTank, a figure with a shield attached to its
 * left arm. createBodyLayer places head, both legs, both arms and torso directly under an empty
 * "body" group, and the two shield pieces under left_arm so they follow that arm. The constructor
 * fetches every part by those names along the same nesting. Each frame, m_6973_ layers walk, idle,
 * melee, block and riding animations from the entity's state, and m_7695_ draws from body down.
 */
package com.valrivio.uniquedungeons.client.model.city_snow_mobs;

import com.valrivio.uniquedungeons.client.animation.CitySnowTankAnimation;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowTank;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class CitySnowTankModel<T extends CitySnowTank> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("uniquedungeons", "city_snow_tank_model"), "main");
    private final ModelParts parts;

    /**
     * Unlike the miner model, the legs and arms are fetched straight from body, matching
     * createBodyLayer, where they are children of body and not of the legs or arms groups. The two
     * shield parts are fetched from left_arm.
     */
    public CitySnowTankModel(ModelPart root) {
        ModelPart body = root.m_171324_("body");
        ModelPart head = body.m_171324_("head");
        ModelPart legs = body.m_171324_("legs");
        ModelPart left_leg = body.m_171324_("left_leg");
        ModelPart right_leg = body.m_171324_("right_leg");
        ModelPart arms = body.m_171324_("arms");
        ModelPart left_arm = body.m_171324_("left_arm");
        ModelPart right_arm = body.m_171324_("right_arm");
        ModelPart torso = body.m_171324_("torso");
        ModelPart left_arm_shield_handle_r1 = left_arm.m_171324_("left_arm_shield_handle_r1");
        ModelPart left_arm_shield_r1 = left_arm.m_171324_("left_arm_shield_r1");

        this.parts = new ModelParts(body, head, legs, left_leg, right_leg, arms, left_arm, right_arm, torso, left_arm_shield_handle_r1, left_arm_shield_r1);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // body holds no cubes and sits at y 24. The head offset of -26 places the head pivot at y
        // -2.
        PartDefinition body = partdefinition.m_171599_("body",
                CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // The last head cube, 9 x 8 x 9 starting at -4.5, extends half a unit past the 8-wide
        // first cube on each side in x, from -4.5 to 4.5 against -4 to 4.
        body.m_171599_("head",
                CubeListBuilder.m_171558_().m_171514_(0, 1).m_171488_(-4.0F, -10.0F, -3.0F, 8.0F, 9.0F, 8.0F,
                        new CubeDeformation(0.0F)).m_171514_(24, 0).m_171488_(-1.0F, -4.0F, -5.0F, 2.0F, 4.0F, 2.0F,
                        new CubeDeformation(0.0F)).m_171514_(32, 1).m_171488_(-2.0F, -1.0F, -1.0F, 4.0F, 1.0F, 4.0F,
                        new CubeDeformation(0.0F)).m_171514_(32, 41).m_171488_(-4.5F, -10.6F, -3.5F, 9.0F, 8.0F, 9.0F,
                        new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -26.0F, 0.0F));

        // legs and arms are empty groups with a zero offset and, in this model, no children.
        body.m_171599_("legs", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The left leg's cube spans x -2 to 1 around pivot -2, giving -4 to -1 relative to body.
        // The right leg's cube spans -1 to 2 around pivot 2, giving 1 to 4, so the legs are mirror
        // images in x.
        body.m_171599_("left_leg",
                CubeListBuilder.m_171558_().m_171514_(0, 61).m_171488_(-2.0F, -1.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-2.0F, -11.0F, 1.0F));

        body.m_171599_("right_leg",
                CubeListBuilder.m_171558_().m_171514_(14, 61).m_171488_(-1.0F, -1.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(2.0F, -11.0F, 1.0F));

        body.m_171599_("arms", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // left_arm is kept as a PartDefinition because the two shield parts are defined under it
        // and inherit its 0.2618 rad z tilt.
        PartDefinition left_arm = body.m_171599_("left_arm",
                CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-3.0F, -2.7F, -1.5F, 3.0F, 13.0F, 3.0F, new CubeDeformation(0.0F))
                        .m_171514_(49, 2).m_171488_(-3.5F, -3.7F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.0F, -22.3F, 1.0F, 0.0F, 0.0F, 0.2618F));

        // Both shield parts share the pivot (10, 0.3, -0.4) relative to left_arm. The handle is
        // rotated -1.5708 rad, about -90 degrees, around z.
        left_arm.m_171599_("left_arm_shield_handle_r1",
                CubeListBuilder.m_171558_().m_171514_(65, 17).m_171488_(-8.0F, -14.0F, -2.1F, 2.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(10.0F, 0.3F, -0.4F, 0.0F, 0.0F, -1.5708F));

        // The shield plate is a 12 x 22 x 1 cube turned 1.5708 rad about both x and z, so its thin
        // side lies along a different axis than before rotation.
        left_arm.m_171599_("left_arm_shield_r1",
                CubeListBuilder.m_171558_().m_171514_(39, 16).m_171488_(0.8F, -9.3F, -15.0F, 12.0F, 22.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(10.0F, 0.3F, -0.4F, 1.5708F, 0.0F, 1.5708F));

        // right_arm has a small extra y rotation of -0.0873 rad, about -5 degrees, and different
        // cube offsets, so it is not a mirror of left_arm.
        body.m_171599_("right_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(14, 42).m_171488_(0.0F, -3.1F, -1.1F, 3.0F, 13.0F, 3.0F, new CubeDeformation(0.0F))
                        .m_171514_(49, 2).m_171488_(-0.5F, -4.0F, -1.6F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, -22.0F, 0.6F, 0.0F, -0.0873F, -0.2618F));

        // The second torso cube, 11 x 5 x 7 starting at (-5.5, -6.5, -3.5), encloses the top of
        // the 10 x 14 x 6 cube by half a unit on every side it shares.
        body.m_171599_("torso",
                CubeListBuilder.m_171558_().m_171514_(0, 19)
                        .m_171488_(-5.0F, -6.0F, -3.0F, 10.0F, 14.0F, 6.0F,new CubeDeformation(0.0F)).m_171514_(29, 61)
                        .m_171488_(-5.5F, -6.5F, -3.5F, 11.0F, 5.0F, 7.0F,new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -20.0F, 1.0F));
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }


    public void m_6973_ (T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Each part under body gets m_233569_ before any animation, so the animations below start
        // from the same state every frame.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        this.m_267799_(CitySnowTankAnimation.WALK, limbSwing,limbSwingAmount,3f,2.5f);
        this.m_233381_(entity.idleAnim, CitySnowTankAnimation.IDLE,ageInTicks);
        // Melee, block and riding are applied after walk and idle, in that order, each keyed to
        // its own state on the entity.
        this.m_233381_(entity.meleeAnimation.getAnim(), CitySnowTankAnimation.ATTACK,ageInTicks);
        this.m_233381_(entity.blockAnim, CitySnowTankAnimation.BLOCKING,ageInTicks);
        this.m_233381_(entity.ridingAnim, CitySnowTankAnimation.RIDING,ageInTicks);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only body is drawn, so any part placed outside body in createBodyLayer would not appear.
        this.parts.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart m_142109_() {
        // Returns body, the part whose descendants m_6973_ iterates.
        return this.parts.body();
    }

    /**
     * Groups all eleven fetched parts; only body is read from it in this class.
     */
    private record ModelParts(ModelPart body, ModelPart head, ModelPart legs, ModelPart left_leg, ModelPart right_leg, ModelPart arms, ModelPart left_arm, ModelPart right_arm, ModelPart torso, ModelPart left_arm_shield_handle_r1, ModelPart left_arm_shield_r1) {

    }
}
