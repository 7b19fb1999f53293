/*
 * An arrow that keeps the item stack of the bow that fired it. When it hits an entity, its owner
 * is a Player, and that stack is a RageBow, it calls RageBow.addStack on the stack. It also puts a
 * cooldown on the stack in the player's StackCooldowns. Then the normal arrow hit runs.
 */
package com.valrivio.uniquedungeons.common.entities;

import com.valrivio.uniquedungeons.common.items.artifacts.RageBow;
import com.valrivio.uniquedungeons.common.stackCooldowns.StackCooldownMap;
import com.valrivio.uniquedungeons.common.stackCooldowns.StackCooldowns;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class RageBowArrow extends Arrow {
    /**
     * May stay null through any constructor. A null stack just skips the rage-bow handling on hit.
     */
    private ItemStack bowStack = null;

    public RageBowArrow(EntityType<? extends Arrow> pEntityType, Level pLevel, @Nullable ItemStack bowStack) {
        super(pEntityType, pLevel);
        this.bowStack = bowStack;
    }

    public RageBowArrow(Level pLevel, double pX, double pY, double pZ, @Nullable ItemStack bowStack) {
        super(pLevel, pX, pY, pZ);
        this.bowStack = bowStack;
    }

    public RageBowArrow(Level pLevel, LivingEntity pShooter, @Nullable ItemStack bowStack) {
        super(pLevel, pShooter);
        this.bowStack = bowStack;
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        Entity shooter = this.m_19749_();
        // All three conditions must hold. An arrow with no owner, a non-player owner, or a
        // different item only gets the parent hit.
        if (shooter instanceof Player player && bowStack != null && bowStack.m_41720_() instanceof RageBow) {
            RageBow.addStack(bowStack);
            StackCooldowns cooldowns = StackCooldownMap.getCooldowns(player);
            // getCooldowns can return null for a player. In that case addStack has still run, but
            // no cooldown is added.
            if (cooldowns != null) {
                cooldowns.addCooldown(bowStack,100,false);
            }
        }
        // Runs after the rage-bow handling, whatever its outcome.
        super.m_5790_(pResult);
    }
}
