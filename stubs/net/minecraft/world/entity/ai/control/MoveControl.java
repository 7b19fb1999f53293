// Stand-in for the host class net.minecraft.world.entity.ai.control.MoveControl (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Turns the mob towards the wanted position and sets its speed; stops when it is there. */
public class MoveControl {
    protected final Mob mob;
    private double wantedX, wantedY, wantedZ;
    private double speedModifier;
    private boolean moving;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    /** setWantedPosition */
    public void m_6849_(double x, double y, double z, double speed) {
        this.wantedX = x;
        this.wantedY = y;
        this.wantedZ = z;
        this.speedModifier = speed;
        this.moving = true;
    }

    /** hasWanted */
    public boolean m_24995_() {
        return moving;
    }

    public void stop() {
        moving = false;
        mob.m_7910_(0.0F);
    }

    /** tick */
    public void m_8126_() {
        if (!moving) return;
        double dx = wantedX - mob.m_20185_();
        double dz = wantedZ - mob.m_20189_();
        if (dx * dx + dz * dz < 0.01) {
            stop();
            return;
        }
        // Turns at once; the real control turns at most 90 degrees a tick.
        mob.m_146922_((float) (Mth.m_14177_((float) (Math.atan2(dz, dx) * (180F / Math.PI)) - 90.0F)));
        mob.m_7910_((float) (speedModifier * mob.m_21133_(Attributes.f_22279_)));
    }
}
