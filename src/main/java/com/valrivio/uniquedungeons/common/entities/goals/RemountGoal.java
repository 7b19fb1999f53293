package com.valrivio.uniquedungeons.common.entities.goals;

import com.valrivio.uniquedungeons.common.entities.goals.predicates.MountablePredicate;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Walks the mob to its target when that is a mount of the given kind that can be mounted, and
 * rides it once within the mount distance (in blocks). The target is then cleared.
 */
public class RemountGoal<T extends LivingEntity> extends Goal {
    private final Class<T> mountType;
    private final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private final double mountDistance;
    private final MountablePredicate mountable;

    public RemountGoal(Class<T> mountType, PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen, double mountDistance, MountablePredicate mountable) {
        this.mountType = mountType;
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.mountDistance = mountDistance;
        this.mountable = mountable;
        // Claims move and look, since it steers both toward the mount.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /** The target, if it is a mount that can be mounted now. */
    private LivingEntity mount() {
        LivingEntity target = this.mob.m_5448_();
        // isInstance is false for a null target, so no target gives null.
        return this.mountType.isInstance(target) && this.mountable.test(target) ? target : null;
    }

    @Override
    public boolean m_8036_() {
        // Only a mob that rides nothing looks for a mount.
        return !this.mob.m_20159_() && mount() != null;
    }

    @Override
    public boolean m_8045_() {
        // Rechecks the start rules each tick, so a mount that dies or is taken ends the goal.
        return m_8036_() && (this.followingTargetEvenIfNotSeen || this.mob.m_142582_(mount()));
    }

    @Override
    public void m_8056_() {
        this.mob.m_21573_().m_5624_(mount(), this.speedModifier);
    }

    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity mount = mount();
        this.mob.m_21563_().m_24960_(mount, 30.0F, 30.0F);
        // Compared squared: a mountDistance of 2.0 means within 4.0 squared.
        if (this.mob.m_20280_(mount) <= this.mountDistance * this.mountDistance) {
            this.mob.m_20329_(mount);
            // Cleared after mounting, so the mount is no longer the mob's target.
            this.mob.m_6710_(null);
        } else if (this.mob.m_21573_().m_26571_()) {
            // Repaths only after the old path is done, not on every tick.
            this.mob.m_21573_().m_5624_(mount, this.speedModifier);
        }
    }
}
