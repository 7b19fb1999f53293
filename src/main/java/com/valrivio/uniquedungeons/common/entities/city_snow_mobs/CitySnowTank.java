/*
 * Alternates between guarding and a delayed melee strike. m_6504_ only raises the synced
 * DATA_EXECUTING_BLOCK flag; while it is up, m_21254_ reports true and m_6469_ cancels damage that
 * m_21275_ accepts. m_7327_ lowers the flag, remembers the target and starts meleeAnimation, whose
 * DelayedAnimation later calls hit to knock the target back and deal the real attack. The synced
 * flags let each side pick idleAnim, ridingAnim and blockAnim.
 */
package com.valrivio.uniquedungeons.common.entities.city_snow_mobs;

import com.valrivio.uniquedungeons.client.animation.complex_animation.DelayedAnimation;
import com.valrivio.uniquedungeons.common.entities.goals.LimitedRangeMeleeGoal;
import com.valrivio.uniquedungeons.common.entities.goals.selectors.ThrowableAttackableTargetGoal;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

public class CitySnowTank extends CitySnowMob implements RangedAttackMob {

    public final AnimationState idleAnim = new AnimationState();
    public final AnimationState ridingAnim = new AnimationState();
    public final AnimationState blockAnim = new AnimationState();

    /**
     * Synced so that blockAnim can follow it; m_6504_ sets it and the start of each melee swing
     * clears it.
     */
    private static final EntityDataAccessor<Boolean> DATA_EXECUTING_BLOCK = SynchedEntityData.m_135353_(CitySnowTank.class, EntityDataSerializers.f_135035_);
    /**
     * Handed to both the melee goal and the DelayedAnimation; this class never writes it.
     */
    private static final EntityDataAccessor<Boolean> DATA_EXECUTING_MELEE = SynchedEntityData.m_135353_(CitySnowTank.class, EntityDataSerializers.f_135035_);
    public CitySnowTank(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

        // Both flags start false; this runs after setupAnims, which only keeps a reference to
        // DATA_EXECUTING_MELEE.
        this.m_20088_().m_135372_(DATA_EXECUTING_BLOCK, false);
        this.m_20088_().m_135372_(DATA_EXECUTING_MELEE, false);
    }

    @Override
    protected void setupAnims() {
        // Runs during CitySnowMob's constructor, before this class's field initializers;
        // meleeAnimation has no initializer, so the instance stored here survives, and hit is
        // bound as its callback.
        this.animationStack.addAnimation(meleeAnimation = new DelayedAnimation(this, 20, 7, this::hit, new AnimationState(), DATA_EXECUTING_MELEE, null));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        ThrowableAttackableTargetGoal<Player> attackPlayersGoal = new ThrowableAttackableTargetGoal<>(this, Player.class, 10, true, false, null);

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Receives DATA_EXECUTING_MELEE and this::m_7327_, so each swing the goal makes goes
        // through the override below that starts the delayed animation.
        this.f_21345_.m_25352_(1, new LimitedRangeMeleeGoal(this, 1.2D, 1.0D, false, DATA_EXECUTING_MELEE, false, this::m_7327_));
        // Ranks below melee; its attack callback is m_6504_, which only raises the guard.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 60, 5.0F));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));


        this.f_21346_.m_25352_(2, attackPlayersGoal);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Identical to the miner's attributes except f_22277_, which is 70.0 here.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22277_, 70.0D)
                .m_22268_(Attributes.f_22279_, 0.2F)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22288_, 1.0D)
                .m_22268_(Attributes.f_22278_, 0.75D)
                .m_22268_(Attributes.f_22282_, 2.0D)
                .m_22268_(Attributes.f_22276_, 50.0D);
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
            // Both states pause while animationStack is playing, so they do not run over the melee
            // animation; the stack is read before CitySnowMob advances it later in this call.
            this.idleAnim.m_246184_(!this.m_20072_() && !this.f_267362_.m_267780_() && !this.animationStack.isPlaying(), this.f_19797_);
            this.ridingAnim.m_246184_(this.m_20159_() && !this.f_267362_.m_267780_() && !this.animationStack.isPlaying(), this.f_19797_);
            // Mirrors the synced flag directly.
            this.blockAnim.m_246184_(this.m_20088_().m_135370_(DATA_EXECUTING_BLOCK), this.f_19797_);
        }

        super.m_8119_();
    }

    @Override
    public float getCenterCapturePoints() {
        // Worth 1, the same as the wolf.
        return 1;
    }

    @Override
    public boolean m_21254_() {
        // Reports the guard flag, so m_21254_ is true exactly while DATA_EXECUTING_BLOCK is true.
        return this.m_20088_().m_135370_(DATA_EXECUTING_BLOCK);
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if (this.m_9236_().f_46443_) {
            // When f_46443_ is set, no damage is applied at all.
            return false;
        } else {
            // All three must hold: the flag is up, the amount is positive, and m_21275_ accepts
            // the source. Otherwise damage passes to super unchanged, including zero amounts.
            if (this.m_20088_().m_135370_(DATA_EXECUTING_BLOCK) && pAmount > 0.0F && this.m_21275_(pSource)) {
                pAmount = 0.0F;
                // A living direct attacker is pushed back by the block, unless the source has this
                // tag.
                if (!pSource.m_269533_(DamageTypeTags.f_268524_) && pSource.m_7640_() instanceof LivingEntity attacker) {
                    this.m_6728_(attacker);
                }

                // Pitch is 0.8 plus 0.4 times a random float from the level; for example, 0.8 +
                // 0.4 * 0.5 = 1.0.
                this.m_5496_(SoundEvents.f_12346_, 1.0F, 0.8F + this.m_9236_().f_46441_.m_188501_() * 0.4F);
                return false;
            } else {
                return super.m_6469_(pSource, pAmount);
            }
        }
    }

    @Override
    public void m_6504_(LivingEntity pTarget, float pVelocity) {
        // The target and velocity are ignored; the guard stays up until the next swing clears it
        // in m_7327_.
        this.m_20088_().m_135381_(DATA_EXECUTING_BLOCK, true);
    }

    /**
     * m_7327_ checks isPlaying on it to refuse a new swing while one is running.
     */
    public DelayedAnimation meleeAnimation;

    /**
     * m_7327_ sets it when a swing starts; hit reads it and then clears it, whether or not it
     * struck.
     */
    private LivingEntity nextTarget = null;

    @Override
    public boolean m_7327_(Entity entity) {
        // A call while the animation plays returns false and changes nothing, so only one swing
        // runs at a time.
        if (!this.meleeAnimation.isPlaying()) {
            // Dropping the guard first means m_6469_ no longer cancels damage during the swing.
            this.m_20088_().m_135381_(DATA_EXECUTING_BLOCK, false);
            if (entity instanceof LivingEntity livingEntity) {
                // A non-living entity sets no target, so that swing strikes nothing.
                nextTarget = livingEntity;
            }
            this.meleeAnimation.start();
            // Skipped when m_20067_ is true; it plays at the tank's block position with volume 1.0
            // and pitch 0.25.
            if (!this.m_20067_()) {
                this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12576_, SoundSource.HOSTILE, 1.0F, 0.25F);
            }

            // The actual hit is dealt later by the delayed melee animation
            return true;
        }
        return false;
    }

    private void hit() {
        // The target is checked again with m_6084_ because time passes between the start of the
        // swing and this call.
        if (nextTarget != null && nextTarget.m_6084_()) {
            // The m_146908_ angle in degrees times PI/180 gives radians, so 180 becomes PI; x
            // comes from Mth.m_14031_, z from the negated Mth.m_14089_, and y is fixed at 0.
            Vector3f direction = new Vector3f(Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F)), 0.0F, -Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F)));
            // Strength 1.0, with only the x and z of the vector passed.
            nextTarget.m_147240_(1.0D, direction.x, direction.z);
            // The super call avoids re-entering this override, which would only restart the
            // animation.
            super.m_7327_(nextTarget);
        }
        // Cleared even when nothing was hit, so a later swing on a non-living entity cannot reuse
        // an old target.
        nextTarget = null;
    }
}
