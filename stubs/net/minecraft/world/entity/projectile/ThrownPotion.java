// Stand-in for the host class net.minecraft.world.entity.projectile.ThrownPotion (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** A thrown splash potion: where it lands its effects reach the living entities within four blocks. */
public class ThrownPotion extends Projectile {
    private ItemStack item = new ItemStack(Items.f_42736_);

    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
        super(type, level);
    }

    public ThrownPotion(Level level, LivingEntity shooter) {
        this(EntityType.POTION, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    /** setItem */
    public void m_37446_(ItemStack stack) {
        this.item = stack.m_41777_();
    }

    /** getItem */
    public ItemStack m_7846_() {
        return item;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = findHit();
        if (hit != null && !m_9236_().f_46443_) {
            m_6532_(hit);
            return;
        }
        var m = m_20184_();
        m_6034_(m_20185_() + m.f_82479_, m_20186_() + m.f_82480_, m_20189_() + m.f_82481_);
        m_20334_(m.f_82479_ * 0.99, m.f_82480_ * 0.99 - 0.05, m.f_82481_ * 0.99);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        LivingEntity direct = result instanceof EntityHitResult e && e.m_82443_() instanceof LivingEntity l ? l : null;
        for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(4.0, 2.0, 4.0))) {
            double d = m_20280_(e);
            if (d >= 16.0) continue;
            double scale = e == direct ? 1.0 : 1.0 - Math.sqrt(d) / 4.0;
            for (MobEffectInstance instance : PotionUtils.m_43547_(item)) {
                if (instance.m_19544_().m_8093_()) {
                    // Instant effects hit at full strength at any distance; Minecraft passes the
                    // distance scale to applyInstantenousEffect, so a far target gets a weaker
                    // instant heal or harm.
                    instance.m_19544_().m_6742_(e, instance.m_19564_());
                } else {
                    int duration = (int) (scale * instance.m_19557_() + 0.5);
                    if (duration > 20) e.m_7292_(new MobEffectInstance(instance.m_19544_(), duration, instance.m_19564_()));
                }
            }
        }
        m_146870_();
    }
}
