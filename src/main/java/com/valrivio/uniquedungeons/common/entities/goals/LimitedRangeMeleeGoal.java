package com.valrivio.uniquedungeons.common.entities.goals;

import java.util.function.Predicate;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

import org.jetbrains.annotations.Nullable;

/**
 * A melee goal that only runs while the target is within its range (in blocks), so a ranged goal
 * of lower priority can keep the mob busy farther out. The attack goes through the given hook.
 * While the given synced executing flag is up, no new attack starts, the goal keeps running, and
 * the mob stands still unless it may move while executing.
 */
public class LimitedRangeMeleeGoal extends MeleeAttackGoal {
    private final double range;
    @Nullable
    private final EntityDataAccessor<Boolean> executingFlag;
    private final boolean moveWhileExecuting;
    private final Predicate<Entity> attackHook;

    public LimitedRangeMeleeGoal(PathfinderMob mob, double range, double speedModifier, boolean followingTargetEvenIfNotSeen, @Nullable EntityDataAccessor<Boolean> executingFlag, boolean moveWhileExecuting, Predicate<Entity> attackHook) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
        this.range = range;
        this.executingFlag = executingFlag;
        this.moveWhileExecuting = moveWhileExecuting;
        this.attackHook = attackHook;
    }

    private boolean inRange() {
        LivingEntity target = this.f_25540_.m_5448_();
        // Compared squared to avoid a square root. With no target, the mob is out of range.
        return target != null && this.f_25540_.m_20280_(target) <= this.range * this.range;
    }

    private boolean executing() {
        // Without a flag the goal never counts as executing.
        return this.executingFlag != null && this.f_25540_.m_20088_().m_135370_(this.executingFlag);
    }

    @Override
    public boolean m_8036_() {
        return super.m_8036_() && inRange();
    }

    @Override
    public boolean m_8045_() {
        // Stays on past the range while an attack executes, so the attack is not cut short.
        return super.m_8045_() && (inRange() || executing());
    }

    @Override
    public void m_8037_() {
        // The path is stopped on every tick while executing, so the mob holds still mid-attack.
        if (executing() && !this.moveWhileExecuting) this.f_25540_.m_21573_().m_26573_();
        else super.m_8037_();
    }

    @Override
    protected void m_6739_(LivingEntity target, double distSqr) {
        // Needs reach, an elapsed cooldown and no attack executing. The cooldown resets before the
        // hook runs, and the hook's result is ignored.
        if (distSqr <= m_6639_(target) && m_25564_() && !executing()) {
            m_25563_();
            this.attackHook.test(target);
        }
    }

    @Override
    protected double m_6639_(LivingEntity target) {
        // Reach is the range alone, whatever the target's size.
        return this.range * this.range;
    }
}
