/*
 * A boss mob whose attacks are delayed animations: the ranged and melee entry points pick an
 * animation by distance and height, store the target in nextTarget and start it, and the
 * animation's callback deals the damage later, rechecking the target. Jumps are a three-phase
 * state machine held in a synced integer, which the server advances in the AI step and the client
 * reads to play the matching clip. busy() makes every entry point return early while anything
 * runs.
 */
package com.valrivio.uniquedungeons.common.entities.city_snow_mobs.big_bob;

import com.valrivio.tbsfbsp.common.entities.hitShockWave.XZHitShockWave;
import com.valrivio.uniquedungeons.client.animation.complex_animation.DelayedAnimation;
import com.valrivio.uniquedungeons.common.entities.JumpingMob;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMob;
import com.valrivio.uniquedungeons.common.entities.goals.LimitedRangeMeleeGoal;
import com.valrivio.uniquedungeons.common.entities.goals.selectors.ThrowableAttackableTargetGoal;
import com.valrivio.uniquedungeons.core.init.SoundInit;
import com.valrivio.uniquedungeons.core.init.TagInit;
import com.valrivio.uniquedungeons.util.DirectionHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The raid's boss. Within 4 blocks it hits its target with the tree, high or low by how high the
 * target stands; up to 8 blocks it hits the ground and sends a shock wave; farther out it throws
 * a rock, or jumps at a target that stands 3 or more blocks above it. The landing crushes the
 * blocks around it, except those in the destroy blacklist, and hurts what is near.
 */
public class CitySnowBigBob extends CitySnowMob implements RangedAttackMob, JumpingMob {

    public static final float ROCK_DAMAGE = 10.0F;
    public static final float SHOCKWAVE_DAMAGE = 8.0F;
    public static final float LANDING_DAMAGE = 12.0F;
    /**
     * Compared against squared distances, so a target counts as in reach up to exactly 4 blocks.
     */
    private static final double HIT_REACH = 4.0D;

    public final AnimationState idleAnim = new AnimationState();
    public DelayedAnimation rockThrowAnimation;
    public DelayedAnimation meleeShockwaveAnimation;
    public DelayedAnimation meleeHighTargetAnimation;
    public DelayedAnimation meleeLowTargetAnimation;
    public JumpAnimation jumpAnimation;

    /**
     * Each flag is handed to one delayed animation in setupAnims, so clients learn which attack is
     * playing.
     */
    private static final EntityDataAccessor<Boolean> DATA_THROWING_ROCK = SynchedEntityData.m_135353_(CitySnowBigBob.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_HITTING_GROUND = SynchedEntityData.m_135353_(CitySnowBigBob.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_HITTING_HIGH = SynchedEntityData.m_135353_(CitySnowBigBob.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_HITTING_LOW = SynchedEntityData.m_135353_(CitySnowBigBob.class, EntityDataSerializers.f_135035_);
    /** 0 while not jumping, else the phase: 1 take-off, 2 in the air, 3 landing. */
    private static final EntityDataAccessor<Integer> DATA_JUMP_PHASE = SynchedEntityData.m_135353_(CitySnowBigBob.class, EntityDataSerializers.f_135028_);

    /**
     * The target a pending callback acts on; each entry point sets it just before starting an
     * animation, and only the callbacks read it.
     */
    private LivingEntity nextTarget;
    private BlockPos jumpTarget;
    /**
     * Ticks spent in the current jump phase, reset at each phase change; only the server counts
     * it.
     */
    private int jumpPhaseTicks;

    public CitySnowBigBob(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // All flags start false and the phase starts at 0, so a new big bob is not busy.
        this.m_20088_().m_135372_(DATA_THROWING_ROCK, false);
        this.m_20088_().m_135372_(DATA_HITTING_GROUND, false);
        this.m_20088_().m_135372_(DATA_HITTING_HIGH, false);
        this.m_20088_().m_135372_(DATA_HITTING_LOW, false);
        this.m_20088_().m_135372_(DATA_JUMP_PHASE, 0);
    }

    @Override
    protected void setupAnims() {
        // Lengths and delays in ticks, matching CitySnowBigBobAnimation's clip lengths.
        this.animationStack.addAnimation(this.rockThrowAnimation = new DelayedAnimation(this, 40, 24, this::throwRock, new AnimationState(), DATA_THROWING_ROCK, null));
        this.animationStack.addAnimation(this.meleeShockwaveAnimation = new DelayedAnimation(this, 30, 18, this::hitGround, new AnimationState(), DATA_HITTING_GROUND, null));
        this.animationStack.addAnimation(this.meleeHighTargetAnimation = new DelayedAnimation(this, 20, 10, this::hitTarget, new AnimationState(), DATA_HITTING_HIGH, null));
        this.animationStack.addAnimation(this.meleeLowTargetAnimation = new DelayedAnimation(this, 20, 10, this::hitTarget, new AnimationState(), DATA_HITTING_LOW, null));
        // Not on the animation stack: the jump clips follow DATA_JUMP_PHASE instead, and busy()
        // checks that phase separately.
        this.jumpAnimation = new JumpAnimation();
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Priority 1 beats the ranged goal at 2, and the goal is handed this class's melee method,
        // so its hits start animations.
        this.f_21345_.m_25352_(1, new LimitedRangeMeleeGoal(this, 8.0D, 1.0D, false, null, false, this::m_7327_));
        // Moves at speed 1.0 and calls the ranged entry every 80 ticks while the target is within
        // 24 blocks.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 80, 24.0F));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 16.0F));

        this.f_21346_.m_25352_(2, new ThrowableAttackableTargetGoal<>(this, Player.class, 10, true, false, null));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22277_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.2F)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22284_, 10.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22282_, 2.0D)
                .m_22268_(Attributes.f_22276_, 300.0D);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundInit.BIG_BOB_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundInit.BIG_BOB_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12560_;
    }

    @Override
    public float getCenterCapturePoints() {
        return 10;
    }

    /**
     * True while a stack animation plays or the jump phase is not 0; the attack methods and
     * performJump refuse to start anything then.
     */
    private boolean busy() {
        return this.animationStack.isPlaying() || this.m_20088_().m_135370_(DATA_JUMP_PHASE) != 0;
    }

    @Override
    public void m_8119_() {
        // Animation states only serve rendering, so the client alone updates them, before the
        // common tick.
        if (this.m_9236_().f_46443_) {
            // The idle clip runs only while the big bob is out of water, not walking and not busy.
            this.idleAnim.m_246184_(!this.m_20072_() && !this.f_267362_.m_267780_() && !busy(), this.f_19797_);
            this.jumpAnimation.update(this.m_20088_().m_135370_(DATA_JUMP_PHASE), this.f_19797_);
        }
        super.m_8119_();
    }

    @Override
    public void m_6504_(LivingEntity pTarget, float pVelocity) {
        if (busy()) return;
        // A target at least 3 blocks above the feet is jumped at instead: from y 64, a target at
        // 67 starts a jump, while one at 66.9 gets a rock throw.
        if (pTarget.m_20186_() >= this.m_20186_() + 3.0D) {
            performJump(pTarget.m_20183_());
        } else {
            this.nextTarget = pTarget;
            // Nothing is hurt yet; throwRock deals the damage when the animation's callback fires.
            this.rockThrowAnimation.start();
        }
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Returns true on starting an animation, before any damage is dealt; false when busy or
        // when the entity is not living.
        if (busy() || !(pEntity instanceof LivingEntity target)) return false;
        this.nextTarget = target;
        // Beyond 4 blocks (squared distance over 16) the ground is hit; within reach, a target
        // whose feet are at least half this type's height above this one's feet gets the high
        // swing, else the low one.
        if (this.m_20280_(target) > HIT_REACH * HIT_REACH) {
            this.meleeShockwaveAnimation.start();
        } else if (target.m_20186_() >= this.m_20186_() + this.m_6095_().m_20679_() / 2) {
            this.meleeHighTargetAnimation.start();
        } else {
            this.meleeLowTargetAnimation.start();
        }
        return true;
    }

    /** The rock is no entity of its own: it hits the target if the big bob still sees it. */
    private void throwRock() {
        // The target may have died or gone out of sight during the delay, and then the rock
        // misses.
        if (this.nextTarget.m_6084_() && this.m_142582_(this.nextTarget)) {
            this.nextTarget.m_6469_(this.m_269291_().m_269390_(this, this), ROCK_DAMAGE);
        }
    }

    /** A shock wave along the ground, in a 90 degree wedge towards the target. */
    private void hitGround() {
        // The Y part is zeroed so the wedge lies flat; its edges are this direction turned 45
        // degrees each way.
        Vec3 direction = new Vec3(this.nextTarget.m_20185_() - this.m_20185_(), 0, this.nextTarget.m_20189_() - this.m_20189_());
        XZHitShockWave wave = new XZHitShockWave(this, this.m_9236_(), this.m_269291_().m_269333_(this),
                DirectionHelper.rotateVec3dInXZPlainSpace(direction, 45), DirectionHelper.rotateVec3dInXZPlainSpace(direction, -45), 1, 10, true);
        wave.m_20219_(this.m_20182_());
        wave.setDamage(SHOCKWAVE_DAMAGE);
        this.m_9236_().m_7967_(wave);
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundInit.STONE_STOMP.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    /** The tree hit, if the target is still within reach. */
    private void hitTarget() {
        // Reach is checked again because the target can move during the delay; the inherited hit
        // deals the damage, and the sound plays only when it lands.
        if (this.m_20280_(this.nextTarget) <= HIT_REACH * HIT_REACH && super.m_7327_(this.nextTarget)) {
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundInit.LOG_HIT.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
        }
    }

    @Override
    public void performJump(BlockPos pos) {
        // A jump needs the big bob on the ground and not busy; otherwise the call is dropped.
        if (busy() || !this.m_20096_()) return;
        this.jumpTarget = pos;
        this.jumpPhaseTicks = 0;
        // Phase 1 is take-off; the AI step moves it on from here.
        this.m_20088_().m_135381_(DATA_JUMP_PHASE, 1);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        int phase = this.m_20088_().m_135370_(DATA_JUMP_PHASE);
        // Only the server advances phases; clients just see the synced value.
        if (this.m_9236_().f_46443_ || phase == 0) return;
        this.jumpPhaseTicks++;
        // Take-off waits 10 ticks in phase 1. The 0.09 factor sums with air drag to 0.09 / (1 -
        // 0.91) = 1 times the offset, so from 10 blocks away the jump starts at 0.9 blocks per
        // tick.
        if (phase == 1 && this.jumpPhaseTicks >= 10) {
            // Upwards at 1, and sideways so that air drag (0.91 a tick) leaves it near the target.
            this.m_20334_((this.jumpTarget.m_123341_() + 0.5 - this.m_20185_()) * 0.09, 1.0, (this.jumpTarget.m_123343_() + 0.5 - this.m_20189_()) * 0.09);
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundInit.JUMP.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
            setJumpPhase(2);
        } else if (phase == 2 && this.jumpPhaseTicks > 1 && this.m_20096_()) {
            // Reached only after more than one tick in phase 2, so the take-off tick, when the big
            // bob may still count as grounded, cannot end the jump.
            land();
            setJumpPhase(3);
        } else if (phase == 3 && this.jumpPhaseTicks >= 10) {
            // The landing phase lasts 10 ticks and keeps the big bob busy until phase 0 frees it.
            setJumpPhase(0);
        }
    }

    private void setJumpPhase(int phase) {
        // Resetting the counter here lets each phase time itself from zero.
        this.jumpPhaseTicks = 0;
        this.m_20088_().m_135381_(DATA_JUMP_PHASE, phase);
    }

    private void land() {
        // Widened by 1 only on x and z; the damage search below grows it by 2 more on every axis.
        AABB around = this.m_20191_().m_82377_(1.0, 0.0, 1.0);
        // The filter drops the big bob itself and every CitySnowMob, so its own side is spared.
        for (LivingEntity e : this.m_9236_().m_6443_(LivingEntity.class, around.m_82400_(2.0), e -> e != this && !(e instanceof CitySnowMob))) {
            e.m_6469_(this.m_269291_().m_269333_(this), LANDING_DAMAGE);
        }
        // The blocks beside and above its feet are crushed; the ground it lands on stays.
        for (int x = Mth.m_14107_(around.f_82288_); x <= Mth.m_14107_(around.f_82291_); x++) {
            for (int y = Mth.m_14107_(around.f_82289_); y <= Mth.m_14107_(around.f_82292_); y++) {
                for (int z = Mth.m_14107_(around.f_82290_); z <= Mth.m_14107_(around.f_82293_); z++) {
                    BlockState state = this.m_9236_().m_8055_(new BlockPos(x, y, z));
                    // Air is skipped, and blocks tagged in the destroy blacklist stay.
                    if (!state.m_60795_() && !state.m_204336_(TagInit.BlockTagInit.BIG_BOB_DESTROY_BLACKLIST)) {
                        this.m_9236_().m_46961_(new BlockPos(x, y, z), true);
                    }
                }
            }
        }
        this.m_9236_().m_5594_(null, this.m_20183_(), SoundInit.STONE_STOMP.get(), SoundSource.HOSTILE, 1.5F, 0.8F);
    }

    /**
     * The jump's clips, one state per phase (1 take-off, 2 in the air, 3 landing); the synced
     * phase picks the one that plays.
     */
    public static class JumpAnimation {
        private final AnimationState[] states = {new AnimationState(), new AnimationState(), new AnimationState()};

        /**
         * Phases 1 to 3 map to indices 0 to 2; phase 0 has no clip, so this is asked only while
         * jumping.
         */
        public AnimationState getCurrentAnimation(int phase) {
            return this.states[phase - 1];
        }

        public void update(int phase, int tickCount) {
            // Each state plays while its phase is the current one and stops otherwise, so phase 0
            // stops all three.
            for (int i = 0; i < this.states.length; i++) this.states[i].m_246184_(phase == i + 1, tickCount);
        }
    }
}
