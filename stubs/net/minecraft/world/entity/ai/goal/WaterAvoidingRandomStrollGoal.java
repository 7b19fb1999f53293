// Stand-in for the host class net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** A random stroll that does not end in water. */
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    protected Vec3 m_7037_() {
        Vec3 pos = super.m_7037_();
        // Any fluid here gives null; the game searches land instead.
        return mob.m_9236_().m_6425_(net.minecraft.core.BlockPos.m_274446_(pos)).m_76178_() ? pos : null;
    }
}
