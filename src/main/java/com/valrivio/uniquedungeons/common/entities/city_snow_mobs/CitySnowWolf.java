/*
 * Defines a melee mob that leaps at its target, built on its own goal list rather than
 * CitySnowMob's. Because m_8099_ never calls super, the MoveToRaidCenterGoal that the other snow
 * mobs get is not registered. Raid membership and the animation stack from CitySnowMob still
 * apply. It drives idleAnim when f_46443_ is set and is worth 1 center capture point.
 */
package com.valrivio.uniquedungeons.common.entities.city_snow_mobs;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CitySnowWolf extends CitySnowMob {

    public final AnimationState idleAnim = new AnimationState();

    public CitySnowWolf(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Ranks above the melee goal at 5, and 0.4F is passed as given.
        this.f_21345_.m_25352_(4, new LeapAtTargetGoal(this, 0.4F));
        // Passes true as the last argument, where the rider passes false.
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));

        // Uses the raw NearestAttackableTargetGoal type and selects Player targets, like the
        // rider.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built from Mob.m_21552_ rather than Monster.m_33035_, with four entries; f_22279_ is 0.5
        // here, against 0.3 for the rider and 0.2 for the miner and tank.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22277_, 70.0D)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22276_, 5.0D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    @Override
    public void m_8119_() {
        if (this.m_9236_().f_46443_) {
            this.idleAnim.m_246184_(!this.m_20072_() && !this.f_267362_.m_267780_(), this.f_19797_);
        }

        super.m_8119_();
    }

    @Override
    public float getCenterCapturePoints() {
        return 1;
    }

    @Override
    protected void setupAnims() {

    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12619_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12561_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12560_;
    }
}
