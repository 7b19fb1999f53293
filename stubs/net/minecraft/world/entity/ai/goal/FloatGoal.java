// Stand-in for the host class net.minecraft.world.entity.ai.goal.FloatGoal (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

/** Keeps the mob swimming up in water. */
public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return mob.m_20072_();
    }

    @Override
    public void m_8037_() {
        mob.m_6862_(true);
    }

    @Override
    public void m_8041_() {
        mob.m_6862_(false);
    }
}
