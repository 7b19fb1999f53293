// Stand-in for the host class net.minecraft.world.entity.AnimationState (Minecraft 1.20.1 / Forge 47) with only the members the mod calls.
package net.minecraft.world.entity;

/** Whether an animation plays, and for how long it has played. */
public class AnimationState {
    private long lastTime = Long.MAX_VALUE;
    private long accumulatedTime;

    /** start */
    public void m_216977_(int tick) {
        this.lastTime = tick * 1000L / 20L;
        this.accumulatedTime = 0L;
    }

    /** startIfStopped */
    public void m_216982_(int tick) {
        if (!m_216984_()) m_216977_(tick);
    }

    /** animateWhen */
    public void m_246184_(boolean condition, int tick) {
        if (condition) m_216982_(tick);
        else m_216973_();
    }

    /** stop */
    public void m_216973_() {
        this.lastTime = Long.MAX_VALUE;
    }

    /** isStarted */
    public boolean m_216984_() {
        return lastTime != Long.MAX_VALUE;
    }

    /** updateTime: adds the time since the last update, scaled by the speed. */
    public void m_246774_(float ageInTicks, float speed) {
        if (m_216984_()) {
            long now = (long) (ageInTicks * 1000.0F / 20.0F);
            accumulatedTime += (long) ((now - lastTime) * speed);
            lastTime = now;
        }
    }

    /** getAccumulatedTime, in milliseconds */
    public long m_216981_() {
        return accumulatedTime;
    }
}
