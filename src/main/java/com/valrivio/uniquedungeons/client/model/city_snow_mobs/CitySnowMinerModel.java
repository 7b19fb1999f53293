/*
 * Defines and animates the client model for CitySnowMiner. createBodyLayer builds a part tree
 * under an empty "body" group, and the constructor walks that tree by the same names, in the same
 * nesting. Each frame, m_6973_ poses the parts from the entity's walk and idle state, and m_7695_
 * then draws starting from body. Both arms are also kept in their own fields, so m_6002_ can place
 * a held item relative to the side that getArm picks.
 */
package com.valrivio.uniquedungeons.client.model.city_snow_mobs;

import com.valrivio.uniquedungeons.client.animation.CitySnowMinerAnimation;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMiner;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ArmedModel;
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
import net.minecraft.world.entity.HumanoidArm;

public class CitySnowMinerModel<T extends CitySnowMiner> extends HierarchicalModel<T> implements ArmedModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("uniquedungeons", "city_snow_miner_model"), "main");
    /**
     * Holds every part the constructor fetched; this class reads only body from it.
     */
    private final ModelParts parts;
    private final ModelPart right_arm;
    private final ModelPart left_arm;

    /**
     * The root must contain body, with head, legs (left_leg, right_leg) and arms (left_arm,
     * right_arm) beneath it, in exactly this nesting. Renaming or moving a part in createBodyLayer
     * without changing this chain breaks construction. torso is declared but not fetched here.
     */
    public CitySnowMinerModel(ModelPart root) {
        ModelPart body = root.m_171324_("body");
        ModelPart head = body.m_171324_("head");
        ModelPart legs = body.m_171324_("legs");
        ModelPart left_leg = legs.m_171324_("left_leg");
        ModelPart right_leg = legs.m_171324_("right_leg");
        ModelPart arms = body.m_171324_("arms");
        this.left_arm = arms.m_171324_("left_arm");
        this.right_arm = arms.m_171324_("right_arm");

        // left_arm and right_arm resolve to the fields already assigned above, so the record and
        // the fields share the same two arm parts.
        this.parts = new ModelParts(body, head, legs, left_leg, right_leg, arms, left_arm, right_arm);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // body carries no cubes itself and is offset to y 24. Every other part's offset is taken
        // relative to it.
        PartDefinition body = partdefinition.m_171599_("body",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        // The head offset of -26 under body (24) puts the head pivot at y -2. All seven head cubes
        // are placed relative to that point.
        body.m_171599_("head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 5).m_171488_(-4.0F, -4.0F, -3.0F, 8.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
                        .m_171514_(24, 0).m_171488_(-1.0F, -2.0F, -5.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(32, 1).m_171488_(-2.0F, 1.0F, -1.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(66, 0).m_171488_(-4.0F, -10.0F, -3.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
                        .m_171514_(65, 15).m_171488_(-5.0F, -6.0F, -4.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
                        .m_171514_(72, 32).m_171488_(-2.5F, -11.0F, -4.3F, 5.0F, 5.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(99, 5).m_171488_(-4.5F, -4.5F, -2.3F, 9.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -26.0F, 0.0F));

        // legs has no cubes and a zero offset, so each leg's position is in effect body-relative.
        // For example, the leg y of -11 gives 24 - 11 = 13.
        PartDefinition legs = body.m_171599_("legs",
                CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        legs.m_171599_("left_leg",
                CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-2.0F, -11.0F, 1.0F));

        legs.m_171599_("right_leg",
                CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-1.5F, -1.0F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(2.0F, -11.0F, 1.0F));

        PartDefinition arms = body.m_171599_("arms",
                CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The arm offsets are mirrored in x (-5 and 5) with opposite z rotations of 0.2618 rad,
        // about 15 degrees, so the two tilts mirror each other.
        arms.m_171599_("left_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(46, 22).m_171488_(-1.5F, -0.7F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
                        .m_171514_(10, 43).m_171488_(-2.0F, -1.4F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-5.0F, -22.3F, 1.0F, 0.0F, 0.0F, 0.2618F));

        // The right arm's cubes start at slightly different offsets (-1.7, -0.8 and -2.3) than the
        // left arm's, so the arms are not exact mirrors.
        arms.m_171599_("right_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(46, 22).m_171488_(-1.7F, -0.8F, -1.5F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
                        .m_171514_(10, 43).m_171488_(-2.3F, -1.4F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(5.0F, -22.2F, 1.0F, 0.0F, 0.0F, -0.2618F));

        // The torso sits at 24 - 20 = 4 relative to the root and is nested only under body.
        body.m_171599_("torso",
                CubeListBuilder.m_171558_()
                        .m_171514_(14, 20).m_171488_(-4.0F, -4.0F, -2.5F, 8.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -20.0F, 1.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_ (T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part under body gets m_233569_ first, so the walk and idle animations that follow
        // start from the same state each frame.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // The walk animation takes limbSwing and limbSwingAmount with the constants 3 and 2.5; the
        // idle animation is applied after it.
        this.m_267799_(CitySnowMinerAnimation.WALK, limbSwing,limbSwingAmount,3f,2.5f);
        this.m_233381_(entity.idleAnim,CitySnowMinerAnimation.IDLE,ageInTicks);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only body is handed the pose stack and buffer, so a part shows only if createBodyLayer
        // defines it beneath body.
        this.parts.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart m_142109_() {
        // Returns body rather than the tree root, so m_6973_ covers body and its descendants.
        return this.parts.body;
    }

    @Override
    public void m_6002_(HumanoidArm humanoidArm, PoseStack poseStack) {
        // f is 1 for RIGHT and -1 for any other side. It is the sign of the temporary shift
        // applied below.
        float f = humanoidArm == HumanoidArm.RIGHT ? 1.0F : -1.0F;
        ModelPart modelpart = this.getArm(humanoidArm);
        // This translation of (0, 1.55, 0.1) goes onto the pose stack before the arm's own
        // transform is added.
        poseStack.m_252880_(0,1.55f,.1f);
        // The arm's f_104200_ is shifted by f only around the m_104299_ call and then restored, so
        // the animated pose is left unchanged. For a LEFT arm whose value is x, it becomes x - 1,
        // then x again.
        modelpart.f_104200_ += f;
        modelpart.m_104299_(poseStack);
        modelpart.f_104200_ -= f;
    }

    protected ModelPart getArm(HumanoidArm side) {
        // Any side other than LEFT yields right_arm.
        return side == HumanoidArm.LEFT ? this.left_arm : this.right_arm;
    }

    /**
     * Groups the fetched parts so the constructor can store them as one final value.
     */
    private record ModelParts(ModelPart body, ModelPart head, ModelPart legs, ModelPart left_leg, ModelPart right_leg, ModelPart arms, ModelPart left_arm, ModelPart right_arm) {

    }
}
