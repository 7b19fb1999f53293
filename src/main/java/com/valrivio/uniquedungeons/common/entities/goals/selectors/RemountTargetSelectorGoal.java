package com.valrivio.uniquedungeons.common.entities.goals.selectors;

import com.valrivio.uniquedungeons.common.entities.goals.predicates.MountablePredicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

/**
 * While the mob rides nothing, targets the nearest mount of a kind that can be mounted, so the
 * mob's RemountGoal heads for it. The target is dropped once it cannot be mounted any more.
 */
public class RemountTargetSelectorGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private final MountablePredicate mountable;

    public RemountTargetSelectorGoal(Mob mob, boolean mustSee, boolean mustReach, Class<T> mountType, int randomInterval, MountablePredicate mountable) {
        // The predicate filters candidates during each search, which happens at the given random
        // interval.
        super(mob, mountType, randomInterval, mustSee, mustReach, mountable);
        this.mountable = mountable;
    }

    @Override
    public boolean m_8036_() {
        return !this.f_26135_.m_20159_() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        // Drops the target once the mob rides, or the mount can no longer be mounted. The null
        // check comes first, so the predicate never sees null.
        return !this.f_26135_.m_20159_() && this.f_26137_ != null && this.mountable.test(this.f_26137_) && super.m_8045_();
    }
}
