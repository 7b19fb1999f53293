// Stand-in for the host class net.minecraft.world.entity.ai.control.LookControl (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns a mob that is not walking towards what it is told to look at. */
public class LookControl {
    protected final Mob mob;
    private double wantedX, wantedZ;
    private boolean lookAtCooldown;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** setLookAt */
    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {
        m_24946_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }

    /** setLookAt */
    public void m_24946_(double x, double y, double z) {
        this.wantedX = x;
        this.wantedZ = z;
        this.lookAtCooldown = true;
    }

    /** tick */
    public void m_8128_() {
        if (!lookAtCooldown) return;
        lookAtCooldown = false;
        if (mob.m_21566_().m_24995_()) return;
        double dx = wantedX - mob.m_20185_();
        double dz = wantedZ - mob.m_20189_();
        // Snaps body yaw at once; the real control eases head yaw and pitch.
        if (dx * dx + dz * dz > 1.0E-6) mob.m_146922_(Mth.m_14177_((float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F));
    }
}
