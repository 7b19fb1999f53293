/*
 * An arrow whose pickup item is the ice arrow. On an entity hit, a living target first gets the
 * ICING effect and frozen ticks. After that the normal arrow hit runs.
 */
package com.valrivio.uniquedungeons.common.entities;

import com.valrivio.uniquedungeons.core.init.EffectInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class IceArrow extends Arrow {
    public IceArrow(EntityType<? extends IceArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public IceArrow(Level pLevel, LivingEntity pShooter) {
        super(pLevel, pShooter);
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(GeneralItemInit.ICE_ARROW_ITEM.get());
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Non-living targets get neither the effect nor the frozen ticks. The effect lasts 100
        // ticks.
        if (result.m_82443_() instanceof LivingEntity) {
            ((LivingEntity) result.m_82443_()).m_7292_(new MobEffectInstance(EffectInit.ICING.get(), 100));
            result.m_82443_().m_146917_(100); //Sets the frozen ticks of the entity that was shot to 100
        }
        // Runs after the effect is applied, so a target keeps ICING even if the parent hit then
        // deals no damage.
        super.m_5790_(result);


    }
}
