package com.valrivio.uniquedungeons.common.entities;

/**
 * Implemented by mobs whose facing is decided by their own logic instead of just having a target.
 */
public interface CustomLookAtTargetMob {
    /**
     * @return true if the mob is actually looking at its target
     */
    boolean isActuallyLookingAtTarget();
}
