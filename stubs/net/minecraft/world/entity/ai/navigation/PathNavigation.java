// Stand-in for the host class net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Leads the mob in a straight line to a position or an entity, until it is within a block. */
public class PathNavigation {
    protected final Mob mob;
    private Entity targetEntity;
    private double targetX, targetY, targetZ;
    private double speed;
    private boolean active;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /** moveTo(entity) */
    public boolean m_5624_(Entity entity, double speed) {
        this.targetEntity = entity;
        this.speed = speed;
        this.active = true;
        // Always true here; the game gives false when no path is found.
        return true;
    }

    /** moveTo(x, y, z) */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = speed;
        this.active = true;
        return true;
    }

    /** stop */
    public void m_26573_() {
        active = false;
        mob.m_21566_().stop();
    }

    /** isDone */
    public boolean m_26571_() {
        return !active;
    }

    /** isInProgress */
    public boolean m_26572_() {
        return active;
    }

    /** tick */
    public void m_7638_() {
        if (!active) return;
        if (targetEntity != null) {
            if (targetEntity.m_213877_()) {
                m_26573_();
                return;
            }
            targetX = targetEntity.m_20185_();
            targetY = targetEntity.m_20186_();
            targetZ = targetEntity.m_20189_();
        }
        double dx = targetX - mob.m_20185_();
        double dz = targetZ - mob.m_20189_();
        double reach = mob.m_6095_().m_20678_() / 2.0 + (targetEntity != null ? targetEntity.m_6095_().m_20678_() / 2.0 : 0.5);
        if (dx * dx + dz * dz <= reach * reach) {
            m_26573_();
            return;
        }
        mob.m_21566_().m_6849_(targetX, targetY, targetZ, speed);
    }
}
