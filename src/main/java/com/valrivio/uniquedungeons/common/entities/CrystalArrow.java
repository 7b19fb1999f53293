/*
 * A crystal arrow that computes its own hit result instead of calling the parent hit handler.
 * Damage scales with speed, can get a random crit bonus, and sets fire to targets. While m_36796_
 * is positive it pierces: piercingIgnoreEntityIds records each target hit, and m_5603_ skips those
 * ids. Knockback is kept in a local field that the hit logic reads. A hit that deals no damage
 * bounces the arrow back. If the arrow then has almost no speed, it may drop its item and is
 * removed.
 */
package com.valrivio.uniquedungeons.common.entities;

import com.valrivio.uniquedungeons.core.init.EntityInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;

import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class CrystalArrow extends AbstractArrow {

    /**
     * Damage per unit of speed; see the worked example in the hit handler.
     */
    private final float baseDamage = 1.5f;
    /**
     * Field initializers run after the parent constructor, so this calls the
     * overridden-or-inherited m_7239_ on an already constructed arrow.
     */
    private SoundEvent soundEvent = this.m_7239_();
    /**
     * Set only through m_36735_; zero disables the push applied on a successful hit.
     */
    private int knockback = 0;
    // The ids of the targets already pierced; the arrow passes through them instead of hitting
    // them again.
    private final IntOpenHashSet piercingIgnoreEntityIds = new IntOpenHashSet(5);

    public CrystalArrow(EntityType<? extends CrystalArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public CrystalArrow(Level pLevel, double pX, double pY, double pZ) {
        super(EntityInit.CRYSTAL_ARROW.get(), pX, pY, pZ, pLevel);
    }

    public CrystalArrow(Level pLevel, LivingEntity pShooter) {
        super(EntityInit.CRYSTAL_ARROW.get(), pShooter, pLevel);
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(GeneralItemInit.CRYSTAL_ARROW.get());
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        Entity target = pResult.m_82443_();
        float velocity = (float)this.m_20184_().m_82553_();
        // Speed times 1.5, clamped to [0, Integer.MAX_VALUE], then rounded up. For example, speed
        // 3.0 gives 4.5, which becomes 5.
        int damage = Mth.m_14165_(Mth.m_14008_((double) velocity * baseDamage, 0.0, Integer.MAX_VALUE));
        if (this.m_36796_() > 0) {
            // Each target hit is recorded so the arrow passes through it afterwards; once level + 1
            // targets are recorded, the next one removes the arrow.
            if (this.piercingIgnoreEntityIds.size() >= this.m_36796_() + 1) {
                this.m_146870_();
                return;
            }
            this.piercingIgnoreEntityIds.add(target.m_19879_());
        }

        if (this.m_36792_()) {
            // Adds a random value below damage / 2 + 2. With damage 5 the bound is 4, so the total
            // is 5 to 8. The long sum is capped so the int cast cannot wrap.
            long critBonus = this.f_19796_.m_188503_(damage / 2 + 2);
            damage = (int)Math.min(critBonus + damage, Integer.MAX_VALUE);
        }

        Entity owner = this.m_19749_();
        DamageSource damageSource;
        // With no owner the arrow counts as its own source.
        if (owner == null) {
            damageSource = this.m_269291_().m_269104_(this, this);
        } else {
            damageSource = this.m_269291_().m_269104_(this, owner);
            if (owner instanceof LivingEntity) {
                ((LivingEntity)owner).m_21335_(target);
            }
        }

        // Any target of type f_20566_ still takes the hit, but it does not catch fire and skips
        // all the on-hit effects below.
        boolean isEnderman = target.m_6095_() == EntityType.f_20566_;
        // Saved before igniting so a failed hit can restore the target's fire ticks at the else
        // branch.
        int remainingFireTicks = target.m_20094_();
        if (this.m_6060_() && !isEnderman) {
            target.m_20254_(5);
        }

        if (target.m_6469_(damageSource, damage)) {
            if (isEnderman) {
                return;
            }

            if (target instanceof LivingEntity livingTarget) {
                // Only on the server side and only for non-piercing arrows.
                if (!this.m_9236_().f_46443_ && this.m_36796_() <= 0) {
                    livingTarget.m_21317_(livingTarget.m_21234_() + 1);
                }

                if (this.knockback > 0) {
                    // The attribute value reduces the push. For example, with knockback 2 and
                    // attribute 0.25: 2 × 0.6 × 0.75 = 0.9 horizontal strength, plus a fixed
                    // vertical 0.1.
                    double resistanceFactor = Math.max(0.0, 1.0 - livingTarget.m_21133_(Attributes.f_22278_));
                    Vec3 knockbackVec = this.m_20184_().m_82542_(1.0, 0.0, 1.0).m_82541_().m_82490_(this.knockback * 0.6 * resistanceFactor);
                    // A straight vertical flight leaves no horizontal direction after the
                    // flattening, so the push is skipped.
                    if (knockbackVec.m_82556_() > 0.0) {
                        livingTarget.m_5997_(knockbackVec.f_82479_, 0.1, knockbackVec.f_82481_);
                    }
                }

                if (!this.m_9236_().f_46443_ && owner instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingTarget, owner);
                    EnchantmentHelper.m_44896_((LivingEntity)owner, livingTarget);
                }

                this.m_7761_(livingTarget);
                // Sent only to a server-player owner who hits a different player while the arrow
                // is not silent.
                if (owner != null && livingTarget != owner && livingTarget instanceof Player && owner instanceof ServerPlayer && !this.m_20067_()) {
                    ((ServerPlayer)owner).f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132159_, 0.0F));
                }
            }

            this.m_5496_(this.soundEvent, 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
            // Piercing arrows stay alive after a hit so they can reach further targets.
            if (this.m_36796_() <= 0) {
                this.m_146870_();
            }
        } else {
            // The failed hit bounces the arrow: velocity is reversed at a tenth of its strength
            // and the yaw turns by 180 degrees. f_19859_ is turned by the same amount.
            target.m_7311_(remainingFireTicks);
            this.m_20256_(this.m_20184_().m_82490_(-0.1));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
            // Once the bounce leaves squared speed under 1e-7, the server drops the pickup item if
            // pickup is ALLOWED and removes the arrow.
            if (!this.m_9236_().f_46443_ && this.m_20184_().m_82556_() < 1.0E-7) {
                if (this.f_36705_ == AbstractArrow.Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }

                this.m_146870_();
            }
        }

    }

    @Override
    protected boolean m_5603_(Entity pTarget) {
        // Already pierced ids are excluded, so a piercing arrow passes through a target instead of
        // hitting it again.
        return super.m_5603_(pTarget) && !this.piercingIgnoreEntityIds.contains(pTarget.m_19879_());
    }

    @Override
    public void m_36735_(int pKnockback) {
        // The value is also passed to the parent, but m_150123_ and the hit logic both read this
        // field.
        this.knockback = pKnockback;
        super.m_36735_(pKnockback);
    }

    @Override
    public int m_150123_() {
        return this.knockback;
    }
}
