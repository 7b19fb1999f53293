/*
 * Throws a projectile at its target partway through a throw animation rather than at once. The
 * ranged attack callback records the target and starts the delayed throw animation, which shares
 * the synced throwing flag and calls throwProjectile 14 ticks in. throwProjectile launches primed
 * TNT or a falling block on a 45 degree lob sized to the horizontal distance. On the client each
 * tick also starts or stops the idle animation, which can only play while no stacked animation is
 * playing.
 */
package com.valrivio.uniquedungeons.common.entities.city_snow_mobs.catapults;

import com.valrivio.uniquedungeons.client.animation.complex_animation.DelayedAnimation;
import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMob;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * A walking catapult that a CitySnowRider mounts. It throws its projectile type at its target:
 * primed TNT, or a barrel or a cauldron that hurts what it lands on.
 */
public class CitySnowCatapult extends CitySnowMob implements RangedAttackMob {

    public final AnimationState idleAnim = new AnimationState();
    /**
     * Set in setupAnims; the attack callback dereferences it, so setupAnims must have run before
     * the first attack.
     */
    public DelayedAnimation throwAnim;

    /**
     * Synced boolean handed to the throw animation, registered with a false default in the
     * constructor.
     */
    private static final EntityDataAccessor<Boolean> DATA_THROWING = SynchedEntityData.m_135353_(CitySnowCatapult.class, EntityDataSerializers.f_135035_);

    /**
     * Fixed per entity; picks the TNT branch or the falling block branch in throwProjectile.
     */
    private final CatapultProjectileTypes projectileType;
    /**
     * Recorded when a throw starts and read 14 ticks later at release, so the position used is the
     * target's position at release time.
     */
    private LivingEntity nextTarget;

    public CitySnowCatapult(EntityType<? extends Monster> pEntityType, Level pLevel, CatapultProjectileTypes projectileType) {
        super(pEntityType, pLevel);
        this.projectileType = projectileType;
        this.m_20088_().m_135372_(DATA_THROWING, false);
    }

    @Override
    protected void setupAnims() {
        // ATTACK is 1.56 s long (31 ticks); the projectile leaves the arm at 0.7 s (14 ticks).
        this.animationStack.addAnimation(this.throwAnim = new DelayedAnimation(this, 31, 14, this::throwProjectile, new AnimationState(), DATA_THROWING, null));
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Speed 1.0, a 60 tick attack interval and a 20 block attack radius; the interval is
        // longer than the 31 tick throw.
        this.f_21345_.m_25352_(2, new RangedAttackGoal(this, 1.0D, 60, 20.0F));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));

        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22277_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.2F)
                .m_22268_(Attributes.f_22284_, 5.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22276_, 40.0D);
    }

    @Override
    public void m_8119_() {
        // Runs only on the client; the idle state is keyed to the tick count.
        if (this.m_9236_().f_46443_) {
            this.idleAnim.m_246184_(!this.m_20072_() && !this.f_267362_.m_267780_() && !this.animationStack.isPlaying(), this.f_19797_);
        }
        super.m_8119_();
    }

    @Override
    public float getCenterCapturePoints() {
        // The catapult itself captures nothing; its rider does.
        return 0;
    }

    /**
     * Calls that arrive while a throw is playing are ignored, so they neither retarget nor restart
     * the throw.
     */
    @Override
    public void m_6504_(LivingEntity pTarget, float pVelocity) {
        if (!this.throwAnim.isPlaying()) {
            this.nextTarget = pTarget;
            this.throwAnim.start();
        }
    }

    private void throwProjectile() {
        double dx = this.nextTarget.m_20185_() - this.m_20185_();
        double dz = this.nextTarget.m_20189_() - this.m_20189_();
        // The floor of 1 keeps the division below finite. A target straight above or below gives
        // dx = dz = 0, so the throw goes straight up at speed sqrt(0.02) ≈ 0.141.
        double distance = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0);
        // A lob at 45 degrees that, leaving out drag and height, comes down at the target's
        // distance under the 0.04 gravity of TNT and falling blocks.
        double speed = Math.sqrt(distance * 0.02);
        // Each component equals speed, so the range is 2·speed²/0.04 = distance. For example, a
        // target 16 blocks away gives speed sqrt(0.32) ≈ 0.566, and 2·0.32/0.04 = 16.
        Vec3 motion = new Vec3(dx / distance * speed, speed, dz / distance * speed);
        BlockPos from = BlockPos.m_274561_(this.m_20185_(), this.m_20188_() + 1.0, this.m_20189_());

        Entity projectile;
        if (this.projectileType.equals(CatapultProjectileTypes.TNT)) {
            // Centred on the launch block, with the catapult passed as the TNT's owner.
            projectile = new PrimedTnt(this.m_9236_(), from.m_123341_() + 0.5, from.m_123342_(), from.m_123343_() + 0.5, this);
            this.m_9236_().m_7967_(projectile);
        } else {
            // FallingBlockEntity.fall adds the entity to the level itself, so this branch has no
            // separate add. BARREL picks the first block; any other non-TNT type picks the second.
            FallingBlockEntity block = FallingBlockEntity.m_201971_(this.m_9236_(), from, (this.projectileType.equals(CatapultProjectileTypes.BARREL) ? Blocks.f_50618_ : Blocks.f_50256_).m_49966_());
            // Hurts like a falling anvil and leaves no item if it cannot land as a block.
            block.m_149656_(2.0F, 40);
            block.f_31943_ = false;
            projectile = block;
        }
        // Set after the projectile is already in the level, for both branches.
        projectile.m_20256_(motion);
    }
}
