/*
 * Defines a melee mob whose goals put mounting a CitySnowCatapult, chosen with MountablePredicate,
 * ahead of attacking players. Its m_8099_ builds on CitySnowMob's raid goal, and m_8119_ drives
 * idleAnim and ridingAnim, when f_46443_ is set, before the shared animation step. It is worth 2
 * center capture points, the most of these mobs. A second constructor takes only a level and uses
 * the registered CITY_SNOW_RIDER type.
 */
package com.valrivio.uniquedungeons.common.entities.city_snow_mobs;

import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.catapults.CitySnowCatapult;
import com.valrivio.uniquedungeons.common.entities.goals.RemountGoal;
import com.valrivio.uniquedungeons.common.entities.goals.predicates.MountablePredicate;
import com.valrivio.uniquedungeons.common.entities.goals.selectors.RemountTargetSelectorGoal;
import com.valrivio.uniquedungeons.core.init.EntityInit;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CitySnowRider extends CitySnowMob {

    public final AnimationState idleAnim = new AnimationState();
    public final AnimationState f_20921_ = new AnimationState();
    public final AnimationState ridingAnim = new AnimationState();

    public CitySnowRider(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Lets code that holds only a Level create a rider, using the entity type from EntityInit.
     */
    public CitySnowRider(Level level) {
        super(EntityInit.CITY_SNOW_RIDER.get(), level);
    }

    @Override
    protected void setupAnims() {

    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Selects CitySnowCatapult entities that MountablePredicate accepts; it is registered at
        // target priority 1, ahead of the player target at 2.
        RemountTargetSelectorGoal<CitySnowCatapult> remountCatapultGoal = new RemountTargetSelectorGoal<>(this, false, true, CitySnowCatapult.class, 10, new MountablePredicate());

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // At priority 1 it outranks MeleeAttackGoal at 2, so reaching and mounting a catapult wins
        // over fighting; it gets its own MountablePredicate instance.
        this.f_21345_.m_25352_(1, new RemountGoal<>(CitySnowCatapult.class, this, 2.0D, true, 4.0D, new MountablePredicate()));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        // Shares priority 4 with the water-avoiding stroll; the raid goal at 3 ranks above both,
        // and RandomStrollGoal at 5 ranks below.
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(1, remountCatapultGoal);

    }

    public static AttributeSupplier.Builder createAttributes() {
        // Sets only six entries: f_22278_ and f_22282_ are not set here, unlike in the miner and
        // tank, and f_22279_ is 0.3 against their 0.2.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22279_, 0.3F)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 5.0D)
                .m_22268_(Attributes.f_22288_, 1.0D)
                .m_22268_(Attributes.f_22276_, 15.0D);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12559_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12561_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12560_;
    }

    @Override
    public void m_8119_() {
        if (this.m_9236_().f_46443_) {
            this.idleAnim.m_246184_(!this.m_20072_() && !this.f_267362_.m_267780_(), this.f_19797_);
            // ridingAnim follows m_20159_ alone and, unlike idleAnim, ignores m_20072_ and
            // movement, so both can be active at once.
            this.ridingAnim.m_246184_(this.m_20159_(), this.f_19797_);
        }

        super.m_8119_();
    }

    @Override
    public float getCenterCapturePoints() {
        return 2;
    }
}
