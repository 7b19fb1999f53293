// Stand-in for the host class net.minecraft.world.entity.projectile.AbstractArrow (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** An arrow: it flies under gravity, hurts what it hits by its speed, and sticks in blocks. */
public abstract class AbstractArrow extends Projectile {
    /** inGround */
    protected boolean f_36703_;
    /** pickup */
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private int knockback;
    private boolean critArrow;
    private byte pierceLevel;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    /** getPickupItem */
    protected abstract ItemStack m_7941_();

    /** getDefaultHitGroundSoundEvent */
    protected SoundEvent m_7239_() {
        return SoundEvents.f_11685_;
    }

    /** setBaseDamage */
    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    /** getBaseDamage */
    public double m_36789_() {
        return baseDamage;
    }

    /** setCritArrow */
    public void m_36762_(boolean crit) {
        this.critArrow = crit;
    }

    /** isCritArrow */
    public boolean m_36792_() {
        return critArrow;
    }

    /** setKnockback */
    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    /** getKnockback */
    public int m_150123_() {
        return knockback;
    }

    /** setPierceLevel */
    public void m_36767_(byte level) {
        this.pierceLevel = level;
    }

    /** getPierceLevel */
    public byte m_36796_() {
        return pierceLevel;
    }

    /** doPostHurtEffects */
    protected void m_7761_(LivingEntity target) {
    }

    /** Whether the arrow is stuck in a block. */
    public boolean isInGround() {
        return f_36703_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // A stuck arrow stays stuck for good here; Minecraft lets it fall when its block is gone
        // and despawns it after a while.
        if (f_36703_) return;
        HitResult hit = findHit();
        if (hit != null && !m_9236_().f_46443_) m_6532_(hit);
        if (m_213877_() || f_36703_) return;
        Vec3 m = m_20184_();
        m_6034_(m_20185_() + m.f_82479_, m_20186_() + m.f_82480_, m_20189_() + m.f_82481_);
        // Drag is always 0.99 here; Minecraft uses 0.6 while the arrow is in water.
        m_20334_(m.f_82479_ * 0.99, m.f_82480_ * 0.99 - 0.05, m.f_82481_ * 0.99);
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // It stops just short of the face it hit, in the space in front of the block.
        Vec3 at = result.m_82450_().m_82546_(m_20184_().m_82541_().m_82490_(0.05));
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        m_20256_(Vec3.f_82478_);
        f_36703_ = true;
        // Unlike Minecraft, this plays no hit sound and leaves the pierce level as it was.
        m_36762_(false);
    }

    /** onHitEntity: damage by speed, a bit more for a critical arrow; a blocked hit bounces. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        int damage = Mth.m_14165_(Mth.m_14008_(m_20184_().m_82553_() * baseDamage, 0.0, Integer.MAX_VALUE));
        if (critArrow) damage = (int) Math.min(damage + (long) m_217043_().m_188503_(damage / 2 + 2), Integer.MAX_VALUE);
        Entity owner = m_19749_();
        DamageSource source = m_269291_().m_269104_(this, owner == null ? this : owner);
        if (owner instanceof LivingEntity living) living.m_21335_(target);
        if (target.m_6469_(source, damage)) {
            if (target instanceof LivingEntity living) {
                if (knockback > 0) {
                    Vec3 push = m_20184_().m_82542_(1.0, 0.0, 1.0).m_82541_().m_82490_(knockback * 0.6);
                    if (push.m_82556_() > 0.0) living.m_5997_(push.f_82479_, 0.1, push.f_82481_);
                }
                m_7761_(living);
            }
            // No pierced entities are counted, so with a pierce level above zero an entity hit
            // never removes the arrow; Minecraft removes it after pierceLevel + 1 entities.
            if (pierceLevel <= 0) m_146870_();
        } else {
            m_20256_(m_20184_().m_82490_(-0.1));
            m_146922_(m_146908_() + 180.0F);
        }
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
