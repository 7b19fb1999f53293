/*
 * Passes every argument straight to NearestAttackableTargetGoal and adds no behaviour of its own.
 */
package com.valrivio.uniquedungeons.common.entities.goals.selectors;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * Targets the nearest attackable entity of a kind, as NearestAttackableTargetGoal does.
 */
public class ThrowableAttackableTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    /**
     * Takes randomInterval before mustSee and mustReach, in the parent's order.
     */
    public ThrowableAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, targetType, randomInterval, mustSee, mustReach, selector);
    }
}
