// Stand-in for the host class net.minecraft.world.entity.LivingEntity (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * A living entity: health from its attributes, effects with their attribute modifiers, equipment,
 * item use, and the hurt rule (invulnerable ticks, LivingHurtEvent, death with LivingDeathEvent).
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    private int invulnerableTime;
    private float lastHurt;
    /** dead */
    protected boolean f_20890_;
    /** deathTime */
    public int f_20919_;
    /** walkAnimation */
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    /** useItem */
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    /** useItemRemaining */
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    /** xxa, zza: the wanted sideways and forward movement. */
    public float f_20900_, f_20902_;
    private boolean jumping;
    private float speed;
    private LivingEntity lastHurtByMob;
    private Entity lastHurtMob;
    private int arrowCount;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        supplier.getInstances().forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(attribute, base)));
        this.health = m_21233_();
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    // ---- attributes and health ----

    /** getAttribute */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.m_22135_();
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** setHealth */
    public void m_21153_(float health) {
        this.health = Mth.m_14036_(health, 0.0F, m_21233_());
    }

    /** heal: only a living entity gains health. */
    public void m_5634_(float amount) {
        // No LivingHealEvent is posted, unlike Forge.
        if (health > 0.0F) m_21153_(health + amount);
    }

    /** getMaxHealth */
    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    /** getMobType */
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    // ---- hurting ----

    /**
     * hurt: within the invulnerable ticks after a hit only the part above the last hit gets
     * through; the hurt event sets the amount; a hit from an entity knocks back.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Forge, no LivingAttackEvent is posted before the hit is handled.
        if (m_9236_().f_46443_ || m_21224_()) return false;
        if (this instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35934_) return false;
        boolean blocked = false;
        if (amount > 0.0F && m_21275_(source)) {
            // A blocked hit here takes no durability from the shield and never calls m_6728_,
            // whereas Minecraft damages the shield and pushes a living attacker back.
            amount = 0.0F;
            blocked = true;
        }
        f_267362_.m_267566_(1.5F);
        boolean fresh = true;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            m_6475_(source, amount);
        }
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        if (fresh) {
            m_5834_();
            Entity direct = source.m_7640_();
            if (direct != null && !blocked) {
                double dx = direct.m_20185_() - m_20185_();
                double dz = direct.m_20189_() - m_20189_();
                if (dx * dx + dz * dz > 1.0E-4) m_147240_(0.4, dx, dz);
            }
        }
        if (m_21224_()) m_6667_(source);
        return !blocked;
    }

    /** blockUsingShield: the attacker is pushed back by the block. */
    protected void m_6728_(LivingEntity attacker) {
        attacker.m_6731_(this);
    }

    /** blockedByShield: knocked back away from the blocker. */
    protected void m_6731_(LivingEntity defender) {
        m_147240_(0.5, defender.m_20185_() - m_20185_(), defender.m_20189_() - m_20189_());
    }

    /** actuallyHurt: applies the amount the hurt event leaves. */
    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        // Armor, enchantment protection, absorption and the LivingDamageEvent are all skipped in
        // this stub, where Minecraft applies them before taking health.
        amount = event.getAmount();
        if (amount <= 0) return;
        m_21153_(health - amount);
    }

    /** die */
    public void m_6667_(DamageSource source) {
        if (m_213877_() || f_20890_) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        // The stub only sets the flag; Minecraft also drops loot and experience and credits the
        // killer.
        f_20890_ = true;
    }

    @Override
    public void m_6074_() {
        m_6469_(m_269291_().genericKill(), Float.MAX_VALUE);
    }

    /** causeFallDamage: what is above three blocks, times the multiplier. */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // Jump boost is not subtracted and no LivingFallEvent is posted, unlike Minecraft.
        int damage = Mth.m_14165_((fallDistance - 3.0F) * multiplier);
        if (damage > 0) {
            m_6469_(source, damage);
            return true;
        }
        return false;
    }

    /** isBlocking: a raised shield. */
    public boolean m_21254_() {
        // Any shield in use blocks at once here, while Minecraft needs five ticks of use first.
        return m_6117_() && f_20935_.m_41720_() instanceof ShieldItem;
    }

    /** isDamageSourceBlocked: when blocking, a hit from the front that no arrow pierces. */
    public boolean m_21275_(DamageSource source) {
        boolean piercing = source.m_7640_() instanceof AbstractArrow arrow && arrow.m_36796_() > 0;
        if (!piercing && m_21254_()) {
            Vec3 from = source.m_7270_();
            if (from != null) {
                Vec3 view = calculateViewVector(0.0F, m_146908_());
                Vec3 toSelf = m_20182_().m_82546_(from);
                toSelf = new Vec3(toSelf.f_82479_, 0.0, toSelf.f_82481_).m_82541_();
                return toSelf.m_82526_(view) < 0.0;
            }
        }
        return false;
    }

    /** knockback: away from the given direction, less by the knockback resistance. */
    public void m_147240_(double strength, double x, double z) {
        AttributeInstance resistance = m_21051_(Attributes.f_22278_);
        // No LivingKnockBackEvent is posted, unlike Forge.
        strength *= 1.0 - (resistance == null ? 0.0 : resistance.m_22135_());
        if (strength <= 0.0) return;
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(x, 0.0, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2.0 - push.f_82479_, m_20096_() ? Math.min(0.4, motion.f_82480_ / 2.0 + strength) : motion.f_82480_, motion.f_82481_ / 2.0 - push.f_82481_);
    }

    /** doHurtTarget */
    public boolean m_7327_(Entity target) {
        m_21335_(target);
        return false;
    }

    /** setLastHurtMob */
    public void m_21335_(Entity target) {
        this.lastHurtMob = target;
    }

    /** getLastHurtMob */
    public LivingEntity m_21214_() {
        return lastHurtMob instanceof LivingEntity l ? l : null;
    }

    /** getLastHurtByMob */
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    /** getArrowCount */
    public int m_21234_() {
        return arrowCount;
    }

    /** setArrowCount */
    public void m_21317_(int count) {
        this.arrowCount = count;
    }

    /** getHurtSound */
    protected SoundEvent m_7975_(DamageSource source) {
        // Both sounds are null in this stub, where Minecraft gives the generic hurt and death
        // sounds.
        return null;
    }

    /** getDeathSound */
    protected SoundEvent m_5592_() {
        return null;
    }

    /** hasLineOfSight: no block with collision on the line between the eyes. */
    public boolean m_142582_(Entity other) {
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        Vec3 step = to.m_82546_(from);
        // Points a quarter block apart are tested against block shapes, where Minecraft traces the
        // exact ray, so a partial block in a sampled cell blocks sight here even if the ray misses
        // its shape.
        int steps = (int) Math.ceil(step.m_82553_() * 4);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.m_82549_(step.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274446_(p);
            if (!m_9236_().m_8055_(pos).m_60812_(m_9236_(), pos).m_83281_()) return false;
        }
        return true;
    }

    // ---- effects ----

    /** addEffect: instant effects act at once; a stronger or longer one replaces the old; undead take no poison. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffect effect = instance.m_19544_();
        // Only poison is refused for undead; Minecraft also refuses regeneration, and keeps a
        // weaker but longer effect hidden to resume later instead of rejecting it.
        if (effect == MobEffects.f_19614_ && m_6336_() == MobType.f_21641_) return false;
        if (effect.m_8093_()) {
            effect.m_6742_(this, instance.m_19564_());
            return true;
        }
        MobEffectInstance old = activeEffects.get(effect);
        if (old != null && (old.m_19564_() > instance.m_19564_() || old.m_19564_() == instance.m_19564_() && old.m_19557_() >= instance.m_19557_())) return false;
        if (old != null) effect.m_6386_(this, old.m_19564_());
        activeEffects.put(effect, instance);
        effect.m_6385_(this, instance.m_19564_());
        return true;
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    /** getEffect */
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = activeEffects.remove(effect);
        if (old != null) effect.m_6386_(this, old.m_19564_());
        return old != null;
    }

    private void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.m_19552_(this)) m_21195_(instance.m_19544_());
        }
    }

    // ---- equipment and item use ----

    /** getArmorSlots */
    public abstract Iterable<ItemStack> m_6168_();

    /** getItemBySlot */
    public abstract ItemStack m_6844_(EquipmentSlot slot);

    /** setItemSlot */
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    /** getOffhandItem */
    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** broadcastBreakEvent: there is no client to show it. */
    public void m_21190_(InteractionHand hand) {
    }

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            f_20935_ = stack;
            f_20936_ = stack.m_41720_().m_8105_(stack);
            usedHand = hand;
        }
    }

    /** isUsingItem */
    public boolean m_6117_() {
        return !f_20935_.m_41619_();
    }

    /** getUseItem */
    public ItemStack m_21211_() {
        return f_20935_;
    }

    /** getUsedItemHand */
    public InteractionHand m_7655_() {
        return usedHand;
    }

    /** getUseItemRemainingTicks */
    public int m_21212_() {
        return f_20936_;
    }

    /** releaseUsingItem */
    public void m_21253_() {
        if (!f_20935_.m_41619_()) f_20935_.m_41720_().m_5551_(f_20935_, m_9236_(), this, f_20936_);
        m_5810_();
    }

    /** stopUsingItem */
    public void m_5810_() {
        f_20935_ = ItemStack.f_41583_;
        f_20936_ = 0;
    }

    private void updatingUsingItem() {
        if (!m_6117_()) return;
        if (m_21120_(usedHand) != f_20935_) {
            m_5810_();
        } else if (--f_20936_ <= 0) {
            m_5810_();
        }
    }

    // ---- ticking and moving ----

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (invulnerableTime > 0) invulnerableTime--;
        if (!m_9236_().f_46443_) tickEffects();
        if (m_21224_()) {
            if (++f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public void m_8119_() {
        double x = m_20185_(), z = m_20189_();
        super.m_8119_();
        updatingUsingItem();
        if (!m_213877_()) m_8107_();
        double dx = m_20185_() - x, dz = m_20189_() - z;
        f_267362_.m_267590_(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
    }

    /** aiStep: moves by the wanted movement, under gravity, levitation and friction. */
    public void m_8107_() {
        if (m_21224_()) {
            f_20900_ = f_20902_ = 0;
        }
        if (jumping && m_20096_()) m_20334_(m_20184_().f_82479_, 0.42, m_20184_().f_82481_);
        if (m_20159_()) return;
        float speed = m_20096_() ? m_6113_() : 0.02F;
        Vec3 input = new Vec3(f_20900_, 0, f_20902_);
        if (input.m_82556_() > 1.0) input = input.m_82541_();
        float sin = Mth.m_14031_(m_146908_() * ((float) Math.PI / 180F));
        float cos = Mth.m_14089_(m_146908_() * ((float) Math.PI / 180F));
        Vec3 push = new Vec3(input.f_82479_ * cos - input.f_82481_ * sin, 0, input.f_82481_ * cos + input.f_82479_ * sin).m_82490_(speed);
        m_20256_(m_20184_().m_82549_(push));
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 motion = m_20184_();
        double y = motion.f_82480_;
        MobEffectInstance levitation = m_21124_(MobEffects.f_19620_);
        if (levitation != null) y += (0.05 * (levitation.m_19564_() + 1) - y) * 0.2;
        else if (!m_20068_()) y -= 0.08;
        // Friction is fixed at that of an ordinary block, so ice and other slippery blocks act no
        // differently here.
        double friction = m_20096_() ? 0.546 : 0.91;
        m_20334_(motion.f_82479_ * friction, y * 0.98, motion.f_82481_ * friction);
    }

    /** getSpeed: the ground speed, the movement speed attribute unless a mob set its own. */
    public float m_6113_() {
        return speed > 0 ? speed : (float) m_21133_(Attributes.f_22279_);
    }

    /** setSpeed */
    public void m_7910_(float speed) {
        this.speed = speed;
    }

    /** setJumping */
    public void m_6862_(boolean jumping) {
        this.jumping = jumping;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only health is saved; effects and attributes are not, unlike Minecraft.
        tag.m_128350_("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Health", 99)) m_21153_(tag.m_128457_("Health"));
    }
}
