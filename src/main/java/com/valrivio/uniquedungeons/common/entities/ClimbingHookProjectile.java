/*
 * An arrow that acts as a climbing hook. Its pickup stack is the climbing hook item. After each
 * parent tick in which f_36703_ is set, and on any entity hit, placeHook runs. The entity hit
 * replaces the parent handling instead of calling it. placeHook either sets the climbing hook
 * block where the arrow is or drops the hook item there.
 */
package com.valrivio.uniquedungeons.common.entities;

import com.valrivio.uniquedungeons.core.init.BlockInit;
import com.valrivio.uniquedungeons.core.init.itemInit.GeneralItemInit;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class ClimbingHookProjectile extends Arrow {
    public ClimbingHookProjectile(Level level, LivingEntity shooter) {
        super(level, shooter);
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(GeneralItemInit.CLIMBING_HOOK_ITEM.get());
    }


    @Override
    public void m_8119_() {
        super.m_8119_();
        // The check runs after the parent tick so it sees the f_36703_ value that tick produced.
        if (f_36703_) {placeHook();}
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        placeHook();
    }
    /**
     * Uses the block at the arrow's block position. If that block state passes m_60795_, the
     * climbing hook block's default state goes there. Otherwise an item entity with the hook's
     * default stack spawns at that position's integer coordinates. Both branches end with m_6074_.
     */
    private void placeHook() {
        if (m_9236_().m_8055_(m_20183_()).m_60795_()) {
            m_9236_().m_46597_(m_20183_(), BlockInit.CLIMBING_HOOK.get().m_49966_());
            m_6074_();
        } else {
            m_9236_().m_7967_(new ItemEntity(m_9236_(), m_20183_().m_123341_(), m_20183_().m_123342_(), m_20183_().m_123343_(),
                    GeneralItemInit.CLIMBING_HOOK_ITEM.get().m_7968_()));
            m_6074_();
        }
    }
}
