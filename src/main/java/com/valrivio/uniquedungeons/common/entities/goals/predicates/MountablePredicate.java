package com.valrivio.uniquedungeons.common.entities.goals.predicates;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

/**
 * Whether an entity can be mounted now: it lives and nobody rides it.
 */
public class MountablePredicate implements Predicate<LivingEntity> {
    @Override
    public boolean test(LivingEntity entity) {
        // Used both to pick and to keep a mount, so both checks agree.
        return entity.m_6084_() && !entity.m_20160_();
    }
}
