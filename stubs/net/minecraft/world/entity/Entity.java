// Stand-in for the host class net.minecraft.world.entity.Entity (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * An entity: position, motion, rotation, UUID, tick count, fire and freezing, riding, and NBT
 * save and load. Moving collides with the collision boxes of the blocks around it; afterwards the
 * block stood on gets stepOn and the blocks the entity is in get entityInside.
 */
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private final EntityType<?> type;
    private Level level;
    private final SynchedEntityData entityData;
    /** tickCount */
    public int f_19797_;
    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** yRotO */
    public float f_19859_;
    private float yRot;
    private float xRot;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private UUID uuid = UUID.randomUUID();
    private boolean onGround;
    private boolean horizontalCollision;
    /** hurtMarked */
    public boolean f_19864_;
    private int remainingFireTicks;
    private boolean sharedOnFire;
    private int ticksFrozen;
    private boolean isInPowderSnow;
    private boolean wasInPowderSnow;
    private Vec3 stuckSpeedMultiplier = Vec3.f_82478_;
    private boolean silent;
    private boolean noGravity;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.entityData = new SynchedEntityData(this);
        this.m_8097_();
    }

    /** defineSynchedData */
    protected void m_8097_() {
    }

    /** readAdditionalSaveData */
    protected void m_7378_(CompoundTag tag) {
    }

    /** addAdditionalSaveData */
    protected void m_7380_(CompoundTag tag) {
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** getEntityData */
    public SynchedEntityData m_20088_() {
        return entityData;
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return f_19796_;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** setUUID */
    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    /** damageSources */
    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    // ---- position and motion ----

    /** getX */
    public final double m_20185_() {
        return position.f_82479_;
    }

    /** getY */
    public final double m_20186_() {
        return position.f_82480_;
    }

    /** getZ */
    public final double m_20189_() {
        return position.f_82481_;
    }

    /** position */
    public final Vec3 m_20182_() {
        return position;
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return BlockPos.m_274446_(position);
    }

    /** getOnPos: the block under the entity's feet. */
    public BlockPos m_20097_() {
        return BlockPos.m_274561_(position.f_82479_, position.f_82480_ - 0.2, position.f_82481_);
    }

    /** getPose */
    public Pose m_20089_() {
        // This is always STANDING here, while the game reads the pose from the entity's synced
        // data, so crouching, sleeping or swimming poses never show.
        return Pose.STANDING;
    }

    /** getEyeHeight */
    public float m_20236_(Pose pose) {
        // The pose is ignored and the height comes from the type alone, while the game takes it
        // from the entity's dimensions for that pose, which subclasses may change.
        return type.m_20679_() * 0.85F;
    }

    /** getEyeY */
    public double m_20188_() {
        return position.f_82480_ + m_20236_(m_20089_());
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    /** moveTo */
    public void m_20219_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** moveTo with rotation */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    /** getBoundingBox */
    public final AABB m_20191_() {
        double w = type.m_20678_() / 2.0;
        return new AABB(position.f_82479_ - w, position.f_82480_, position.f_82481_ - w, position.f_82479_ + w, position.f_82480_ + type.m_20679_(), position.f_82481_ + w);
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /** push */
    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
    }

    /** markHurt */
    public void m_5834_() {
        this.f_19864_ = true;
    }

    /** onGround */
    public boolean m_20096_() {
        return onGround;
    }

    /** setOnGround */
    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    /** isNoGravity */
    public boolean m_20068_() {
        return noGravity;
    }

    /** setNoGravity */
    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** getYRot */
    public float m_146908_() {
        return yRot;
    }

    /** setYRot */
    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    /** getXRot */
    public float m_146909_() {
        return xRot;
    }

    /** setXRot */
    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /** getLookAngle */
    public Vec3 m_20154_() {
        return calculateViewVector(xRot, yRot);
    }

    protected static Vec3 calculateViewVector(float xRot, float yRot) {
        float f = xRot * ((float) Math.PI / 180F);
        float f1 = -yRot * ((float) Math.PI / 180F);
        float f2 = Mth.m_14089_(f1);
        float f3 = Mth.m_14031_(f1);
        float f4 = Mth.m_14089_(f);
        float f5 = Mth.m_14031_(f);
        return new Vec3(f3 * f4, -f5, f2 * f4);
    }

    /** getDirection: the horizontal direction the entity faces. */
    public Direction m_6350_() {
        return Direction.m_122364_(yRot);
    }

    /** distanceToSqr */
    public double m_20275_(double x, double y, double z) {
        double dx = position.f_82479_ - x, dy = position.f_82480_ - y, dz = position.f_82481_ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** distanceToSqr */
    public double m_20238_(Vec3 v) {
        return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    /** distanceToSqr */
    public double m_20280_(Entity other) {
        return m_20238_(other.m_20182_());
    }

    /** distanceTo */
    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    // ---- state ----

    /** hurt: a plain entity only notes the hit. */
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike the game, nothing checks first whether the entity is invulnerable to the source.
        m_5834_();
        return false;
    }

    /** isAlive */
    public boolean m_6084_() {
        return !m_213877_();
    }

    /** isRemoved */
    public final boolean m_213877_() {
        return removalReason != null;
    }

    /** getRemovalReason */
    public RemovalReason m_146911_() {
        return removalReason;
    }

    /** remove */
    public void m_142687_(RemovalReason reason) {
        // Unlike the game, a killed or discarded entity does not leave its own vehicle here, and
        // no level callback hears of the removal.
        if (removalReason == null) removalReason = reason;
        m_20153_();
        for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
    }

    /** kill */
    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    /** discard */
    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /** isSilent */
    public boolean m_20067_() {
        return silent;
    }

    /** setSilent */
    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    /** getSoundSource */
    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    /** playSound: nothing to play it to. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    /** mayInteract */
    public boolean m_142265_(Level level, BlockPos pos) {
        return true;
    }

    /** isInWater */
    public boolean m_20072_() {
        // Only the water fluid at the feet block is tested, while the game keeps a flag set each
        // tick from fluid heights across the bounding box.
        return level.m_6425_(m_20183_()).m_76152_().m_6212_(Fluids.f_76193_);
    }

    // ---- fire and freezing ----

    /** getRemainingFireTicks */
    public int m_20094_() {
        return remainingFireTicks;
    }

    /** setRemainingFireTicks */
    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    /** setSecondsOnFire */
    public void m_20254_(int seconds) {
        int ticks = seconds * 20;
        // The game first lowers the ticks for a living entity by its fire protection, and there is
        // no such reduction here.
        if (remainingFireTicks < ticks) m_7311_(ticks);
    }

    /** isOnFire */
    public boolean m_6060_() {
        return !level.f_46443_ ? remainingFireTicks > 0 : sharedOnFire;
    }

    /** setSharedFlagOnFire */
    public void m_146868_(boolean onFire) {
        this.sharedOnFire = onFire;
    }

    /** getTicksFrozen */
    public int m_146888_() {
        return ticksFrozen;
    }

    /** setTicksFrozen */
    public void m_146917_(int ticks) {
        this.ticksFrozen = ticks;
    }

    /** setIsInPowderSnow */
    public void m_146924_(boolean inPowderSnow) {
        this.isInPowderSnow = inPowderSnow;
    }

    /** makeStuckInBlock: the next move is scaled by the multiplier. */
    public void m_7601_(BlockState state, Vec3 multiplier) {
        this.stuckSpeedMultiplier = multiplier;
    }

    /** The multiplier the last makeStuckInBlock set, zero when not stuck. */
    public Vec3 getStuckSpeedMultiplier() {
        return stuckSpeedMultiplier;
    }

    // ---- riding ----

    /** getVehicle */
    public Entity m_20202_() {
        return vehicle;
    }

    /** isPassenger */
    public boolean m_20159_() {
        return vehicle != null;
    }

    /** isVehicle */
    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    /** getPassengers */
    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    /** startRiding */
    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || vehicle.m_213877_() || this.vehicle == vehicle) return false;
        m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    /** stopRiding */
    public void m_8127_() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    /** ejectPassengers */
    public void m_20153_() {
        for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
    }

    // ---- ticking and moving ----

    /** tick */
    public void m_8119_() {
        m_6075_();
    }

    /** baseTick: age, fire and freezing. */
    public void m_6075_() {
        f_19859_ = yRot;
        f_19797_++;
        if (!level.f_46443_ && remainingFireTicks > 0) {
            // Unlike the game, fire immunity and lava make no difference here: each remaining tick
            // that is a multiple of 20 deals 1 damage.
            if (remainingFireTicks % 20 == 0) m_6469_(m_269291_().m_269549_(), 1.0F);
            remainingFireTicks--;
        }
        if (!level.f_46443_) m_146868_(remainingFireTicks > 0);
        if (!isInPowderSnow && !wasInPowderSnow) m_146917_(Math.max(0, ticksFrozen - 2));
        wasInPowderSnow = isInPowderSnow;
        isInPowderSnow = false;
        if (vehicle != null) m_6034_(vehicle.m_20185_(), vehicle.m_20186_() + vehicle.m_6095_().m_20679_() * 0.75, vehicle.m_20189_());
    }

    /** move: collides with block boxes, then steps on and moves through the blocks. */
    public void m_6478_(MoverType type, Vec3 delta) {
        if (stuckSpeedMultiplier.m_82556_() > 1.0E-7) {
            delta = delta.m_82542_(stuckSpeedMultiplier.f_82479_, stuckSpeedMultiplier.f_82480_, stuckSpeedMultiplier.f_82481_);
            stuckSpeedMultiplier = Vec3.f_82478_;
            m_20256_(Vec3.f_82478_);
        }
        // Unlike the game's move, there is no step up, no stop at edges when sneaking, no fall
        // damage and no block speed factor.
        Vec3 allowed = collide(delta);
        m_6034_(position.f_82479_ + allowed.f_82479_, position.f_82480_ + allowed.f_82480_, position.f_82481_ + allowed.f_82481_);
        horizontalCollision = allowed.f_82479_ != delta.f_82479_ || allowed.f_82481_ != delta.f_82481_;
        onGround = delta.f_82480_ < 0 && allowed.f_82480_ != delta.f_82480_;
        if (allowed.f_82480_ != delta.f_82480_) m_20334_(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        if (allowed.f_82479_ != delta.f_82479_) m_20334_(0, deltaMovement.f_82480_, deltaMovement.f_82481_);
        if (allowed.f_82481_ != delta.f_82481_) m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_, 0);
        if (onGround) {
            BlockPos on = m_20097_();
            BlockState state = level.m_8055_(on);
            state.m_60734_().m_141947_(level, on, state, this);
        }
        checkInsideBlocks();
    }

    /** Whether the last move was stopped sideways. */
    public boolean horizontalCollision() {
        return horizontalCollision;
    }

    /**
     * Only block collision shapes are gathered here, not entity collisions or the world border as
     * in the game.
     */
    private Vec3 collide(Vec3 delta) {
        AABB box = m_20191_();
        List<AABB> obstacles = new ArrayList<>();
        AABB swept = box.m_82369_(delta).m_82400_(1.0E-7);
        for (int x = Mth.m_14107_(swept.f_82288_); x <= Mth.m_14107_(swept.f_82291_); x++) {
            for (int y = Mth.m_14107_(swept.f_82289_) - 1; y <= Mth.m_14107_(swept.f_82292_); y++) {
                for (int z = Mth.m_14107_(swept.f_82290_); z <= Mth.m_14107_(swept.f_82293_); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    for (AABB b : level.m_8055_(p).m_60812_(level, p).m_83299_()) obstacles.add(b.m_82386_(x, y, z));
                }
            }
        }
        // The axis order is always Y, X, Z here, while the game, after Y, moves along Z before X
        // when the Z part is the larger.
        double dy = clip(obstacles, box, delta.f_82480_, Direction.Axis.Y);
        box = box.m_82386_(0, dy, 0);
        double dx = clip(obstacles, box, delta.f_82479_, Direction.Axis.X);
        box = box.m_82386_(dx, 0, 0);
        double dz = clip(obstacles, box, delta.f_82481_, Direction.Axis.Z);
        return new Vec3(dx, dy, dz);
    }

    private static double clip(List<AABB> obstacles, AABB box, double d, Direction.Axis axis) {
        if (d == 0) return 0;
        for (AABB o : obstacles) {
            boolean overlaps = true;
            for (Direction.Axis other : Direction.Axis.values()) {
                if (other != axis && (o.m_82374_(other) <= box.m_82340_(other) + 1.0E-7 || o.m_82340_(other) >= box.m_82374_(other) - 1.0E-7)) overlaps = false;
            }
            if (!overlaps) continue;
            if (d > 0 && o.m_82340_(axis) >= box.m_82374_(axis) - 1.0E-7) d = Math.min(d, o.m_82340_(axis) - box.m_82374_(axis));
            else if (d < 0 && o.m_82374_(axis) <= box.m_82340_(axis) + 1.0E-7) d = Math.max(d, o.m_82374_(axis) - box.m_82340_(axis));
        }
        return d;
    }

    /** checkInsideBlocks: entityInside for every block the entity's box is in. */
    protected void checkInsideBlocks() {
        AABB box = m_20191_().m_82400_(-1.0E-7);
        for (int x = Mth.m_14107_(box.f_82288_); x <= Mth.m_14107_(box.f_82291_); x++) {
            for (int y = Mth.m_14107_(box.f_82289_); y <= Mth.m_14107_(box.f_82292_); y++) {
                for (int z = Mth.m_14107_(box.f_82290_); z <= Mth.m_14107_(box.f_82293_); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState state = level.m_8055_(p);
                    state.m_60734_().m_7892_(state, level, p, this);
                    if (m_213877_()) return;
                }
            }
        }
    }

    /** spawnAtLocation */
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        // No default pick-up delay is set and Forge's drop capture is skipped, though the game's
        // version does both.
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    // ---- saving ----

    /** save: with the type id; false for an entity that is not kept. */
    public boolean m_20223_(CompoundTag tag) {
        // Unlike the game, a passenger is saved here too, rather than being left to its vehicle's
        // save.
        if (removalReason != null && !removalReason.shouldSave()) return false;
        tag.m_128359_("id", String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type)));
        m_20240_(tag);
        return true;
    }

    /** saveWithoutId */
    public CompoundTag m_20240_(CompoundTag tag) {
        // The game stores position, motion and rotation as lists under Pos, Motion and Rotation
        // and writes more fields, so tags do not carry across.
        tag.m_128347_("PosX", position.f_82479_);
        tag.m_128347_("PosY", position.f_82480_);
        tag.m_128347_("PosZ", position.f_82481_);
        tag.m_128347_("MotionX", deltaMovement.f_82479_);
        tag.m_128347_("MotionY", deltaMovement.f_82480_);
        tag.m_128347_("MotionZ", deltaMovement.f_82481_);
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128405_("TicksFrozen", ticksFrozen);
        tag.m_128379_("Silent", silent);
        tag.m_128362_("UUID", uuid);
        m_7380_(tag);
        return tag;
    }

    /** load */
    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        m_20334_(tag.m_128459_("MotionX"), tag.m_128459_("MotionY"), tag.m_128459_("MotionZ"));
        m_146922_(tag.m_128457_("YRot"));
        m_146926_(tag.m_128457_("XRot"));
        m_7311_(tag.m_128451_("Fire"));
        m_146917_(tag.m_128451_("TicksFrozen"));
        m_20225_(tag.m_128471_("Silent"));
        if (tag.m_128403_("UUID")) m_20084_(tag.m_128342_("UUID"));
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + ForgeRegistries.ENTITY_TYPES.getKey(type) + " at " + position + "]";
    }

    public enum RemovalReason {
        /**
         * Only three of the game's reasons are here, and there is no flag marking which reasons
         * end riding.
         */
        KILLED(false), DISCARDED(false), UNLOADED_TO_CHUNK(true);

        private final boolean save;

        RemovalReason(boolean save) {
            this.save = save;
        }

        public boolean shouldSave() {
            return save;
        }
    }
}
