/*
 * A snowy-city mage mob that fights at range with thrown splash potions and up close with a
 * delayed area stomp. The AI goals call m_6504_ and m_7327_, but these only record a target or a
 * stomp box and start an animation. The animation's callback, throwPotion or stomp, does the
 * actual work later. The stomp box corners and facing direction are kept in synced entity data, so
 * the stomp and both particle callbacks work on the same box. setupAnims registers the animations,
 * and m_8119_ drives the idle animation on the client.
 */
package com.valrivio.uniquedungeons.common.entities.city_snow_mobs;

import com.valrivio.uniquedungeons.client.animation.complex_animation.Delayed2PhaseAnimation;
import com.valrivio.uniquedungeons.client.animation.complex_animation.DelayedAnimation;
import com.valrivio.uniquedungeons.common.entities.goals.LimitedRangeMeleeGoal;
import com.valrivio.uniquedungeons.common.entities.goals.selectors.ThrowableAttackableTargetGoal;
import com.valrivio.uniquedungeons.core.init.PotionsInit;
import com.valrivio.uniquedungeons.util.BBHelper;

import java.util.Collection;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;
import org.joml.Vector3f;

public class CitySnowMage extends CitySnowMob implements RangedAttackMob {
    private float nextVelo = 0.0f;
    /**
     * Set by m_6504_ just before the throw animation starts and read by throwPotion when the
     * animation fires, so it holds whatever target the latest accepted throw request named.
     */
    private LivingEntity nextTarget = null;
    public final AnimationState idleAnim = new AnimationState();
    public final AnimationState walkAnim = new AnimationState();
    public DelayedAnimation potionThrowAnim;
    public Delayed2PhaseAnimation meleeStompAnim;

    /**
     * Flag handed to the throw animation in setupAnims, so the animation's playing state is
     * carried through synced data.
     */
    private static final EntityDataAccessor<Boolean> DATA_THROWING_POTION = SynchedEntityData.m_135353_(CitySnowMage.class, EntityDataSerializers.f_135035_);

    /**
     * Corners of the stomp box are recorded when the stomp starts. stomp and the particle
     * callbacks rebuild the box from these values, so all of them use the box captured at the
     * start even if the mage moves in between.
     */
    private static final EntityDataAccessor<BlockPos> DATA_MELEE_AREA_C1 = SynchedEntityData.m_135353_(CitySnowMage.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<BlockPos> DATA_MELEE_AREA_C2 = SynchedEntityData.m_135353_(CitySnowMage.class, EntityDataSerializers.f_135038_);

    private static final EntityDataAccessor<Boolean> DATA_EXECUTING_MELEE = SynchedEntityData.m_135353_(CitySnowMage.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_EXECUTED_MELEE = SynchedEntityData.m_135353_(CitySnowMage.class, EntityDataSerializers.f_135035_);
    /**
     * Horizontal facing is recorded at the moment of impact. The second-phase particles read it
     * back and move against it.
     */
    private static final EntityDataAccessor<Vector3f> DATA_MELEE_DIRECTION = SynchedEntityData.m_135353_(CitySnowMage.class, EntityDataSerializers.f_268676_);


    private final Random rand = new Random();
    /**
     * Both thresholds are checked against one roll in throwPotion: below 0.30 picks the rarest
     * branch, 0.30 up to 0.75 picks the middle branch, and 0.75 or more keeps the default potion.
     * That gives roughly 30%, 45% and 25%.
     */
    private final double rarePotionChance = 0.75;
    private final double superRarePotionChance = 0.30;

    public CitySnowMage(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Each synced value must be defined with a default before it can be read or set. The
        // corners start equal, as a single block from m_20097_, and the direction starts as the
        // zero vector.
        this.m_20088_().m_135372_(DATA_THROWING_POTION, false);
        this.m_20088_().m_135372_(DATA_EXECUTING_MELEE, false);
        this.m_20088_().m_135372_(DATA_EXECUTED_MELEE, false);
        this.m_20088_().m_135372_(DATA_MELEE_AREA_C1, this.m_20097_());
        this.m_20088_().m_135372_(DATA_MELEE_AREA_C2, this.m_20097_());
        this.m_20088_().m_135372_(DATA_MELEE_DIRECTION, new Vector3f());
    }

    @Override
    protected void setupAnims() {
        // Both animations go on animationStack, which m_8119_ checks to suppress idle. The
        // callbacks passed here are what finally throw and stomp; the stomp gets one particle
        // callback per phase.
        this.animationStack.addAnimation(this.potionThrowAnim = new DelayedAnimation(this, 18, 14, this::throwPotion, new AnimationState(), DATA_THROWING_POTION, null));
        this.animationStack.addAnimation(this.meleeStompAnim = new Delayed2PhaseAnimation(this, 20, 15, this::stomp, new AnimationState(), DATA_EXECUTING_MELEE, DATA_EXECUTED_MELEE, this::particleCallbackMelee, this::particleCallbackMelee2ndPhase));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The melee goal sits at priority 1, ahead of the ranged goal at 2. Its last argument
        // routes its hits into m_7327_, which starts the stomp rather than hitting directly.
        ThrowableAttackableTargetGoal<Player> throwAtPlayersGoal = new ThrowableAttackableTargetGoal<>(this, Player.class, 10, true, false, null);
        this.f_21345_.m_25352_(0, new FloatGoal(this));

        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 60, 50F));
        this.f_21345_.m_25352_(1, new LimitedRangeMeleeGoal(this, 2.0d, 1.0d, false, DATA_EXECUTING_MELEE, false, this::m_7327_));

        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));

        this.f_21346_.m_25352_(2, throwAtPlayersGoal);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22277_, 70.0D).m_22268_(Attributes.f_22279_, 0.2F).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 0.0D).m_22268_(Attributes.f_22288_, 1.0D).m_22268_(Attributes.f_22276_, 5.0d);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12559_;
    }

    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12561_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12560_;
    }

    @Override
    public void m_8119_() {
        // Runs only on the client side. Idle plays only while none of the three conditions hold,
        // including no animation on the stack, and the tick count f_19797_ is passed along.
        if(this.m_9236_().f_46443_) {
            this.idleAnim.m_246184_(!this.m_20072_() && !this.f_267362_.m_267780_() && !this.animationStack.isPlaying(), this.f_19797_);
        }
        super.m_8119_();
    }

    @Override
    public float getCenterCapturePoints() {
        return 5f;
    }

    @Override
    public void m_6504_(LivingEntity pTarget, float pVelocity) {
        // Requests that arrive during a throw are dropped, so throws never queue up or overwrite
        // nextTarget mid-animation.
        if(!this.potionThrowAnim.isPlaying()) {
            this.nextVelo = pVelocity;
            this.nextTarget = pTarget;
            this.potionThrowAnim.start();
        }
    }

    private void throwPotion() {
        // Aim leads the target horizontally by one tick of its current velocity. The vertical
        // offset is the target's m_20188_ minus 1.1, minus the mage's m_20186_.
        Vec3 targetVelocity = this.nextTarget.m_20184_();
        double dx = this.nextTarget.m_20185_() + targetVelocity.f_82479_ - this.m_20185_();
        double dy = this.nextTarget.m_20188_() - 1.1f - this.m_20186_();
        double dz = this.nextTarget.m_20189_() + targetVelocity.f_82481_ - this.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // The default potion stays unless a roll below rarePotionChance overrides it. For example,
        // a roll of 0.5 takes the middle branch: a target lacking effect f_19597_ gets
        // MAGE_SLOWNESS. A target that already has it but lacks f_19613_ gets Potions.f_43593_,
        // and a target with both keeps the default.
        Potion potion = Potions.f_43582_;
        double potionDecider = this.rand.nextDouble();
        if(potionDecider < this.rarePotionChance) {
            if(potionDecider < this.superRarePotionChance) {
                // A second, independent roll splits the rarest branch 70/30 between levitation and
                // poison.
                if(this.rand.nextDouble() < 0.7) {
                    potion = PotionsInit.LEVITATION_POTION.get();
                } else {
                    potion = PotionsInit.MAGE_POISON.get();
                }
            } else {
                if(!this.nextTarget.m_21023_(MobEffects.f_19597_)) {
                    potion = PotionsInit.MAGE_SLOWNESS.get();
                } else {
                    if(!this.nextTarget.m_21023_(MobEffects.f_19613_)) {
                        potion = Potions.f_43593_;
                    }
                }
            }
        }

        ThrownPotion thrownPotion = new ThrownPotion(this.m_9236_(), this);
        thrownPotion.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion));
        // Subtracting -20 adds 20 to the potion's current pitch.
        thrownPotion.m_146926_(thrownPotion.m_146909_() - -20.0f);
        // Below a horizontal distance of 7 the raw dy is used. From 7 up, twice the distance is
        // added to the vertical component to arc the shot. Speed grows by 0.03 per block: at
        // distance 10 the y component gains 20 and the speed is 1.05. The inaccuracy is 8.
        thrownPotion.m_6686_(dx, dy + (horizontalDistance < 7.0 ? 0.0 : horizontalDistance * 2), dz, (float) (0.75 + horizontalDistance * 0.03), 8.0f);

        if (!this.m_20067_()) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12553_, this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        }

        this.m_9236_().m_7967_(thrownPotion);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Only starts when no stomp is playing; the return value tells the melee goal whether one
        // started. A one-block box at m_20097_ grown by 5 on every side gives an 11-block-wide
        // cube. Its bounds are whole numbers, so the int casts keep them exactly.
        if(!this.meleeStompAnim.isPlaying()) {
            this.meleeStompAnim.start();
            AABB area = new AABB(this.m_20097_());
            area = area.m_82400_(5);
            this.m_20088_().m_135381_(DATA_MELEE_AREA_C1, new BlockPos((int) area.f_82288_, (int) area.f_82289_, (int) area.f_82290_));
            this.m_20088_().m_135381_(DATA_MELEE_AREA_C2, new BlockPos((int) area.f_82291_, (int) area.f_82292_, (int) area.f_82293_));
            return true;
        } else {
            return false;
        }
    }

    private void stomp() {
        AABB area = new AABB(this.m_20088_().m_135370_(DATA_MELEE_AREA_C1), this.m_20088_().m_135370_(DATA_MELEE_AREA_C2));
        List<Entity> entities = this.m_9236_().m_45933_(null, area);
        // Facing is built from the yaw in radians as (sin, 0, -cos). At a yaw of 90 degrees this
        // gives (1, 0, -0), and it also feeds the knockback below.
        Vector3f direction = new Vector3f(Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F)), 0.0F, -Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F)));
        this.m_20088_().m_135381_(DATA_MELEE_DIRECTION, direction);
        for(Entity e : entities) {
            // Every CitySnowMob, the mage itself included, is excluded, as is every entity that is
            // not a LivingEntity. Each remaining entity is knocked back with strength 4 and gains
            // 1 in upward velocity.
            if(!(e instanceof CitySnowMob) && e instanceof LivingEntity) {
                ((LivingEntity)e).m_147240_(4.0D, direction.x, direction.z);
                e.m_20256_(e.m_20184_().m_82520_(0, 1, 0));
                e.m_5834_();
            }
        }
        if (!this.m_20067_()) {
            this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11862_, SoundSource.HOSTILE, 1.0f, 1.0f);
        }

    }

    private void particleCallbackMelee() {
        // First phase: 5 floor positions in the stored box, with particles moving straight up.
        Collection<Vector3d> particlePos = BBHelper.getRandomFloorPosInAABB(new AABB(this.m_20088_().m_135370_(DATA_MELEE_AREA_C1), this.m_20088_().m_135370_(DATA_MELEE_AREA_C2)), 5);
        for(Vector3d pos : particlePos) {
            this.m_9236_().m_7106_(ParticleTypes.f_123796_, pos.x, pos.y, pos.z, 0, 1, 0);
        }
    }

    private void particleCallbackMelee2ndPhase() {
        // Second phase: 25 positions anywhere in the box, moving up and opposite to the direction
        // stored by stomp. Before any stomp has run, that direction is the zero vector from the
        // constructor.
        Collection<Vector3d> particlePos = BBHelper.getRandomPosInAABB(new AABB(this.m_20088_().m_135370_(DATA_MELEE_AREA_C1), this.m_20088_().m_135370_(DATA_MELEE_AREA_C2)), 25);
        Vector3f direction = this.m_20088_().m_135370_(DATA_MELEE_DIRECTION);
        for(Vector3d pos : particlePos) {
            this.m_9236_().m_7106_(ParticleTypes.f_123796_, pos.x, pos.y, pos.z, -direction.x, 1, -direction.z);
        }
    }
}
