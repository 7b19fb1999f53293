package com.valrivio.uniquedungeons.client.animation.complex_animation;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/**
 * A one-shot animation of a given length in ticks. Its playing state is the owner's synced flag:
 * start raises it, the server runs the callback once when the delay has passed and lowers the flag
 * when the length is over, and the client starts and stops the AnimationState from the flag.
 * The flag is only read after start, so it may be defined after this is built.
 */
public class DelayedAnimation {
    protected final Entity owner;
    protected final int length;
    protected final int delay;
    private final Runnable callback;
    private final AnimationState anim;
    private final EntityDataAccessor<Boolean> playingFlag;
    @Nullable
    private final Runnable effectCallback;
    protected int startTick;

    /**
     * length and delay are ticks counted from start. effectCallback may be null for no effects.
     */
    public DelayedAnimation(Entity owner, int length, int delay, Runnable callback, AnimationState anim, EntityDataAccessor<Boolean> playingFlag, @Nullable Runnable effectCallback) {
        this.owner = owner;
        this.length = length;
        this.delay = delay;
        this.callback = callback;
        this.anim = anim;
        this.playingFlag = playingFlag;
        this.effectCallback = effectCallback;
    }

    public void start() {
        // Ticks are counted from the owner's current tick, so the callback runs delay ticks later.
        this.startTick = this.owner.f_19797_;
        this.owner.m_20088_().m_135381_(this.playingFlag, true);
    }

    public boolean isPlaying() {
        return this.owner.m_20088_().m_135370_(this.playingFlag);
    }

    public AnimationState getAnim() {
        return this.anim;
    }

    /**
     * The logic, run on the server only: the callback at the delay tick, the end after the length.
     */
    public void update(int tickCount) {
        if (this.owner.m_9236_().f_46443_ || !isPlaying()) return;
        // tickCount must count the same ticks as the owner's tick that start recorded. For
        // example, a start at 200 with delay 12 and length 30 runs the callback at 212 and ends at
        // 230.
        int elapsed = tickCount - this.startTick;
        // An exact match, so the callback runs only if update is called on that tick. A delay
        // longer than the length means it never runs.
        if (elapsed == this.delay) this.callback.run();
        // At or past the length, so an update that comes late still ends the animation.
        if (elapsed >= this.length) this.owner.m_20088_().m_135381_(this.playingFlag, false);
    }

    /**
     * The visuals, run on the client only: the state follows the flag, and the effects run on
     * every tick it plays.
     */
    public void updateVisual(int tickCount) {
        if (!this.owner.m_9236_().f_46443_) return;
        this.anim.m_246184_(isPlaying(), tickCount);
        // Effects run on every client tick while the flag is up, not once.
        if (isPlaying()) runEffects();
    }

    protected void runEffects() {
        if (this.effectCallback != null) this.effectCallback.run();
    }
}
