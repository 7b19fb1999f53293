/*
 * Defines the geometry of a large mob and animates it each frame. createBodyLayer builds a part
 * tree with a single "body" root. Under it sit legs, torso, arms and head, and a stone and a tree
 * hang from arms. The constructor looks those named parts back up in the root it receives. m_6973_
 * runs walk and entity-state animations on that tree. m_7695_ and m_142109_ both work through
 * body. The part names in the constructor must match the ones created in createBodyLayer, since
 * the constructor fetches them by those strings.
 */
package com.valrivio.uniquedungeons.client.model.city_snow_mobs;

import com.valrivio.uniquedungeons.client.animation.CitySnowBigBobAnimation;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.big_bob.CitySnowBigBob;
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

public class CitySnowBigBobModel<T extends CitySnowBigBob> extends HierarchicalModel<T> {
    /**
     * Key for this model's layer; the namespace and path here tie the definition from
     * createBodyLayer to the root passed into the constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("uniquedungeons", "city_snow_big_bob_model"), "main");
    /**
     * Holds the looked-up parts; only body is read by the methods shown.
     */
    private final ModelParts parts;

    /**
     * Each name must exist at the place it is fetched from (for example stone and tree under arms,
     * not body), matching createBodyLayer; the rotated "_r1"/"cube_r" children are not fetched and
     * simply follow their parents.
     */
    public CitySnowBigBobModel(ModelPart root) {
        final ModelPart body = root.m_171324_("body");
        final ModelPart legs = body.m_171324_("legs");
        final ModelPart left_leg_down = legs.m_171324_("left_leg_down");
        final ModelPart left_leg_up = legs.m_171324_("left_leg_up");
        final ModelPart right_leg_down = legs.m_171324_("right_leg_down");
        final ModelPart right_leg_up = legs.m_171324_("right_leg_up");
        final ModelPart torso = body.m_171324_("torso");
        final ModelPart torso_down = torso.m_171324_("torso_down");
        final ModelPart torso_up = torso.m_171324_("torso_up");
        final ModelPart arms = body.m_171324_("arms");
        final ModelPart left_arm_up = arms.m_171324_("left_arm_up");
        final ModelPart left_arm_down = arms.m_171324_("left_arm_down");
        final ModelPart right_arm_up = arms.m_171324_("right_arm_up");
        final ModelPart right_arm_down = arms.m_171324_("right_arm_down");
        final ModelPart head = body.m_171324_("head");
        final ModelPart stone = arms.m_171324_("stone");
        final ModelPart tree = arms.m_171324_("tree");
        this.parts = new ModelParts(body, legs, left_leg_down, left_leg_up, right_leg_down, right_leg_up, torso, torso_down, torso_up, arms, left_arm_up, left_arm_down, right_arm_up, right_arm_down, head, stone, tree);
    }

    /**
     * Child poses are relative to their parent, so world placement is the sum along the path from
     * body; most y values are negative because the parts stack upward from body's y of 24.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Every other part hangs under this one, so drawing or animating body reaches the whole
        // model.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 20.0F));

        PartDefinition legs = body.m_171599_("legs", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Lower-leg pivot at y -11.5 plus the box's y range of -12.5 to 11.5 gives body y -24 to
        // 0, so the leg ends level with body's origin.
        legs.m_171599_("left_leg_down", CubeListBuilder.m_171558_().m_171514_(143, 69).m_171488_(-7.0F, -12.5F, -5.0F, 10.0F, 24.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-8.0F, -11.5F, 0.0F));

        // Upper-leg pivot -33 plus the child's -7 is -40; the box's y range -2.6 to 17.4 puts it
        // at -42.6 to -22.6, overlapping the lower leg by 1.4.
        PartDefinition left_leg_up = legs.m_171599_("left_leg_up", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.0F, -33.0F, 0.0F));

        // The box sits on a separate child so it can carry a 0.1309 roll without rolling
        // left_leg_up itself; the right leg uses -0.1309 so the two lean symmetrically.
        left_leg_up.m_171599_("left_leg_up_r1", CubeListBuilder.m_171558_().m_171514_(90, 71).m_171488_(-6.0F, -2.6F, -6.0F, 12.0F, 20.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -7.0F, 0.0F, 0.0F, 0.0F, 0.1309F));

        // Mirrors the left lower leg: pivot 8 with x range -3 to 7 covers 5 to 15, while the left
        // covers -15 to -5.
        legs.m_171599_("right_leg_down", CubeListBuilder.m_171558_().m_171514_(143, 69).m_171488_(-3.0F, -12.5F, -5.0F, 10.0F, 24.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(8.0F, -11.5F, 0.0F));

        PartDefinition right_leg_up = legs.m_171599_("right_leg_up", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, -33.0F, 0.0F));

        right_leg_up.m_171599_("right_leg_up_r1", CubeListBuilder.m_171558_().m_171514_(90, 71).m_171488_(-6.0F, -2.6F, -6.0F, 12.0F, 20.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -7.0F, 0.0F, 0.0F, 0.0F, -0.1309F));

        PartDefinition torso = body.m_171599_("torso", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The rotated children below add back most of this offset; for example cube_r1's 68.5845
        // minus 56.5845 leaves a net pivot 12 below torso's origin.
        PartDefinition torso_down = torso.m_171599_("torso_down", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -56.5845F, -3.9329F));

        torso_down.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(1, 114).m_171488_(-17.0F, -72.6F, -0.6F, 4.0F, 4.0F, 15.0F, new CubeDeformation(0.0F))
                .m_171514_(1, 114).m_171488_(13.0F, -72.6F, -0.6F, 4.0F, 4.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 68.5845F, 3.9329F, 0.1745F, 0.0F, 0.0F));

        // Net pivot is y 0, z 7 from torso (56.5845 and 10.9329 against -56.5845 and -3.9329); all
        // four children here share the 0.1745 pitch.
        torso_down.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(40, 115).m_171488_(-13.0F, -62.0F, -9.6F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 115).m_171488_(5.0F, -62.0F, -9.6F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 134).m_171488_(-17.0F, -62.0F, 5.4F, 34.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 56.5845F, 10.9329F, 0.1745F, 0.0F, 0.0F));

        // This pose exactly cancels torso_down's offset, so its pivot is torso's origin.
        torso_down.m_171599_("spine_down_r1", CubeListBuilder.m_171558_().m_171514_(214, 9).m_171488_(-4.0F, -67.0F, 8.0F, 8.0F, 20.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 56.5845F, 3.9329F, 0.1745F, 0.0F, 0.0F));

        torso_down.m_171599_("torso_down_r1", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-16.0F, 22.0F, -15.0F, 32.0F, 6.0F, 20.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -13.4155F, 3.9329F, 0.1745F, 0.0F, 0.0F));

        // cube_r3 below cancels this offset exactly, so its 0.3927 pitch turns about torso's
        // origin; torso_up_r1 ends up 96 above it (-74.8684 - 21.1316).
        PartDefinition torso_up = torso.m_171599_("torso_up", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -74.8684F, -9.4523F));

        torso_up.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 113).m_171488_(14.0F, -78.0F, 11.5F, 4.0F, 4.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 113).m_171488_(14.0F, -69.0F, 11.5F, 4.0F, 4.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 113).m_171488_(-18.0F, -69.0F, 11.5F, 4.0F, 4.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 113).m_171488_(-18.0F, -78.0F, 11.5F, 4.0F, 4.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 115).m_171488_(5.0F, -78.0F, 11.5F, 9.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 115).m_171488_(-14.0F, -78.0F, 11.5F, 9.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 115).m_171488_(-14.0F, -69.0F, 11.5F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 115).m_171488_(6.0F, -69.0F, 11.5F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 104).m_171488_(-18.0F, -69.0F, 27.5F, 36.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 104).m_171488_(-18.0F, -78.0F, 27.5F, 36.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(214, 39).m_171488_(-5.0F, -82.9F, 21.2F, 10.0F, 22.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 74.8684F, 9.4523F, 0.3927F, 0.0F, 0.0F));

        torso_up.m_171599_("torso_up_r1", CubeListBuilder.m_171558_().m_171514_(73, 0).m_171488_(-21.0F, -3.0F, -29.0F, 42.0F, 9.0F, 28.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -21.1316F, 9.4523F, 0.4363F, 0.0F, 0.0F));

        PartDefinition arms = body.m_171599_("arms", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Each arm pairs an unrotated pivot with a rotated child that holds the box, so animating
        // the pivot swings the box at its set angle.
        PartDefinition left_arm_up = arms.m_171599_("left_arm_up", CubeListBuilder.m_171558_(), PartPose.m_171419_(-26.8642F, -77.4543F, -17.2262F));

        left_arm_up.m_171599_("left_arm_up_r1", CubeListBuilder.m_171558_().m_171514_(0, 65).m_171488_(-3.3007F, -3.8644F, -6.4031F, 12.0F, 26.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1358F, -8.5457F, 4.2262F, -0.4363F, 0.0F, 0.3054F));

        PartDefinition left_arm_down = arms.m_171599_("left_arm_down", CubeListBuilder.m_171558_(), PartPose.m_171419_(-19.1783F, -57.3884F, -22.0F));

        left_arm_down.m_171599_("left_arm_down_r1", CubeListBuilder.m_171558_().m_171514_(49, 65).m_171488_(-3.0F, -6.0F, -5.0F, 10.0F, 28.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.8217F, -2.6116F, 0.0F, 0.0F, 0.0F, -1.0036F));

        PartDefinition right_arm_up = arms.m_171599_("right_arm_up", CubeListBuilder.m_171558_(), PartPose.m_171419_(27.2694F, -78.5147F, -20.6764F));

        right_arm_up.m_171599_("right_arm_up_r1", CubeListBuilder.m_171558_().m_171514_(0, 65).m_171488_(-8.1548F, -3.2817F, -3.7183F, 12.0F, 26.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.2694F, -8.4853F, 5.6764F, -0.7854F, -0.4363F, 0.0F));

        PartDefinition right_arm_down = arms.m_171599_("right_arm_down", CubeListBuilder.m_171558_(), PartPose.m_171419_(27.0204F, -60.7071F, -36.3345F));

        right_arm_down.m_171599_("right_arm_down_r1", CubeListBuilder.m_171558_().m_171514_(49, 65).m_171488_(-4.3517F, -5.6122F, -7.3167F, 10.0F, 28.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.9796F, -4.2929F, 7.3345F, -0.7854F, 0.3491F, 0.0F));

        // Head is a direct child of body, not of torso, so torso animations do not carry it.
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-9.0F, -13.0F, -3.5F, 18.0F, 18.0F, 18.0F, new CubeDeformation(0.0F))
                .m_171514_(38, 1).m_171488_(-2.0F, 0.0F, -7.5F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -88.9588F, -30.9715F, 0.1745F, 0.0F, 0.0F));

        // The stone and tree sit under arms, so they move with the arms group and not with any
        // single arm part.
        PartDefinition stone = arms.m_171599_("stone", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.5858F, -57.4142F, -27.8284F));

        // Child pose adds back about 0.5858, 3.4142 and 2.8284 to the stone pivot, and the two
        // 0.7854 rotations tilt the cube corner-first.
        stone.m_171599_("stone_r1", CubeListBuilder.m_171558_().m_171514_(0, 224).m_171488_(-12.0F, -10.0F, -8.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5858F, 3.4142F, 2.8284F, 0.0F, -0.7854F, 0.7854F));

        // The -2 deformation pulls each face in by 2, so the 16x80x16 box draws as 12x76x12; with
        // no rotated child it keeps the arms group's orientation.
        arms.m_171599_("tree", CubeListBuilder.m_171558_().m_171514_(192, 160).m_171488_(-8.0F, -40.0F, -8.0F, 16.0F, 80.0F, 16.0F, new CubeDeformation(-2.0F)), PartPose.m_171419_(23.0F, -40.0F, -44.7F));

        return LayerDefinition.m_171565_(meshdefinition, 256, 256);
    }

    /**
     * Runs once per frame before drawing, turning entity state and movement into poses on the
     * parts under body.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Runs m_233569_ on every part under the root from m_142109_, and does so before any
        // animation call below, which then act on that result.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Walk is driven by limbSwing and limbSwingAmount rather than by an entity state, with 3
        // and 2.5 passed as its two scaling values.
        this.m_267799_(CitySnowBigBobAnimation.WALK, limbSwing, limbSwingAmount, 3f, 2.5f);

        // Each call pairs one entity-held state with one animation clip and the same ageInTicks;
        // idleAnim is read as a field, the attack states through getAnim().
        this.m_233381_(entity.idleAnim, CitySnowBigBobAnimation.IDLE, ageInTicks);
        this.m_233381_(entity.rockThrowAnimation.getAnim(), CitySnowBigBobAnimation.ROCK_THROW, ageInTicks);
        this.m_233381_(entity.meleeShockwaveAnimation.getAnim(), CitySnowBigBobAnimation.HIT_GROUND, ageInTicks);
        this.m_233381_(entity.meleeHighTargetAnimation.getAnim(), CitySnowBigBobAnimation.HIT_FRONT, ageInTicks);
        this.m_233381_(entity.meleeLowTargetAnimation.getAnim(), CitySnowBigBobAnimation.HIT_FRONT2, ageInTicks);

        // Jump is split into three phases, and getCurrentAnimation is asked for indices 1, 2 and
        // 3, matched to JUMP, IN_AIR and LAND in that order.
        this.m_233381_(entity.jumpAnimation.getCurrentAnimation(1), CitySnowBigBobAnimation.JUMP, ageInTicks);
        this.m_233381_(entity.jumpAnimation.getCurrentAnimation(2), CitySnowBigBobAnimation.IN_AIR, ageInTicks);
        this.m_233381_(entity.jumpAnimation.getCurrentAnimation(3), CitySnowBigBobAnimation.LAND, ageInTicks);
    }

    /**
     * Draws the whole tree by handing the pose stack, light, overlay and colour to body, the only
     * top-level part.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        parts.body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Returns body as the root; the walk over parts at the start of m_6973_ starts from here.
     */
    @Override
    public ModelPart m_142109_() {
        return parts.body;
    }

    /**
     * Bundles the seventeen fetched parts in the order the constructor passes them, so that order
     * must match its call.
     */
    private record ModelParts(ModelPart body, ModelPart legs, ModelPart left_leg_down, ModelPart left_leg_up,
                              ModelPart right_leg_down, ModelPart right_leg_up, ModelPart torso,
                              ModelPart torso_down, ModelPart torso_up, ModelPart arms, ModelPart left_arm_up,
                              ModelPart left_arm_down, ModelPart right_arm_up, ModelPart right_arm_down,
                              ModelPart head, ModelPart stone, ModelPart tree) {
    }
}
