/*
 * Sends a raid mob to its raid's movement position, centred on that block, but only if it starts
 * within maxDistanceSqr of it. After it starts, the distance is not checked again: the goal runs
 * while the raid exists and the path is unfinished. Stopping the goal halts navigation. It claims
 * only the MOVE flag.
 */
package com.valrivio.uniquedungeons.common.entities.goals;

import com.valrivio.uniquedungeons.common.entities.city_snow_mobs.CitySnowMob;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Walks a raid mob to its raid's centre, only while it has a raid and is within the given squared
 * distance of it.
 */
public class MoveToRaidCenterGoal extends Goal {
    private final CitySnowMob mob;
    private final double speedModifier;
    /**
     * Squared blocks, so 1024 means 32 blocks.
     */
    private final int maxDistanceSqr;

    public MoveToRaidCenterGoal(CitySnowMob mob, double speedModifier, int maxDistanceSqr) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.maxDistanceSqr = maxDistanceSqr;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.getRaid() == null) return false;
        BlockPos pos = this.mob.getRaid().getPosForMobMovement();
        return this.mob.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5) <= this.maxDistanceSqr;
    }

    @Override
    public boolean m_8045_() {
        // A lost raid ends the goal at once, which stops the mob through the goal's stop method.
        return this.mob.getRaid() != null && !this.mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        BlockPos pos = this.mob.getRaid().getPosForMobMovement();
        this.mob.m_21573_().m_26519_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, this.speedModifier);
    }

    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
    }
}
