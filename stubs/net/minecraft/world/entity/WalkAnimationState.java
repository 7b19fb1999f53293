// Stand-in for the host class net.minecraft.world.entity.WalkAnimationState (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity;

/** How fast the limbs swing, following the entity's movement. */
public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** setSpeed */
    public void m_267566_(float speed) {
        this.speed = speed;
    }

    /** update */
    public void m_267590_(float target, float rate) {
        this.speedOld = this.speed;
        this.speed += (target - this.speed) * rate;
        this.position += this.speed;
    }

    /** speed */
    public float m_267731_() {
        return speed;
    }

    /** position */
    public float m_267756_() {
        return position;
    }

    /** isMoving */
    public boolean m_267780_() {
        return speed > 1.0E-5F;
    }
}
